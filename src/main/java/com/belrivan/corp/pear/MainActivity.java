/*
 * Hosts the app's main screen: a drawer menu, a title bar and a paged view whose pages are
 * switched from the menu rather than by swiping. onCreate binds the views, registers for app
 * broadcasts and network changes, then checks the stored token and userId. With both present it
 * fetches the user's corporations and builds the logout dialog and rule option; otherwise it sends
 * the user to GuideActivity and finishes. Menu clicks, broadcasts and page-settle events all
 * switch pages through selectPage. The loading flag, the corporation list and the Retrofit call
 * are shared between the drawer header, the pull-to-refresh frame and the broadcast handler.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.belrivan.corp.pear.adapter.MainActivityViewPagerAdapter;
import com.belrivan.corp.pear.adapter.MainActivityViewPagerAdapter$FragmentFactory;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.MyCorporationBean;
import com.belrivan.corp.pear.bean.response.MyCorporationgsBeanResponse;
import com.belrivan.corp.pear.fragment.ContactKeeperFragment;
import com.belrivan.corp.pear.fragment.RulesSettingFragment;
import com.belrivan.corp.pear.fragment.updateDialogFragment;
import com.belrivan.corp.pear.net.UserService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.PermissionCheckUtil;
import com.belrivan.corp.pear.util.NetworkUtil;
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;
import com.belrivan.corp.pear.view.MenuOptionGroup;
import com.belrivan.corp.pear.view.MenuOptionItem;
import com.belrivan.corp.pear.view.NoScrolledViewPager;
import com.belrivan.corp.pear.widget.ExpandableItemIndicator;
import com.belrivan.corp.pear.widget.UserHeadImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;

import retrofit.Call;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Static, so every MainActivity instance shares it: true means one back press was already seen
     * and the next one exits.
     */
    static Boolean exitPending = false;
    @Bind(R.id.main_drawer_layout)
    DrawerLayout mDrawer;
    @Bind(R.id.viewpager)
    NoScrolledViewPager mViewpager;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.tv_change_name)
    TextView mTvChangeable;
    @Bind(R.id.tb_drawer_list_left)
    Toolbar mToolbar;
    @Bind(R.id.iv_header)
    UserHeadImageView mIvPerson;
    @Bind(R.id.main_layout)
    FrameLayout mMainView;
    @Bind(R.id.navigation_view)
    NavigationView mNavigationView;
    @Bind(R.id.user_portrait)
    UserHeadImageView mUserIcon;
    @Bind(R.id.user_name)
    TextView mUserNameTextDrawer;

    @Bind(R.id.menu_option_corp_info)
    LinearLayout mCorporationGroup;
    @Bind(R.id.menu_option_corp_info_item)
    ScrollView mCorporationInfoScrollView;
    @Bind(R.id.menu_corp_name)
    TextView mCorporationName;
    @Bind(R.id.menu_option_corp_indicator)
    ExpandableItemIndicator mIndicator;
    @Bind(R.id.fresh_corp_info)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.menu_option_group)
    MenuOptionGroup mOptionGroup;
    @Bind(R.id.menu_option_rules)
    MenuOptionItem attdRuleOption;

    /**
     * Built in setupViewPager, which runs inside initViews; updateRuleOption and onActivityResult
     * need it to be non-null first.
     */
    MainActivityViewPagerAdapter pagerAdapter;

    @Bind(R.id.tv_copyright)
    TextView mTvCopyright;

    ContactKeeperFragment contactKeeperFragment;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Set when a corporation fetch starts; while it is true, loadCorporations ignores new requests
     * entirely, including their expandOption toggle.
     */
    boolean loading = false;
    boolean ready = false;
    private GoogleApiClient apiClient;
    /**
     * Last page the pager settled on; onPageScrollStateChanged compares it with the current item
     * to detect a real page change.
     */
    private int currentPage;
    AlertDialog logoutDialog;

    /**
     * Widens the area along the left screen edge from which the drawer can be dragged open, by
     * changing DrawerLayout's private left ViewDragHelper through reflection.
     */
    public static void setDrawerEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null)
            return;
        try {
            // 找到 ViewDragHelper 并设置 Accessible 为true
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            // 找到 edgeSizeField 并设置 Accessible 为true
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            // The current edge size is read so the new value can never shrink it.
            int edgeSize = edgeSizeField.getInt(leftDragger);
            // 设置新的边缘大小
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: on a 1080 px wide screen with 0.3 the target is 324 px; if the existing
            // edge is smaller, 324 is used, otherwise it is kept.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (metrics.widthPixels * displayWidthPercentage)));
        } catch (Exception e) {
        }
    }

    /**
     * Built only in onCreate's logged-in branch; loadCorporations must not run before that.
     */
    private Call<MyCorporationgsBeanResponse> corporationsCall;

    /**
     * Null or empty makes loadCorporations fetch even without forceReload.
     */
    List<MyCorporationBean> corporations;

    /**
     * Fetches the corporation list when forced or when nothing is cached; otherwise it only
     * toggles the option group if asked.
     */
    void loadCorporations(boolean expandOption, boolean forceReload) {
        if (forceReload || corporations == null || corporations.size() == 0) {
            if (!loading) {
                loading = true;
                if (corporations != null) {
                    // The old entries and their views are dropped before the request, so the
                    // drawer never shows stale and new corporations side by side.
                    corporations.clear();
                    mCorporationGroup.removeAllViews();
                }

                if (expandOption) {
                    mOptionGroup.toggle();
                    // The indicator is set to the inverse of the option group's state after the
                    // toggle.
                    mIndicator.setExpanded(!mOptionGroup.isExpanded(), true);
                }
                if (!mPtrFrame.isRefreshing()) mPtrFrame.autoRefresh();
                // A Retrofit Call can be executed only once, so each request enqueues a clone of
                // the stored call.
                corporationsCall.clone().enqueue(new MainActivity$MyCorporationsCallback(this));
            }

        } else {
            if (expandOption) {
                mOptionGroup.toggle();
                mIndicator.setExpanded(!mOptionGroup.isExpanded(), true);
            }
        }
    }

    private MainActivity.Receiver receiver;

    /**
     * Lets a fragment react after the activity handles back; only one listener is held at a time.
     */
    public interface OnBackPressListener {
        void onBackPress();
    }

    /**
     * Receives connectivity changes: it shows or hides the network warning banner and passes the
     * change on as a "net_state_change" app broadcast.
     */
    static class Receiver extends BroadcastReceiver {
        final MainActivity activity;

        Receiver(MainActivity paramMainActivity) {
            this.activity = paramMainActivity;
        }

        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            if (paramIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // 0 means there is no network connection
                if (NetworkUtil.getNetworkState(this.activity.getApplicationContext()) == 0) {
                    this.activity.mTvMessage.setVisibility(View.VISIBLE);
                    this.activity.mTvMessage.setText(this.activity.getResources().getString(R.string.network_unavailable));
                } else {
                    this.activity.mTvMessage.setVisibility(View.GONE);
                }
                // Sent for both lost and restored connections, so listeners are told about every
                // change.
                this.activity.sendBroadcastAction("net_state_change");
            }
        }
    }


    /**
     * Whether the toolbar was visible on page 0 when the pager last left it, so returning to page
     * 0 restores it only in that case.
     */
    private boolean toolbarWasVisible;

    /**
     * Users whose position is "employee" lose the rules menu option and the rules page; every
     * other position, including an unknown one, gets both.
     */
    private void updateRuleOption() {
        if ("employee".equals(PearUserInfoUtil.getPosition())) {
            attdRuleOption.setVisibility(View.GONE);
            MainActivityViewPagerAdapter$FragmentFactory.setRulesEnabled(false);
        } else {
            attdRuleOption.setVisibility(View.VISIBLE);
            MainActivityViewPagerAdapter$FragmentFactory.setRulesEnabled(true);
        }
        // The pager must be told that its page set may have changed after the factory flag flips.
        pagerAdapter.notifyDataSetChanged();
        attdRuleOption.requestLayout();
    }


    private void initPreState() {

    }

    /**
     * Order matters: the translucent-status flag goes before setContentView, ButterKnife.bind must
     * precede every setup method because they all use bound views, and the pager must exist before
     * selectPage.
     */
    private void initViews() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setupPtrFrame();
        setupDrawer();
        setupCorporationInfo();
        setupViewPager();
        // On a fresh pager the current item is already 0, so this changes nothing and only keeps
        // the start page explicit.
        selectPage(0);
        mIvPerson.refresh();
    }

    /**
     * Picks the drawer name by priority: userName, then nickName, then the stored blank info, then
     * a fixed prompt to add a name in the personal centre.
     */
    private void updateUserName() {
        String userName = PearUserInfoUtil.getUserName();
        String nickName = PearUserInfoUtil.getNickName();
        String blankInfo = PearUserInfoUtil.getBlankInfo();
        // Example: userName null and nickName set shows the nickName even if blank info is also
        // stored.
        if (userName != null) {
            blankInfo = userName;
        } else if (nickName != null) {
            blankInfo = nickName;
        } else if (blankInfo == null) {
            blankInfo = "没有取名字，去个人中心写上你的名字吧";
        }
        mUserNameTextDrawer.setText(blankInfo + "");
        mUserIcon.refresh();
    }

    /**
     * Configures the pull-to-refresh frame that wraps the corporation list; pulling it starts a
     * reload through the refresh handler.
     */
    private void setupPtrFrame() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new MainActivity$CorporationsRefreshHandler(this));
        // Resistance 1.7 makes the pull move slower than the finger, and ratio 1.2 means the
        // header must be pulled to 1.2 times its height before a refresh triggers.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // False means the refresh fires on release rather than as soon as the threshold is
        // crossed.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    private void setupViewPager() {
        pagerAdapter = new MainActivityViewPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        // Up to four pages on each side of the current one stay alive, so switching between the
        // menu's pages keeps their state.
        mViewpager.setOffscreenPageLimit(4);
        currentPage = mViewpager.getCurrentItem();
    }

    private void setupCorporationInfo() {
        mIndicator.setIconResourceId(R.drawable.ic_action_expand);
        mIndicator.setExpanded(false, false);
        // Uses the corporation name cached in the "userInfo" preferences; null or empty shows the
        // prompt to join a company.
        String blankInfo = SharedPreferenceUtil.getPreferences(this, "userInfo")
                .getStringValue("corporationName", (String) null);
        if (!TextUtils.isEmpty(blankInfo)) {
            mCorporationName.setText(blankInfo);
        } else {
            mCorporationName.setText("你还没有加入公司，赶快加入");
        }
    }

    /**
     * First back press arms exit and shows a hint, and a timer task is scheduled 2000 ms later
     * with this activity; a press taking the else branch finishes the activity and ends the
     * process.
     */
    private void handleBackExit() {
        if (!exitPending) {
            exitPending = true;
            ShowToastUtil.showToastById(getApplicationContext(), R.string.press_again_to_exit);
            new Timer().schedule(new MainActivity$ExitPendingResetTask(this), 2000);
        } else {
            MainActivity.this.finish();
            // System.exit stops the whole process, not only this activity.
            System.exit(0);
        }
    }

    /**
     * 设置 drawerList
     */
    private void setupDrawer() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toggle links the toolbar's home icon to the drawer; syncState makes the icon match
        // the drawer's current open or closed state.
        drawerToggle = new MainActivity$DrawerToggle(this,
                this, mDrawer, mToolbar,
                R.string.abc_action_bar_home_description,
                R.string.abc_search_hint);
        // 将该toggle设置到监听器
        drawerToggle.syncState();
        mDrawer.setDrawerListener(drawerToggle);
        // Lets the drawer be dragged open from the left 30% of the screen width.
        setDrawerEdgeSize(this, mDrawer, 0.3f);
    }

    /**
     * Expands the option group if collapsed, so the next time the drawer opens it shows the menu
     * options rather than the corporation list.
     */
    private void closeDrawerMenu() {
        if (!mOptionGroup.isExpanded()) {
            mOptionGroup.toggle();
        }
        mDrawer.closeDrawers();
    }

    final void addCorporation() {
        Log.i(TAG, "添加新的公司");
        LoginAndRegisterActivity.startWithCompleteRegister(this);
    }

    /**
     * Sends the stored userId and token to the logout endpoint; a missing value goes as an empty
     * string, and the result is handled by the logout callback.
     */
    final void logout2() {
        AttendanceApplication.getUserService().logout(
                SharedPreferenceUtil.getPreferences(getApplicationContext(), "userInfo")
                        .getStringValue("userId", ""),
                SharedPreferenceUtil.getPreferences(getApplicationContext(), "userInfo")
                        .getStringValue("token", ""))
                .enqueue(new MainActivity$LogoutCallback(this));

    }

    /**
     * Does nothing when the page is already shown; otherwise it scrolls there with animation.
     */
    public void selectPage(int currentPage) {
        if (mViewpager.getCurrentItem() != currentPage) {
            mViewpager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Handles the app-wide actions registered in onCreate.
     */
    @Override protected void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            // A corporation switch returns to the first page and refreshes the contacts, the
            // corporation name and the rules option, since all of them depend on the active
            // corporation.
            case "com.belrivan.corp.pear.corporation_id_changed":
                selectPage(0);
                contactKeeperFragment.reload();
                setCorporationName(PearUserInfoUtil.getCorporationName());
                updateRuleOption();
                break;
            case "com.belrivan.corp.pear.user_info_changed":
                updateUserName();
                break;
            case "com.belrivan.corp.pear.set_head_text_action":
                // The extra text is applied only while page 1 is shown, so other pages keep their
                // own titles.
                if (mViewpager.getCurrentItem() == 1) {
                    String stringExtra = intent.getStringExtra("head_text_data");
                    mTvChangeable.setText("我的考勤" + stringExtra);
                }
                break;
            case "com.belrivan.corp.pear.corporation_add_success":
                // A forced reload replaces the cached list, then the id-changed action is
                // broadcast so views tied to the corporation refresh.
                loadCorporations(false, true);
                sendBroadcastAction("com.belrivan.corp.pear.corporation_id_changed");
                break;
            case "com.belrivan.corp.pear.must_update": {
                updateDialogFragment.newInstance(intent.getStringExtra("url_path"))
                        .show(getSupportFragmentManager(), "must_update_dialog");
                break;
            }
        }
    }

    private OnBackPressListener backPressListener;

    public void setOnBackPressListener(OnBackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    /**
     * A null or empty name is ignored and the previous name stays.
     */
    public void setCorporationName(String name) {
        if (!TextUtils.isEmpty(name)) {
            mCorporationName.setText(name);
        }
    }

    public void onCorporationChanged(String newCorporationId) {
        if (!mOptionGroup.isExpanded()) {
            mOptionGroup.toggle();

        }
        sendBroadcastAction("com.belrivan.corp.pear.corporation_id_changed");
    }

    public Toolbar getToolbar() {
        return mToolbar == null ? null : mToolbar;
    }

    /**
     * Shows the contacts dialog only when it is not already showing, which prevents stacking a
     * second copy.
     */
    public void showContactKeeper() {
        Log.e(TAG, "" + contactKeeperFragment.isShowing());
        if (!contactKeeperFragment.isShowing()) {
            contactKeeperFragment.show(getSupportFragmentManager(), "contact_keeper_fragment");
        }
    }

    public void backToCheckIn() {
        selectPage(0);
    }

    public void backToCheckInFragment() {
        selectPage(0);
    }

    public void toggleDrawer() {
        if (!mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.openDrawer(Gravity.START);
        } else {
            mDrawer.closeDrawer(Gravity.START);
        }
    }

    /**
     * Request code 1 results with RESULT_OK go to the rules page only when it is the current page;
     * all other results are left to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Fragment currentFragment = pagerAdapter.getCurrentFragment();
                    if (currentFragment instanceof RulesSettingFragment) {
                        ((RulesSettingFragment) currentFragment)
                                .handleActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
        }
    }

    /**
     * The listener runs after the default back handling, not instead of it.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        if (backPressListener != null) {
            backPressListener.onBackPress();
        }
    }

    @OnClick(
            {R.id.tv_copyright, R.id.menu_option_settings, R.id.menu_corp_header, R.id.menu_corp_add,
                    R.id.menu_option_attendance, R.id.menu_option_statistic,
                    R.id.menu_option_calendar, R.id.menu_option_rules, R.id.menu_option_logout})
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copyright: {
                Intent intent = new Intent(this, CopyrightActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.menu_option_logout: {
                // logoutDialog is built only in onCreate's logged-in branch.
                logoutDialog.show();
                closeDrawerMenu();
                break;
            }
            case R.id.menu_corp_header: {
                // Loads the corporation list only if none is cached and toggles the header's
                // expanded state.
                loadCorporations(true, false);
                Log.e("Mainatcitity", "onClick");
                break;
            }
            case R.id.menu_option_attendance: {
                if (!mOptionGroup.isChecked(R.id.menu_option_attendance)) {
                    mOptionGroup.setChecked(R.id.menu_option_attendance);
                }
                selectPage(0);
                closeDrawerMenu();
                break;
            }
            case R.id.menu_option_statistic: {
                if (!mOptionGroup.isChecked(R.id.menu_option_statistic)) {
                    mOptionGroup.setChecked(R.id.menu_option_statistic);
                }
                selectPage(1);
                closeDrawerMenu();
                break;
            }
            case R.id.menu_option_settings: {
                if (!mOptionGroup.isChecked(R.id.menu_option_settings)) {
                    mOptionGroup.setChecked(R.id.menu_option_settings);
                }
                selectPage(5);
                closeDrawerMenu();
                break;
            }
            case R.id.menu_option_calendar: {
                selectPage(2);
                closeDrawerMenu();
                break;
            }
            case R.id.menu_corp_add: {
                selectPage(3);
                closeDrawerMenu();
                break;
            }
            // Last case, so the missing break has no effect.
            case R.id.menu_option_rules: {
                selectPage(4);
                closeDrawerMenu();
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Actions are registered before the receiver so it subscribes to all five.
        registerBroadcastAction("com.belrivan.corp.pear.corporation_id_changed");
        registerBroadcastAction("com.belrivan.corp.pear.set_head_text_action");
        registerBroadcastAction("com.belrivan.corp.pear.user_info_changed");
        registerBroadcastAction("com.belrivan.corp.pear.must_update");
        registerBroadcastAction("com.belrivan.corp.pear.corporation_add_success");
        registerBroadcastReceiver();
        // Initialised before initViews, since layout setup may rely on it.
        Px2RealPxUtil.initialize(this);
        initPreState();
        initViews();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered before the login check, so onDestroy's unregister call is valid on both
        // paths.
        receiver = new MainActivity.Receiver(this);
        registerReceiver(receiver, filter);
        updateUserName();
        UserService service = AttendanceApplication.getUserService();
        String token = SharedPreferenceUtil.getPreferences(this, "userInfo")
                .getStringValue("token", (String) null);
        String userId = SharedPreferenceUtil.getPreferences(this, "userInfo")
                .getStringValue("userId", (String) null);
        // Both token and userId must be non-empty; an empty value counts as not logged in.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            corporationsCall = service.getMyCorporations(token, userId);
            // Forced, so the list is fetched on each creation of the activity.
            loadCorporations(false, true);
            apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
            contactKeeperFragment = ContactKeeperFragment.newInstance();
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText("\n退出登录?");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            logoutDialog =
                    new AlertDialog.Builder(this).setTitle("提示").setView(textView).setNegativeButton("取消", new MainActivity$LogoutCancelListener(this))
                            .setPositiveButton("确定", new MainActivity$LogoutConfirmListener(this)).create();
            updateRuleOption();
        } else {
            Toast.makeText(this, "你还没登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, GuideActivity.class));
            // finish inside onCreate makes the framework skip onStart, so the null apiClient on
            // this path is never connected.
            finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        mViewpager.removeOnPageChangeListener(this);
    }

    /**
     * An open drawer is closed first, and only a back press with the drawer closed goes to the
     * exit check; the method returns false in every case, reporting the key as unhandled.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackExit();
        }

        return false;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only pages 0 to 2 set a title; other pages keep the last text.
     */
    @Override public void onPageSelected(int position) {
        switch (position) {
            case 0:
                mTvChangeable.setText("移动打卡");
                break;
            case 1:
                mTvChangeable.setText("我的考勤");
                break;
            case 2:
                mTvChangeable.setText("考勤日历");
                break;
        }
    }

    /**
     * Acts only once scrolling settles, so a page change is reported once rather than during the
     * animation.
     */
    @Override public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                int currentItem = mViewpager.getCurrentItem();
                if (currentPage != currentItem) {
                    Intent intent =
                            new Intent("com.belrivan.corp.pear.main_view_pager_current_position_chachged ");
                    intent.putExtra("current_position",
                            currentItem);
                    sendLocalBroadcast(intent);
                    int previousPage = currentPage;
                    currentPage = currentItem;
                    // Example: 0→2 records that the toolbar was visible and hides it; 2→3 keeps it
                    // hidden without overwriting the record; 3→0 shows it again.
                    if (currentItem != 0) {
                        if (previousPage == 0) {
                            toolbarWasVisible = mToolbar.getVisibility() == View.VISIBLE;
                        }
                        if (mToolbar != null) {
                            mToolbar.setVisibility(View.GONE);
                        }
                    } else {
                        if (mToolbar != null && toolbarWasVisible) {
                            mToolbar.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override protected void onPause() {
        super.onPause();
        Log.d("qqqqq", " onPause ");
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCheckUtil.onActivityPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onStart() {
        super.onStart();
        // Connect and start are paired with end and disconnect in onStop, so each visible period
        // is reported once to App Indexing.
        apiClient.connect();
        // App Indexing: report that the main page is being viewed
        Action viewAction = Action.newAction(Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.belrivan.corp.pear/http/host/path"));
        AppIndex.AppIndexApi.start(apiClient, viewAction);
    }

    @Override public void onStop() {
        super.onStop();
        Log.d("qqqqq", " onStop ");
        Action viewAction = Action.newAction(Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.belrivan.corp.pear/http/host/path"));
        // The view action is ended before the client disconnects, since ending needs a connected
        // client.
        AppIndex.AppIndexApi.end(apiClient, viewAction);
        apiClient.disconnect();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
