/*
 * Shows the user's attendance in an expandable, swipeable list and reloads it from the server when
 * told to. onCreate registers for two local broadcasts and builds the expandable, swipe and
 * touch-guard managers. onViewCreated wraps the adapter in them, attaches them to the RecyclerView
 * and starts the first load. loadAttendance sends an asynchronous request whose result comes back
 * to onResponse or onFailure, which feed the adapter and broadcast the date range for the header.
 * onDestroyView releases the managers and adapters.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.AttendanceInfoRecyclerViewAdapter;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;
import com.belrivan.corp.pear.net.AttendanceService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.PermissionCheckUtil;
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AttendanceInfoFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        Callback<AttendanceInfoResponseBean> {

    Boolean pageVisible = true;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Inner data adapter; wrappedAdapter wraps it first in the expandable adapter and then in the
     * swipe adapter.
     */
    AttendanceInfoRecyclerViewAdapter adapter;

    private RecyclerViewExpandableItemManager expandableManager;
    private RecyclerViewTouchActionGuardManager touchActionGuardManager;
    private RecyclerViewSwipeManager swipeManager;
    /**
     * Outermost wrapper given to the RecyclerView; releasing it in onDestroyView releases the
     * whole chain.
     */
    private RecyclerView.Adapter wrappedAdapter;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.mBar)
    LinearLayout mBar;
    /**
     * Set in onAttach only when the host is a MainActivity; the menu button relies on it.
     */
    private MainActivity mainActivity;
    private AttendanceInfoResponseBean attendanceInfo;
    public static AttendanceInfoFragment newInstance() {
        AttendanceInfoFragment fragment = new AttendanceInfoFragment();

        return fragment;
    }

    private void updateState(int state) {

    }

    public AttendanceInfoFragment() {
        // Required empty public constructor
    }

    private boolean isLollipopOrLater() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    private boolean isKitKatOrLater() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
    }

    private void applyLayoutSpacing(int topSpacing) {
        int bottomSpacing = (int) Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 150);
        int rightSpacing = (int) (16 * getActivity().getResources().getDisplayMetrics().density);
    }


    /**
     * Template request kept unexecuted; each load enqueues a clone of it.
     */
    private Call<AttendanceInfoResponseBean> call;

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        // The action strings must match those registered in onCreate character for character,
        // otherwise no case matches and nothing reloads.
        switch (intent.getAction()) {
            case "com.belrivan.corp.pear.main_view_pager_current_position_chachged ":
                // Reloads only when the pager has moved to page 1; a missing extra defaults to -1
                // and is ignored.
                if (intent.getIntExtra("current_position", -1) == 1) {
                    loadAttendance();
                }
                break;
            // A corporation change always reloads, since the query carries the corporation id.
            case "com.belrivan.corp.pear.corporation_id_changed":
                loadAttendance();
                break;
        }
    }

    public void setAttendanceInfo(AttendanceInfoResponseBean attendanceInfo) {
        this.attendanceInfo = attendanceInfo;
    }

    public void loadAttendance() {
        // The token goes as its own argument and the user and corporation ids as query values, all
        // read from the stored user info at call time.
        AttendanceService attendanceService = AttendanceApplication.getAttendanceService();
        String userId = PearUserInfoUtil.getUserId();
        String corporationId =PearUserInfoUtil.getCorporationId();
        String token = PearUserInfoUtil.getToken();
        Map<String, String> queries = new ArrayMap<>();

        queries.put("userId", userId);
        queries.put("corporationId", corporationId);
        call = attendanceService.getAttendance(token, queries);
        updateState(1);
        // A Retrofit call can run only once, so a clone is queued and the stored call stays
        // reusable; results arrive at this fragment's callbacks.
        call.clone().enqueue(this);
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser) {
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser) {
        if (fromUser) applyLayoutSpacing(groupPosition);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mainActivity null.
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @OnClick(R.id.mMenuButton)
    @Override
    public void onClick(View v) {
        // Wired by the generated view binder through @OnClick; the menu button toggles the host's
        // drawer.
        switch (v.getId()) {
            case R.id.mMenuButton: {
                mainActivity.toggleDrawer();
                break;
            }
        }
    }

    // Draws a vertical line between the rows with group ids 2 and 10
    static
    class LineItemDecoration extends RecyclerView.ItemDecoration {
        final AttendanceInfoFragment fragment;
        /**
         * The line's x position is fixed for both ends; the y ends are found on each frame.
         */
        float startX = Px2RealPxUtil.getRealWidthPx(37);
        float startY = -1;
        float endX = Px2RealPxUtil.getRealWidthPx(37);
        float endY = -1;
        boolean hasFirstItem = false;
        boolean hasLastItem = false;
        boolean shouldDraw = false;
        private final Paint paint = new Paint();

        public LineItemDecoration(AttendanceInfoFragment fragment) {
            this.fragment = fragment;
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(Px2RealPxUtil.getRealHeightPx(5));
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Scans only the rows currently laid out and takes the vertical middle of the group 2
            // and group 10 rows as the line's ends; group rows are matched through their combined
            // group id.
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (parent.getChildItemId(parent.getChildAt(i)) == RecyclerViewExpandableItemManager.getCombinedGroupId(2L)) {
                    View view = parent.getChildAt(i);
                    startY = (view.getTop() + view.getBottom()) / 2;
                    hasFirstItem = true;
                    shouldDraw = true;
                }
                if (parent.getChildItemId(parent.getChildAt(i)) == RecyclerViewExpandableItemManager.getCombinedGroupId(10L)) {
                    View view = parent.getChildAt(i);
                    endY = (view.getTop() + view.getBottom()) / 2;
                    hasLastItem = true;
                }
            }
            // Without the group 2 row, the line starts at the top of the list.
            if (hasFirstItem == false) {
                startY = 0;
                hasFirstItem = false;
            }
            // Without the group 10 row, the end goes to a scaled height of 1920, so the line runs
            // down past the visible rows.
            if (hasLastItem == false) {
                endY = (int) Px2RealPxUtil.getRealHeightPx(1920);
                hasFirstItem = false;
            }
            // Nothing is drawn until the group 2 row has been seen.
            if (shouldDraw)
                c.drawLine(startX, startY, endX, endY, paint);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The decoration only draws and adds no space around rows.
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_attendance_info, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first, because the code below uses mBar and mRecyclerView.
        ButterKnife.bind(this, view);
        // On KitKat and later, the bar's top margin grows by the system status bar height from the
        // platform dimen; if that resource is missing, the margin stays as it was.
        if (isKitKatOrLater()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBar.getLayoutParams();
            int result = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
            params.setMargins(params.leftMargin, params.topMargin + result, params.rightMargin, params.bottomMargin);
        }
        // expandableManager must already exist here, so this relies on onCreate having run.
        adapter = new AttendanceInfoRecyclerViewAdapter(expandableManager, getActivity());
        adapter.setOnItemRemovedListener(new AttendanceInfoRecyclerViewAdapter.OnItemRemovedListener() {
            @Override
            public void onItemRemoved(int position) {
                // Removals in the adapter are reported to the expandable manager so its group
                // positions stay in step.
                expandableManager.notifyGroupItemRemoved(position);
            }
        });
        // Wrapped expandable first and swipe second, so the swipe adapter is outermost and is what
        // the RecyclerView receives.
        wrappedAdapter = expandableManager.createWrappedAdapter(adapter);
        wrappedAdapter = swipeManager.createWrappedAdapter(wrappedAdapter);
        final GeneralItemAnimator animator;
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(wrappedAdapter);
        animator = new SwipeDismissItemAnimator();
        // Change animations are off, leaving only the swipe-dismiss animations.
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.addItemDecoration(new LineItemDecoration(this));
        // Devices before Lollipop also get a nine-patch shadow decoration.
        if (!isLollipopOrLater()) {
            mRecyclerView.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.fragment_attendance_info_current_date_dot_drawable)));
        }

        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.fragment_attendance_info_divider), true));
        // The managers attach only after the adapter, layout manager and decorations are set.
        touchActionGuardManager.attachRecyclerView(mRecyclerView);
        swipeManager.attachRecyclerView(mRecyclerView);
        expandableManager.attachRecyclerView(mRecyclerView);
        // The first load starts once the list is ready to receive data.
        loadAttendance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, which creates the shared broadcast manager and this
        // fragment's receiver.
        registerAction("com.belrivan.corp.pear.main_view_pager_current_position_chachged ");
        registerAction("com.belrivan.corp.pear.corporation_id_changed");
        // Restores the expand state saved under the same key in onSaveInstanceState; with no saved
        // bundle the manager starts fresh.
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable("RecyclerViewExpandableItemManager") : null;
        expandableManager = new RecyclerViewExpandableItemManager(eimSavedState);
        expandableManager.setOnGroupExpandListener(this);
        expandableManager.setOnGroupCollapseListener(this);

        // touch guard manager
        touchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while item animations run.
        touchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchActionGuardManager.setEnabled(true);

        // swipe manager
        swipeManager = new RecyclerViewSwipeManager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // save current state
        if (expandableManager != null) {
            outState.putParcelable(
                    "RecyclerViewExpandableItemManager",
                    expandableManager.getSavedState());
        }
    }

    @Override
    public void onDestroyView() {
        // Adapter listeners are cleared first, then the swipe, touch-guard and expandable managers
        // are released and nulled.
        adapter.clearDataSetListeners();
        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }

        if (touchActionGuardManager != null) {
            touchActionGuardManager.release();
            touchActionGuardManager = null;
        }


        if (expandableManager != null) {
            expandableManager.release();
            expandableManager = null;
        }

        if (mRecyclerView != null) {
            // The adapter is detached from the RecyclerView before the wrapper chain is released,
            // so the list no longer holds the adapters being released.
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }

        layoutManager = null;

        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the shared permission helper.
        PermissionCheckUtil.onFragmentPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResponse(Response<AttendanceInfoResponseBean> response, Retrofit retrofit) {
        // Code 0 from the helper counts as success; every other code only ends loading.
        switch (RetrofitUtils.getResponseCode(response)) {
            case 0: {
                loading = false;
                // The same body goes to the field and to the adapter, even when it is null.
                setAttendanceInfo(response.body());
                adapter.setResponseData(response.body());
                if (attendanceInfo == null) {
                    Log.e("AttemdanceInfoFragment", "mAttendanceInfoResponseBean 为 null");
                } else {
                    if (attendanceInfo.getAttendances() != null) {
                        updateState(0);
                    } else {
                        updateState(2);
                    }
                    // The header text is sent only when a summary with a start date is present.
                    if (attendanceInfo.getAttendanceSummary() == null || attendanceInfo.getAttendanceSummary().getStartDate() == null) {
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        // The start date is split on '-' with month at index 1 and day at index 2,
                        // and only the end date's day is used, giving text of the form " |
                        // <month>月<day>日-<end day>日".
                        String[] str = attendanceInfo.getAttendanceSummary().getStartDate().split("-");
                        stringBuilder.append(" | ").append(str[1]).append("月").append(str[2]).append("日").append("-");
                        stringBuilder.append(attendanceInfo.getAttendanceSummary().getEndDate().split("-")[2]).append("日");
                        // Sent as a local broadcast so any receiver of this action can show the
                        // range in the header.
                        Intent intent = new Intent("com.belrivan.corp.pear.set_head_text_action");
                        intent.putExtra("head_text_data", stringBuilder.toString());
                        sendLocalBroadcast(intent);
                    }
                }
                break;
            }
            default: {
                loading = false;

                break;
            }
        }
    }

    private Boolean loading = true;

    @Override
    public void onFailure(Throwable t) {
        Log.i("retorfit", t.toString());
        // On failure the adapter is refreshed with the data it already holds, and its listeners
        // are notified.
        loading = false;
        adapter.refreshAdapter();
        adapter.notifyListenersRefresh();
    }
}
