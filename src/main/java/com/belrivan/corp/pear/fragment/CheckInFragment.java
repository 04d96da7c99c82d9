/*
 * Drives the check-in screen, a pull-to-refresh list with a header at position 0, then header
 * cards, then today's check-in records. onCreate sets up components, state, broadcast actions and
 * callbacks, and onViewCreated builds the header data, the provider and adapter chain, and sends
 * the first records request. Location updates run between onStart and onStop, and the
 * accelerometer is read between onResume and onPause. A check-in is sent on a tap or a strong
 * shake, after a mock-location check and once the application reports a location. The button state
 * follows the static AttendanceApplication.inRange flag, and results from the map screen arrive in
 * onActivityResult, which updates the header and inserts the new record locally.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.MapActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.CheckInRecordsRecyclerViewAdapter;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.DeviceInfoBean;
import com.belrivan.corp.pear.bean.dataProvider.HeaderCardDataProvider;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentDataProvider;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentHeaderCardData;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentHeaderData;
import com.belrivan.corp.pear.bean.request.CheckInRequestBean;
import com.belrivan.corp.pear.bean.response.CheckInResponseBean;
import com.belrivan.corp.pear.bean.response.HandShakeResponseBean;
import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean;
import com.belrivan.corp.pear.net.CheckInService;
import com.belrivan.corp.pear.util.ConvertUtil;
import com.belrivan.corp.pear.util.NetworkUtil;
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;
import com.belrivan.corp.pear.util.UserInfoUtil;
import com.belrivan.corp.pear.view.DragRefreshView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;

public class CheckInFragment extends BaseFragment implements
        SensorEventListener,
        SwipeRefreshLayout.OnRefreshListener,
        CheckInRecordsRecyclerViewAdapter.OnHeaderClickListener {
    /**
     * Log tag, used when refreshHeaderCard is given an id that is not listed.
     */
    static final String TAG = CheckInFragment.class.getSimpleName();

    /**
     * Filled by CheckInFragment$$ViewBinder during ButterKnife.bind in onCreateView and nulled by
     * its unbind, so view code must only run while the view exists.
     */
    @Bind(R.id.rv_records)
    RecyclerView mRecordsRecyclerView;
    @Bind(R.id.iv_attendance)
    ImageView mIvAttendance;
    @Bind(R.id.srl_main_drag_refresh)
    DragRefreshView mDrl;

    private SensorManager sensorManager;

    //HeaderProvider
    SignFragmentDataProvider dataProvider;
    /**
     * Tracks the header cards in the list. The positions it returns are used directly as indexes
     * into dataProvider, so both must describe the same list.
     */
    HeaderCardDataProvider headerCardProvider;
    CheckInRecordsRecyclerViewAdapter recordsAdapter;
    private RecyclerViewTouchActionGuardManager touchGuardManager;
    private RecyclerViewSwipeManager swipeManager;
    /**
     * Swipe-manager wrapper around recordsAdapter. This wrapper is the adapter set on the
     * RecyclerView, so header redraws after broadcasts go through it.
     */
    private RecyclerView.Adapter wrappedAdapter;
    private LinearLayoutManager layoutManager;
    GeneralItemAnimator itemAnimator;

    /**
     * Set by enableAttendanceButton and dropped by disableAttendanceButton once it has been
     * stopped.
     */
    private AnimationDrawable attendanceAnimation;

    //Checkin parameters.
    String token;
    String address;
    /**
     * Sent with each check-in. The values are turned into strings by concatenation, so 116.4 is
     * sent as "116.4".
     */
    double longitude;
    double latitude;

    //Activity and application.
    AttendanceApplication application;
    CheckInService checkInService;

    MainActivity mainActivity;
    Toolbar toolbar;

    /**
     * Kept so cancelRequests can cancel them; each attemptCheckIn replaces checkInCall.
     */
    private Call<CheckInResponseBean> checkInCall;
    Call<CheckInResponseBean> locationCheckInCall;
    Call<CheckInResponseBean> recheckInCall;
    private Call<TodayRecordResponseBean> todayRecordCall;
    Call<HandShakeResponseBean> handShakeCall;

    Callback<CheckInResponseBean> checkInCallback;
    private Callback<TodayRecordResponseBean> todayRecordCallback;
    Callback<HandShakeResponseBean> handShakeCallback;

    private LocationClient locationClient;

    /**
     * Toolbar height converted to real pixels in initComponents.
     */
    float topOffset;

    //True when the page is visible to users.
    private boolean pageVisible;

    //True until the first request was made.
    private boolean firstRequest;
    /**
     * Set to true by resetState and cleared once onActivityResult has filled the header from
     * application data.
     */
    boolean needHeaderRefresh;
    boolean isCheckingIn;
    /**
     * Set when a check-in request is enqueued; while it is true, a shake does not start another
     * check-in.
     */
    boolean checkInPending;

    int reloadPage;
    boolean needReload;

    /**
     * Lets updateHeaderCard insert one missing card. It is cleared after that insertion and set
     * again on refresh and reset.
     */
    boolean isFirstLoad;
    boolean recordsLoaded;
    boolean handShakePending;
    float refreshOffset;
    float scrollOffset;
    /**
     * Shown in the header title and the count card, and incremented for each record inserted
     * locally.
     */
    int todayCheckInCount;
    /**
     * Id given to the next record inserted in onActivityResult; resetState sets it back to 1.
     */
    long nextRecordId;
    boolean hasMorePages;
    boolean locationReady;
    String statusText;

    boolean isLastPage;
    int pageNum;
    final Calendar calendar = Calendar.getInstance();

    /**
     * Query values for today's records request. pageNum and pageSize are stored as strings, for
     * example "1" and "10".
     */
    Map<String, String> pageParams = new HashMap<>();
    Map<String, String> checkInParams = new HashMap<>();
    private Map<String, String> handShakeParams = new HashMap<>();

    //True until the fragment is being destroyed.
    boolean isAlive;
    SignFragmentHeaderData headerData;

    Handler handler;

    /**
     * No arguments are passed; all state is set up by the lifecycle methods.
     */
    public static CheckInFragment newInstance() {
        return new CheckInFragment();
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        // The four actions handled here are the four that onCreate registers.
        switch (intent.getAction()) {
            case "com.belrivan.corp.pear.user_info_changed":
                // Only the header item at position 0 is redrawn.
                wrappedAdapter.notifyItemChanged(0);
                break;
            case "com.belrivan.corp.pear.main_view_pager_current_position_chachged ":
                // Only pager position 0 counts as visible. Any other value, including the default
                // of -1 for a missing extra, hides the page and so stops shake check-ins.
                if (intent.getIntExtra("current_position", -1) == 0) {
                    setPageVisible(true);
                } else {
                    setPageVisible(false);
                }
                break;
            case "com.belrivan.corp.pear.corporation_id_changed":
                resetAndReload();
                break;
            case "net_state_change":
                // When NetworkUtil reports state 0, the next load is set to start again at page 1,
                // with an empty status suffix.
                if (NetworkUtil.getNetworkState(getContext()) == 0) {
                    reloadPage = 1;
                    needReload = true;
                    statusText = String.format
                            (this.getResources().getString(R.string.prompt_records_loaded), "");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onHeaderClick(View view) {
        // Each header view maps to a fixed card slot read through headerCardProvider.getItemId:
        // count 0, rule 1, weekday 2, date 3, tomorrow 4.
        switch (view.getId()) {
            case R.id.checkin_count:
                enableHeaderCard(headerCardProvider.getItemId(0),
                        "今天打卡" + todayCheckInCount + "次");
                break;
            case R.id.checkin_rule:
                // The rule and workday values are static application fields that can still be null
                // before data arrives, so a waiting message is shown in that case.
                if (AttendanceApplication.checkInRule != null) {
                    enableHeaderCard(headerCardProvider.getItemId(1),
                            "班次为" + AttendanceApplication.checkInRule);
                } else {
                    enableHeaderCard(headerCardProvider.getItemId(1),
                            "正在获取打卡规则...");
                }
                break;
            case R.id.dayofweek:
                enableHeaderCard(headerCardProvider.getItemId(2),
                        "今天是星期" + headerData.date);
                break;
            case R.id.date:
                enableHeaderCard(headerCardProvider.getItemId(3),
                        "今天是" + headerData.location + headerData.status);
                break;
            case R.id.boolean_work_tomorrow:
                if (AttendanceApplication.workday != null) {
                    if (AttendanceApplication.workday.equals("true")) {
                        enableHeaderCard(headerCardProvider.getItemId(4), "明天要上班哦~");
                    } else {
                        enableHeaderCard(headerCardProvider.getItemId(4), "明天不需要上班哦~");
                    }
                } else {
                    enableHeaderCard(headerCardProvider.getItemId(4), "正在获取打卡规则~");
                }

                break;
            default:
                break;
        }
    }


    /**
     * Selects the card if it is already listed; otherwise inserts it at position 1. When three
     * cards are present, the item at position 3 is first removed from both providers and the
     * adapter, which keeps the count at three.
     */
    private void enableHeaderCard(final long id, final String title) {
        final int position = headerCardProvider.findPositionById(id);
        if (position != RecyclerView.NO_POSITION) {
            headerCardProvider.setSelected(position, true);
        } else {
            if (headerCardProvider.getCardCount() == 3) {
                headerCardProvider.removeItem(3);
                dataProvider.removeItem(3);
                recordsAdapter.notifyItemRemoved(3);
            }
            SignFragmentHeaderCardData headerCardData =
                    new SignFragmentHeaderCardData(1, id, false);
            headerCardData.setTitle(title);
            headerCardProvider.insertItem(1, headerCardData);
        }
    }

    /**
     * The checks run in order, the mock-location setting first and then location readiness. A
     * request is built only when both pass.
     */
    private void attemptCheckIn() {
        if (Settings.Secure.getInt(getActivity().getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0) {
            ShowToastUtil.showToastMessage(getContext(),
                    getResources().getString(R.string.prompt_mock_location_detected));
        } else if (!AttendanceApplication.locationReady) {
            ShowToastUtil.showToastMessage(getContext(),
                    getResources().getString(R.string.to_add_la_and_lng));
        } else {
            checkInCall = checkInService.doCheckIn
                    (token, new CheckInRequestBean(getContext(),
                            address, null, "N", "N",
                            "" + longitude, "" + latitude, new DeviceInfoBean(getContext())));
            checkInCall.enqueue(checkInCallback);
            // The pending flag and the disabled button keep taps and shakes from sending a second
            // request while this one is in flight.
            checkInPending = true;
            mIvAttendance.setEnabled(false);
        }
    }

    /**
     * Updates the title of a listed card and redraws it without changing its selection. An
     * unlisted card is added only when refresh is true, through the two-argument overload.
     */
    final void enableHeaderCard(final long id, final String title, final boolean refresh) {
        final int position = headerCardProvider.findPositionById(id);
        if (position != RecyclerView.NO_POSITION) {
            ((SignFragmentHeaderCardData) dataProvider.getItem(position)).setTitle(title);
            recordsAdapter.notifyItemChanged(position);
        } else if (refresh) {
            enableHeaderCard(id, title);
        }
    }

    /**
     * A listed card has its title and selection set. An unlisted card is inserted at position 1
     * only while isFirstLoad is true, and the flag is then cleared, so later calls in the same
     * load can only update listed cards.
     */
    final void updateHeaderCard(final long id, final String title, final boolean selected) {
        final int position = headerCardProvider.findPositionById(id);
        if (position != RecyclerView.NO_POSITION) {
            ((SignFragmentHeaderCardData) dataProvider.getItem(position))
                    .setTitle(title);
            headerCardProvider.setSelected(position, selected);
        } else {
            if (isFirstLoad) {
                if (headerCardProvider.getCardCount() == 3) {
                    headerCardProvider.removeItem(3);
                    dataProvider.removeItem(3);
                    recordsAdapter.notifyItemRemoved(3);
                }
                SignFragmentHeaderCardData headerCardData =
                        new SignFragmentHeaderCardData(
                                1,
                                id,
                                false
                        );
                headerCardData.setTitle(title);
                headerCardProvider.insertItem(1, headerCardData);
                isFirstLoad = false;
            }
        }
    }

    /**
     * Unlike the other updaters, this one also selects the card and never inserts one; a missing
     * id is only logged.
     */
    final void refreshHeaderCard(final long id, final String title) {
        final int position = headerCardProvider.findPositionById(id);
        if (position == RecyclerView.NO_POSITION) {
            Log.d(TAG, "NOT EXIST ITEM!");
        } else {
            ((SignFragmentHeaderCardData) dataProvider.getItem(position)).setTitle(title);
            recordsAdapter.notifyItemChanged(position);
            headerCardProvider.setSelected(position, true);
        }
    }


    final void cancelRequests() {
        // A null reference means that call was never created.
        if (checkInCall != null) {
            checkInCall.cancel();
        }
        if (locationCheckInCall != null) {
            locationCheckInCall.cancel();
        }
        if (recheckInCall != null) {
            recheckInCall.cancel();
        }
        if (todayRecordCall != null) {
            todayRecordCall.cancel();
        }
    }

    final void disableAttendanceButton() {
        // The static flag is cleared even when the view is gone, because onSensorChanged and
        // onActivityResult read it.
        AttendanceApplication.inRange = false;
        if (mIvAttendance != null) {
            mIvAttendance.setEnabled(false);
            // The animation is stopped before its reference is dropped, and the static passive
            // image then replaces the animated background.
            if (attendanceAnimation != null && attendanceAnimation.isRunning()) {
                attendanceAnimation.stop();
                attendanceAnimation = null;
            }
            mIvAttendance.setBackgroundResource(R.mipmap.pear_passive);
        }
    }

    final void enableAttendanceButton() {
        AttendanceApplication.inRange = true;
        if (mIvAttendance != null) {
            mIvAttendance.setEnabled(true);
            // The background must be set before getBackground is called, and the cast requires the
            // pear_active drawable to be an AnimationDrawable.
            mIvAttendance.setBackgroundResource(R.drawable.pear_active);
            attendanceAnimation = (AnimationDrawable) mIvAttendance.getBackground();
            attendanceAnimation.start();
        }

    }

    /**
     * Must run before resetState, which builds its request with checkInService.
     */
    private void initComponents() {
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
            toolbar = mainActivity.getToolbar();
        }
        application = (AttendanceApplication) getActivity().getApplication();
        checkInService = AttendanceApplication.getCheckInService();
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        topOffset = Px2RealPxUtil.getRealHeightPxForActivity(
                getActivity(), getResources().getDimension(R.dimen.dfToolbarHeight));
        locationClient = new LocationClient(getContext());
        locationClient.registerLocationListener(new CheckInFragment$MyLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Asks for a location every 5000 ms, with address, location description and nearby POIs;
        // simulated GPS is not enabled.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setEnableSimulateGps(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(option);
        // Lets requestTodayRecords enqueue the original call once before it switches to clones.
        firstRequest = true;
        refreshOffset = Px2RealPxUtil.getRealHeightPxForActivity(
                getActivity(), getResources().getDimension(R.dimen.dfDragMax));
        pageVisible = true;
        isCheckingIn = false;
        checkInPending = false;
    }

    /**
     * Puts paging, counters and location back to a fresh load and reads the token from the
     * userInfo preferences, using an empty string if none is stored. It builds todayRecordCall
     * without sending it.
     */
    private void resetState() {
        scrollOffset = 0f;
        nextRecordId = 1L;
        todayCheckInCount = 0;
        locationReady = false;
        hasMorePages = false;
        longitude = 0;
        latitude = 0;
        needHeaderRefresh = true;
        address = null;
        statusText = null;
        isAlive = true;
        reloadPage = 1;
        needReload = true;
        isFirstLoad = true;
        token = SharedPreferenceUtil.getPreferences(getContext(), "userInfo").getString("token", "");
        isLastPage = false;
        pageNum = 1;
        // The maps are updated in place with put, so repeated resets overwrite the same keys
        // instead of adding new ones.
        pageParams.put("userId", UserInfoUtil.getUserId(getContext()));
        pageParams.put("corporationId", UserInfoUtil.getCorporationId(getContext()));
        pageParams.put("pageNum", "" + pageNum);
        pageParams.put("pageSize", "" + 10);
        // The new call replaces the old reference, so an older call must be cancelled before this
        // runs, as resetAndReload does.
        todayRecordCall = checkInService.getTodayRecord(token, pageParams);
        checkInParams.put("userId", UserInfoUtil.getUserId(getContext()));
        checkInParams.put("corporationId", UserInfoUtil.getCorporationId(getContext()));
        handShakeParams.put("userId", UserInfoUtil.getUserId(getContext()));
        handShakeParams.put("corporationId", UserInfoUtil.getCorporationId(getContext()));
    }


    /**
     * Jumps to the top and resets scrollOffset. It then notifies an insertion at the first index
     * after the header cards, which is where onActivityResult places a new record.
     */
    final void scrollToTop() {
        mRecordsRecyclerView.scrollToPosition(0);
        scrollOffset = 0f;
        recordsAdapter.notifyItemInserted(headerCardProvider.getItemCount());
    }


    /**
     * A Retrofit Call can be executed only once. The first request therefore enqueues the original
     * call, and every later request enqueues a clone of it with the same callback.
     */
    final void requestTodayRecords() {
        if (firstRequest) {
            todayRecordCall.enqueue(todayRecordCallback);
            firstRequest = false;
        } else {
            todayRecordCall.clone().enqueue(todayRecordCallback);
        }
    }

    /**
     * Read by onSensorChanged, so only a visible page reacts to shakes.
     */
    public void setPageVisible(boolean visible) {
        this.pageVisible = visible;
    }

    /**
     * Calls are cancelled before resetState replaces todayRecordCall. Then every item except the
     * header is cleared, the placeholder header text is restored, application state is reset, the
     * reload runnable is posted to mDrl, and page 1 is requested again.
     */
    public void resetAndReload() {
        disableAttendanceButton();
        cancelRequests();
        headerData.setSubtitle("未知");
        headerData.setNote("未知");
        dataProvider.removeAllExceptFirst();
        headerCardProvider.clear();
        itemAnimator.setSupportsChangeAnimations(false);
        recordsAdapter.resetItems();
        resetState();
        statusText = getResources().getString(R.string.prompt_records_loaded, "");
        reloadPage = 1;
        needReload = true;
        isFirstLoad = true;
        // Stops the spinner and turns off the next page, so the drag view starts the reload from a
        // clean state.
        if (mDrl.isRefreshing()) {
            mDrl.setRefreshing(false);
        }
        mDrl.setmHasNextPage(false);
        mDrl.post(new CheckInFragment$ReloadRefreshingRunnable(this));
        AttendanceApplication.resetState();
        requestTodayRecords();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The button state is restored from the static inRange flag on every result, whatever the
        // request code is.
        if (AttendanceApplication.inRange) {
            enableAttendanceButton();
        } else {
            disableAttendanceButton();
        }
        // The header is filled from application data once per load; needHeaderRefresh is cleared
        // at the end and set again by resetState.
        if (AttendanceApplication.locationReady && needHeaderRefresh) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AttendanceApplication.timestamp);
            headerData.setTitle("" + todayCheckInCount);

            if ("true".equals(AttendanceApplication.workday)) {
                headerData.setNote("上班");
            } else {
                headerData.setNote("放假");
            }
            headerData.setDate(ConvertUtil.getWeekdayName(calendar));
            headerData.setStatus("" + calendar.get(Calendar.DATE));
            // Calendar.MONTH is zero-based, so a March timestamp gives 2 and the header shows 3
            // with the month suffix.
            headerData.setLocation(calendar.get(Calendar.MONTH) + 1 + "月");
            headerData.setSubtitle(AttendanceApplication.checkInRule);
            headerData.setUpdateTime(AttendanceApplication.timestamp);
            itemAnimator.setSupportsChangeAnimations(false);
            recordsAdapter.notifyItemChanged(0);
            refreshHeaderCard(headerCardProvider.getItemId(1), AttendanceApplication.checkInRule);
            if ("true".equals(AttendanceApplication.workday)) {
                refreshHeaderCard(headerCardProvider.getItemId(4), "明天要上班哦~");
            } else {
                refreshHeaderCard(headerCardProvider.getItemId(4), "明天放假哦~");
            }
            needHeaderRefresh = false;
        }
        // data is read without a null check, so a RESULT_OK result must carry a "data" bundle that
        // holds a parcelable record under "data".
        if (resultCode == Activity.RESULT_OK) {
            Bundle resultData = data.getBundleExtra("data");
            TodayRecordResponseBean.Page.Data newData =
                    resultData.getParcelable("data");
            // Drop the footer item before inserting the new record.
            if (dataProvider.getItem(headerCardProvider.getItemCount()).getViewType() == 3) {
                // The footer sits at index headerCardProvider.getItemCount(), the first slot after
                // the header cards, and is recognised by view type 3.
                dataProvider.removeItem(headerCardProvider.getItemCount());
                recordsAdapter.notifyItemRemoved(headerCardProvider.getItemCount());
            }
            // The record gets view type 2 and the next local id. For example, with nextRecordId 4
            // and a count of 3, it gets id 4 and the two counters become 5 and 4.
            newData.setViewType(2);
            newData.setId(nextRecordId);
            nextRecordId++;
            todayCheckInCount++;
            // Inserting at the first index after the header cards puts the newest record at the
            // top of the records.
            dataProvider.insertItem(headerCardProvider.getItemCount(), newData);
            headerData.setTitle("" + todayCheckInCount);
            itemAnimator.setSupportsChangeAnimations(false);
            recordsAdapter.notifyItemChanged(0);
            scrollToTop();
            ShowToastUtil.showToastById(getContext(), R.string.prompt_check_in_success);
            refreshHeaderCard(headerCardProvider.getItemId(0), "今天打卡" + todayCheckInCount + "次");
        }
    }

    /**
     * ButterKnife connects this method through the debouncing listeners in
     * CheckInFragment$$ViewBinder.
     */
    @OnClick({R.id.iv_attendance, R.id.iv_positionView, R.id.iv_eventsView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_attendance:
                attemptCheckIn();
                break;
            case R.id.iv_positionView:
                // Requests are cancelled before leaving the page; the map screen returns through
                // onActivityResult with request code 1.
                cancelRequests();
                Intent starter = new Intent(getActivity(), MapActivity.class);
                startActivityForResult(starter, 1);
                break;
            case R.id.iv_eventsView:
                cancelRequests();
                mainActivity.showContactKeeper();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initComponents must come before resetState. The callbacks are created here, before
        // onViewCreated sends the first request that uses them.
        initComponents();
        resetState();
        registerAction("com.belrivan.corp.pear.user_info_changed");
        registerAction("com.belrivan.corp.pear.main_view_pager_current_position_chachged ");
        registerAction("com.belrivan.corp.pear.corporation_id_changed");
        registerAction("net_state_change");

        todayRecordCallback = new CheckInFragment$TodayRecordCallback(this);

        checkInCallback = new CheckInFragment$CheckInCallback(this);
        handShakeCallback = new CheckInFragment$HandShakeCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind fills mRecordsRecyclerView, mIvAttendance and mDrl and sets the click
        // listeners, so these are usable from onViewCreated onward.
        View v = inflater.inflate(R.layout.fragment_sign, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registerReceiver call in onViewCreated, so each view lifecycle registers
        // and unregisters once.
        getActivity().unregisterReceiver(timeTickReceiver);
        isAlive = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so the accelerometer is read only while the fragment is resumed.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onRefresh() {
        // When NetworkUtil reports state 0, the spinner is stopped and nothing is sent; otherwise
        // paging restarts at page 1 and records are requested again.
        if (NetworkUtil.getNetworkState(getContext()) == 0) {
            mDrl.setRefreshing(false);
        } else {
            pageParams.put("pageNum", "1");
            hasMorePages = false;
            isFirstLoad = true;
            reloadPage = 1;
            needReload = true;
            statusText = String.format(this.getResources().getString(R.string.prompt_records_loaded), "");
            requestTodayRecords();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        float[] values = event.values;
        // Shaking the phone checks in.
        if (type == Sensor.TYPE_ACCELEROMETER) {
            // The threshold is 17 m/s² on any axis. Gravity alone is about 9.8, so a phone at rest
            // never passes, while a reading such as 18.2 on y does.
            if ((Math.abs(values[0]) > 17.0F) ||
                    (Math.abs(values[1]) > 17.0F) ||
                    (Math.abs(values[2]) > 17.0F)) {
                // A shake also needs the user in range, no check-in running or pending, and the
                // page visible.
                if (AttendanceApplication.inRange &&
                        !isCheckingIn && !checkInPending && pageVisible) {
                    attemptCheckIn();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Location updates run only between onStart and onStop, at the 5 s span set in
        // initComponents.
        locationClient.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        locationClient.stop();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     *
     * @param view               The root view of the fragment.
     * @param savedInstanceState Saved states.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button starts disabled and is enabled only through enableAttendanceButton.
        disableAttendanceButton();
        mDrl.setOnRefreshListener(this);
        mDrl.setProgressViewOffset(false, 0, (int) refreshOffset);
        mDrl.post(new CheckInFragment$InitialRefreshingRunnable(this));
        mDrl.setEventListener(new CheckInFragment$LoadMoreListener(this));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());

        // headerData must exist before dataProvider is built, since the provider is constructed
        // with it.
        headerData = new SignFragmentHeaderData(0L, 0);
        headerData.setTitle("0");
        headerData.setSubtitle("未知");
        headerData.setNote("未知");
        headerData.setUpdateTime(System.currentTimeMillis());
        headerData.setDate(ConvertUtil.getWeekdayName(c));
        headerData.setStatus("" + c.get(Calendar.DATE));
        headerData.setLocation(c.get(Calendar.MONTH) + 1 + "月");

        dataProvider = new SignFragmentDataProvider(headerData);
        mDrl.setDataProvider(dataProvider);
        recordsAdapter = new CheckInRecordsRecyclerViewAdapter(getActivity(), dataProvider);
        recordsAdapter.setOnHeaderClickListener(this);
        layoutManager =
                new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL,
                        false);
        touchGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while item animations are running.
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);
        swipeManager = new RecyclerViewSwipeManager();
        // The records adapter is wrapped by the swipe manager. The RecyclerView shows the wrapper,
        // so notifications on recordsAdapter reach the list through it.
        wrappedAdapter = swipeManager.createWrappedAdapter(recordsAdapter);
        mRecordsRecyclerView.setAdapter(wrappedAdapter);
        mRecordsRecyclerView.setLayoutManager(layoutManager);

        itemAnimator = new SwipeDismissItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // Needs dataProvider, recordsAdapter and itemAnimator, so it is built after all three.
        headerCardProvider = new HeaderCardDataProvider(dataProvider,
                recordsAdapter, itemAnimator);
        mRecordsRecyclerView.setItemAnimator(itemAnimator);
        mRecordsRecyclerView.addItemDecoration(new CheckInFragment$SpacesItemDecoration(this, 20));

        touchGuardManager.attachRecyclerView(mRecordsRecyclerView);
        swipeManager.attachRecyclerView(mRecordsRecyclerView);

        mRecordsRecyclerView.addOnScrollListener(new CheckInFragment$ToolbarScrollListener(this));

        recordsAdapter.setOnDismissEndListener(new CheckInFragment$HeaderCardDismissListener(this));

        recordsAdapter.setEventListener(new CheckInFragment$RecordSwipeListener(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK arrives once a minute and can only be received by a receiver registered
        // in code, which is why it is registered here.
        getActivity().registerReceiver(timeTickReceiver, filter);

        if (mainActivity != null) {
            mainActivity.setOnBackPressListener(new CheckInFragment$BackPressListener(this));
        }
        statusText = String.format(this.getResources().getString(R.string.prompt_records_loaded), "");
        // This is the first records request, so it uses the original call while firstRequest is
        // still true.
        requestTodayRecords();
        new CheckInFragment$TimerThread(this).start();
        handler = new CheckInFragment$StatusCardHandler(this);
    }

    /**
     * Created with the fragment, registered in onViewCreated and unregistered in onDestroyView.
     */
    private final BroadcastReceiver timeTickReceiver = new CheckInFragment$TimeTickReceiver(this);
}
