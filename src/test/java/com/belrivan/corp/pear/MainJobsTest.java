/*
 * Drives MainActivity and the screens it starts under Robolectric, against a backend reached over
 * HTTP through the inherited call helper. Each test first runs login, which registers a user with
 * one company and writes the preferences the app reads at start-up; then it launches the main
 * screen and acts on its views. Background work and scrolling only move on while the main looper
 * is run by hand, so idle, settle and waitFor pump it, and waitFor also polls until async results
 * appear. An activity started by another is not created by itself: helpers such as mainStartedBy
 * and companyStep read the next started intent and build the screen from it.
 */
package com.belrivan.corp.pear;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.UpdateUtil;
import com.belrivan.corp.pear.view.MenuAddCorporationItem;
import com.belrivan.corp.pear.view.MenuCorporationInfoItemView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import pear.backend.LoginSeeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: drawer pages, companies, logout, network banner, back, copyright, keepers, settings, updates. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends PearTestSupport {

    /**
     * Set by login and read by later backend calls; they stay null in any test that does not call
     * login first.
     */
    private String token, userId, corporationId;

    /**
     * Tests that need the real pages at indexes 0 to 4 replace this array again with an all-null
     * one before they log in.
     */
    @Before
    public void resetPages() throws Exception {
        // the page factory keeps its pages in static fields: give each test's activity new ones. The other areas'
        // pages (check-in, statistics, calendar, contacts, rules) are tested by their areas: here they stay blank,
        // the settings page (5) is made by the factory.
        pages(new Fragment[]{new Fragment(), new Fragment(), new Fragment(), new Fragment(), new Fragment(), null});
    }

    /**
     * The name goes into the JSON body unescaped, so it must hold no quote or backslash; the token
     * must already be set, as login sets it before its own call.
     */
    private String createCompany(String name) throws Exception {
        return call("POST", "/identity/corporations", token, "{\"corporationName\":\"" + name + "\"}")
                .getAsJsonObject("data").get("corporationId").getAsString();
    }

    /** A user registered through the stand-in's own API, with a company, and the preferences a login stores. */
    private void login() throws Exception {
        // The same number every time: each test registers it again on the backend it starts with.
        String tel = "13800000001";
        // Asking for an auth code makes the backend record one, which lastAuthCode reads back for
        // the registration below.
        call("GET", "/identity/authcode?tel=" + tel, null, null);
        JsonObject data = call("POST", "/identity/users", null,
                "{\"tel\":\"" + tel + "\",\"authcode\":\"" + server.lastAuthCode(tel) + "\"}").getAsJsonObject("data");
        // The token and userId come from the registration response's data object and are used for
        // every later call.
        token = data.get("token").getAsString();
        userId = data.get("userId").getAsString();
        corporationId = createCompany("梨子科技");
        // These keys are the ones the app's login writes; with them in place MainActivity starts
        // as an already logged-in company administrator.
        SharedPreferenceUtil.SPhelper prefs = SharedPreferenceUtil.getPreferences(context(), "userInfo");
        prefs.putStringValue("token", token);
        prefs.putStringValue("userId", userId);
        prefs.putStringValue("corporationId", corporationId);
        prefs.putStringValue("corporationName", "梨子科技");
        prefs.putStringValue("position", "corp_admin");
    }

    /** Launched as SplashActivity launches it once logged in. */
    private MainActivity launch() {
        // Goes through open, so the looper has run once before the activity is handed back.
        return open(new Intent(context(), MainActivity.class)).get();
    }

    private static ActivityController<MainActivity> open(Intent intent) {
        ActivityController<MainActivity> main = openMain(intent);
        // Runs the tasks queued by creation, so the first loads have started before the caller
        // asserts.
        idle();
        return main;
    }

    /**
     * The main screen that {@code from} starts, as Android brings it: a singleTask one still open comes to the front
     * with the intent and the screen above it closes; else a new one opens.
     */
    private static ActivityController<MainActivity> mainStartedBy(ActivityController<? extends Activity> from,
                                                                  ActivityController<MainActivity> open) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so a second call would not see it
        // again.
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A new main screen is built when none is given, when the given one was destroyed (as
        // after a logout), or when the manifest does not declare singleTask.
        if (open == null || open.get().isDestroyed()
                || context().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return open(next);
        }
        // The starting screen is destroyed before the new intent arrives, in the same order
        // Android clears the activities above a singleTask one.
        from.pause().stop().destroy();
        open.newIntent(next);
        idle();
        return open;
    }

    /** A screen that finished itself is destroyed, as Android does. */
    private static void closeIfFinishing(ActivityController<? extends Activity> screen) {
        // Activities that call finish are not destroyed by Robolectric on their own, so the
        // lifecycle is driven here to let their onDestroy work run.
        if (screen.get().isFinishing()) {
            screen.pause().stop().destroy();
            idle();
        }
    }

    /**
     * The pager shows the factory's own pages in this main screen, the drawer the current user's companies, and the
     * rules page (for a keeper) the current company's shift.
     */
    private static void assertShowsPages(MainActivity main, String company, int companyRows, String shift) {
        // Rows arrive after a network load, so the count is awaited first; for one company it is
        // 2, the company and the "add company" row.
        waitForCompanies(main, companyRows);
        for (int i = 0; i < 4; i++) {
            Fragment page = main.pagerAdapter.getItem(i);
            // The page factory keeps pages in static fields, so this checks each page belongs to
            // this main screen and not to one from earlier.
            assertSame(main, page.getActivity());
            assertSame(main.mViewpager, page.getView().getParent());
        }
        assertEquals(company, main.mCorporationName.getText().toString());
        if (shift != null) {
            View rules = main.pagerAdapter.getItem(4).getView().findViewById(R.id.fragment_container_rules_activity);
            // texts ends every text with '|', so "|" + shift + "|" matches a TextView whose whole
            // text is the shift name and that follows another TextView.
            waitFor(() -> rules.isShown() && texts(rules).contains("|" + shift + "|"));
        }
    }

    /** Renames the company's default shift on the server: its rules go on to version 2. */
    private void renameShift(String name) throws Exception {
        String query = "?userId=" + userId + "&corporationId=" + corporationId;
        // The current rule values are read back as raw JSON text so only the shift name changes.
        String values = call("GET", "/attendance/rules/1/value" + query, token, null).get("data").toString();
        // replace swaps every occurrence of the default shift name; for "夜班" each "默认班次" in the
        // values becomes "夜班" before the PUT.
        call("PUT", "/attendance/rules/1" + query, token, "{\"values\":" + values.replace("默认班次", name) + "}");
    }

    /**
     * Runs the main looper for a while, one task at a time with the clock moving on: the drawer's pull-to-refresh
     * header scrolls by re-posting itself at once until its Scroller's time is up, which a plain idle never reaches.
     */
    private static void idle() {
        pump(100);
    }

    protected static void waitFor(Callable<Boolean> condition) {
        // The deadline is wall-clock time, 10 seconds, since the network answers on real threads
        // and not on the paused clock.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // The looper is run before the first check, so waitFor(() -> true) still gives one
                // pass of pending tasks.
                pump(50);
                if (condition.call()) {
                    return;
                }
                // The short sleep leaves time for background threads to finish their HTTP calls
                // between checks.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Checked exceptions from the condition, such as a failed backend call, are wrapped so
            // callers need not declare them; an AssertionError thrown inside is not an Exception
            // and passes through unchanged.
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }

    private static void click(View v) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here.
        assertTrue(v.performClick());
        idle();
    }

    /**
     * The pager's smooth scroll comes to rest as the next frames would find it (none are drawn here): the first
     * computeScroll ends the Scroller, the second settles the pager, which tells its listener the scroll is idle.
     */
    private static void settle(MainActivity main) {
        // The long pump lets the Scroller's time run out before computeScroll reads it.
        pump(1000);
        main.mViewpager.computeScroll();
        main.mViewpager.computeScroll();
        idle();
    }

    private static String nextStarted(android.app.Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started; as the intent is taken off the queue, polling
        // this in waitFor consumes whatever it reads.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void waitForCompanies(final MainActivity main, final int rows) {
        waitFor(() -> main.mCorporationGroup.getChildCount() == rows);
    }

    @Test
    public void drawerItemsOpenTheirPages() throws Exception {
        login();
        MainActivity main = launch();
        // The pager opens on page 0, the check-in page, and the toolbar title matches it.
        assertEquals(0, main.mViewpager.getCurrentItem());
        assertEquals("移动打卡", main.mTvChangeable.getText().toString());
        click(main.findViewById(R.id.menu_option_statistic));
        assertEquals(1, main.mViewpager.getCurrentItem());
        assertEquals("我的考勤", main.mTvChangeable.getText().toString());
        // The toolbar's visibility is set by the pager's scroll listener, so the scroll must
        // settle before it is read below.
        settle(main);
        click(main.findViewById(R.id.menu_option_calendar));
        assertEquals(2, main.mViewpager.getCurrentItem());
        assertEquals("考勤日历", main.mTvChangeable.getText().toString());
        settle(main);
        assertEquals(View.GONE, main.mToolbar.getVisibility());
        // The "add company" menu item leads to page 3, the contacts page.
        click(main.findViewById(R.id.menu_corp_add));
        assertEquals(3, main.mViewpager.getCurrentItem());
        click(main.findViewById(R.id.menu_option_rules));
        assertEquals(4, main.mViewpager.getCurrentItem());
        click(main.findViewById(R.id.menu_option_settings));
        assertEquals(5, main.mViewpager.getCurrentItem());
        // Page 5 was left null in resetPages, so the factory built it; its class is checked by
        // name.
        assertEquals("com.belrivan.corp.pear.fragment.SetFragment", main.pagerAdapter.getItem(5).getClass().getName());
        click(main.findViewById(R.id.menu_option_attendance));
        // Settling is needed again here, or the toolbar would keep the state of the last page
        // passed.
        settle(main);
        assertEquals(0, main.mViewpager.getCurrentItem());
        // the toolbar hidden on the other pages shows again on the first, however many pages were passed
        assertEquals(View.VISIBLE, main.mToolbar.getVisibility());
    }

    @Test
    public void myCompaniesAreListedAndATapMakesOneTheCurrentCompany() throws Exception {
        login();
        // Created after login, so the stored current company stays the first one.
        String second = createCompany("苹果农场");
        MainActivity main = launch();
        waitForCompanies(main, 3); // two companies and the "add company" row
        View row = main.mCorporationGroup.getChildAt(0);
        assertTrue(row instanceof MenuCorporationInfoItemView);
        assertEquals("梨子科技", ((TextView) row.findViewById(R.id.corporationName)).getText().toString());
        // the stored login is at the first company: tap the second
        row = main.mCorporationGroup.getChildAt(1);
        assertEquals("苹果农场", ((TextView) row.findViewById(R.id.corporationName)).getText().toString());
        click(row);
        // Switching company waits on a backend call, so the stored id is polled rather than read
        // at once.
        waitFor(() -> second.equals(PearUserInfoUtil.getCorporationId()));
        assertEquals("苹果农场", PearUserInfoUtil.getCorporationName());
        assertEquals("苹果农场", main.mCorporationName.getText().toString());
        // The backend also records the switch: the user's current company there is now the second
        // one.
        assertEquals(second, call("GET", "/identity/users/" + userId + "/corporation-info", token, null)
                .getAsJsonObject("data").get("corporationId").getAsString());
    }

    @Test
    public void addingOrJoiningACompanyFromTheDrawerComesBackToTheMainScreenWithItsPages() throws Exception {
        // An all-null array makes the factory build every real page, including the rules page that
        // assertShowsPages reads.
        pages(new Fragment[6]);
        login();
        // Renamed before launch, so the rules page can only show the new name if it loads the
        // current rules from the backend.
        renameShift("夜班");
        ActivityController<MainActivity> main = open(new Intent(context(), MainActivity.class));
        // Two rows: the one company and the "add company" row.
        assertShowsPages(main.get(), "梨子科技", 2, "夜班");
        // add company: the register screen at its company step, where a new one is created
        ActivityController<LoginAndRegisterActivity> step = companyStep(main.get(), 1);
        type(step.get(), R.id.et_company, "苹果农场");
        click(step.get(), R.id.btn_complete_create_corp);
        waitFor(() -> "苹果农场".equals(PearUserInfoUtil.getCorporationName()));
        // A newly created company has its default shift, and the drawer now has three rows.
        assertShowsPages(mainStartedBy(step, main).get(), "苹果农场", 3, "默认班次");
        // add company again: join another one by its QR
        String code = LoginSeeds.company(server, LoginSeeds.user(server, "13900000009", null), "桃园");
        // With two companies listed, the "add company" row is now at index 2.
        step = companyStep(main.get(), 2);
        scan(step.get(), openJoin(step.get()), "http://beta.example/pear/" + code);
        waitFor(() -> "桃园".equals(PearUserInfoUtil.getCorporationName()));
        assertShowsPages(mainStartedBy(step, main).get(), "桃园", 4, null); // an employee there: no rules page
        // The user now belongs to all three companies.
        assertEquals(3, call("GET", "/identity/users/" + userId + "/corporations", token, null)
                .getAsJsonArray("data").size());
    }

    /** The drawer's "add company" row opens the register screen at its company step. */
    private static ActivityController<LoginAndRegisterActivity> companyStep(MainActivity main, int addRow) {
        // The "add company" row sits after the company rows, so addRow equals the number of
        // companies listed.
        View add = main.mCorporationGroup.getChildAt(addRow);
        assertTrue(add instanceof MenuAddCorporationItem);
        click(add);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The "err" extra set to "completeRegister" is what the register screen receives from this
        // row.
        assertEquals("completeRegister", next.getStringExtra("err"));
        ActivityController<LoginAndRegisterActivity> step = Robolectric.buildActivity(LoginAndRegisterActivity.class, next).setup();
        // The screen reaches its company step only after its own loads, so the step is awaited.
        waitFor(() -> onCompanyStep(step.get()));
        return step;
    }

    @Test
    public void logoutFromTheDrawerClearsTheLoginAndOpensTheGuide() throws Exception {
        pages(new Fragment[6]);
        login();
        renameShift("夜班");
        ActivityController<MainActivity> main = open(new Intent(context(), MainActivity.class));
        assertShowsPages(main.get(), "梨子科技", 2, "夜班");
        click(main.get().findViewById(R.id.menu_option_logout));
        // Logout asks first; nothing is cleared until the positive button is pressed.
        assertTrue(main.get().logoutDialog.isShowing());
        click(main.get().logoutDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The guide screen starts after the server logout returns, so the started intent is
        // polled.
        waitFor(() -> GuideActivity.class.getName().equals(nextStarted(main.get())));
        // The stored token is cleared to an empty string.
        assertEquals("", SharedPreferenceUtil.getPreferences(context(), "userInfo").getStringValue("token", ""));
        // A request with the old token now returns code 4 rather than the company list.
        assertEquals(4, call("GET", "/identity/users/" + userId + "/corporations", token, null).get("code").getAsInt());
        closeIfFinishing(main);
        // The main screen was just destroyed, so the next login builds a new one with the new
        // user's data.
        loginAgainAsAnotherUser(main);
    }

    /** Another user with a company logs in by phone (the guide's login screen): the main screen shows that user's company. */
    private void loginAgainAsAnotherUser(ActivityController<MainActivity> before) throws Exception {
        String tel = "13700000007";
        // A different number from login's, so the second user's company cannot be mixed up with
        // the first user's.
        LoginSeeds.company(server, LoginSeeds.user(server, tel, null), "樱桃小铺");
        ActivityController<LoginAndRegisterActivity> login = Robolectric.buildActivity(LoginAndRegisterActivity.class,
                new Intent(context(), LoginAndRegisterActivity.class)).setup();
        phoneLogin(login.get(), tel);
        // The login screen finishes itself once it has started the main screen.
        waitFor(login.get()::isFinishing);
        // A new user's company has the default shift, and the drawer has that company and the "add
        // company" row.
        assertShowsPages(mainStartedBy(login, before).get(), "樱桃小铺", 2, "默认班次");
    }

    @Test
    public void losingTheNetworkShowsTheBanner() throws Exception {
        login();
        MainActivity main = launch();
        assertEquals(View.GONE, main.mTvMessage.getVisibility());
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline to code that checks connectivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The connectivity broadcast is sent by hand so the main screen's receiver reacts to the
        // change.
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.VISIBLE, main.mTvMessage.getVisibility());
        assertEquals(context().getString(R.string.network_unavailable), main.mTvMessage.getText().toString());
    }

    @Test
    public void theFirstBackAsksForASecondOne() throws Exception {
        login();
        MainActivity main = launch();
        // exitPending is static and survives between tests, so it is reset to make this back the
        // first one.
        MainActivity.exitPending = false;
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(MainActivity.exitPending);
        // The app's toast uses its own layout, so the text is read from its TextView.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_showtoast);
        assertEquals("再按一次退出程序", toast.getText().toString());
        // Reset again so the next test's first back is not taken as a second one.
        MainActivity.exitPending = false; // a second back would end the test's process
    }

    @Test
    public void theCopyrightLinkShowsTheLicencePage() throws Exception {
        login();
        MainActivity main = launch();
        click(main.findViewById(R.id.tv_copyright));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CopyrightActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the started intent, as the launcher would do.
        CopyrightActivity copyright = Robolectric.buildActivity(CopyrightActivity.class, next).setup().get();
        WebView web = (WebView) copyright.findViewById(R.id.wv_copyright);
        assertEquals("http://beta.company.example/lic/licence.html", shadowOf(web).getLastLoadedUrl());
        click(copyright.findViewById(R.id.iv_copyright_back));
        // The back icon only finishes the screen; Robolectric does not destroy it.
        assertTrue(copyright.isFinishing());
    }

    @Test
    public void contactKeeperListsTheKeepersAndCallsOne() throws Exception {
        login();
        call("POST", "/identity/users/nickname", token, "{\"nickname\":\"老王\"}");
        // The user is made an attendance keeper of their own company, so the keeper list has
        // exactly this one person.
        call("POST", "/identity/corporations/" + corporationId + "/attd-admins", token,
                "{\"organizationId\":\"" + corporationId + "\",\"employees\":[\"" + userId + "\"]}");
        MainActivity main = launch();
        main.showContactKeeper();
        idle();
        DialogFragment keeper = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("contact_keeper_fragment");
        assertNotNull(keeper);
        final ViewGroup list = (ViewGroup) keeper.getView().findViewById(R.id.attenders_phone_list_layout_contact_keeper);
        // The keeper list fills after a network load, so its row count is awaited.
        waitFor(() -> list.getChildCount() == 1);
        // One more pass lets the row's views be filled before their texts are read.
        idle();
        View row = list.getChildAt(0);
        String shown = texts(row);
        // The row shows the keeper's nickname set above and their phone number.
        assertTrue(shown, shown.contains("老王") && shown.contains("13800000001"));
        // CALL_PHONE is granted before the tap; the assertions below expect an ACTION_CALL intent,
        // not a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getData().toString());
    }

    private static String texts(View v) {
        // Each TextView's text is followed by '|', so a row with "a" and "b" gives "a|b|"; hidden
        // views are included too.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            // Children are visited in order, depth first, so the string follows the layout's
            // order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    @Test
    public void theSettingsPageKeepsShakeAndReminderMinutes() throws Exception {
        login();
        MainActivity main = launch();
        click(main.findViewById(R.id.menu_option_settings));
        View set = main.pagerAdapter.getItem(5).getView();
        TextView goToWork = (TextView) set.findViewById(R.id.tv_goToWorkTime);
        // The current value is read first, since the stored minutes may already differ from any
        // default.
        int before = PearUserInfoUtil.getGoToWorkMinutes();
        click(set.findViewById(R.id.arl_add_goToWork));
        assertEquals(before + 1, PearUserInfoUtil.getGoToWorkMinutes());
        // The label shows the minutes followed by "(分钟)", here one more than before.
        assertEquals((before + 1) + "(分钟)", goToWork.getText().toString());
        Switch shake = (Switch) set.findViewById(R.id.swi_shake);
        shake.setChecked(!shake.isChecked());
        // performClick toggles the switch once more, so the stored value is checked against its
        // state after the click.
        click(shake);
        assertEquals(shake.isChecked() ? "shakeCheckIn" : "notShakeCheckIn",
                SharedPreferenceUtil.getPreferences(context(), "settings").getStringValue("canShake", ""));
        click(set.findViewById(R.id.arl_goToWorkTime));
        // The time row opens a dialog holding a NumberPicker; getLatestDialog returns that one.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_minute)).setValue(30);
        click(picker.findViewById(R.id.confirm));
        assertEquals(30, PearUserInfoUtil.getGoToWorkMinutes());
        assertEquals("30(分钟)", goToWork.getText().toString());
        // The settings page's back control returns the pager to page 0.
        click(set.findViewById(R.id.ll_back));
        assertEquals(0, main.mViewpager.getCurrentItem());
    }

    @Test
    public void theSettingsPageLogsOut() throws Exception {
        pages(new Fragment[6]);
        login();
        renameShift("夜班");
        ActivityController<MainActivity> main = open(new Intent(context(), MainActivity.class));
        assertShowsPages(main.get(), "梨子科技", 2, "夜班");
        click(main.get().findViewById(R.id.menu_option_settings));
        click(main.get().pagerAdapter.getItem(5).getView().findViewById(R.id.tv_logout));
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> GuideActivity.class.getName().equals(nextStarted(main.get())));
        // As with the drawer logout, the old token no longer works on the backend.
        assertEquals(4, call("GET", "/identity/users/" + userId + "/corporations", token, null).get("code").getAsInt());
        closeIfFinishing(main);
        loginAgainAsAnotherUser(main);
    }

    @Test
    public void contactUsWritesAMail() throws Exception {
        login();
        MainActivity main = launch();
        click(main.findViewById(R.id.menu_option_settings));
        click(main.pagerAdapter.getItem(5).getView().findViewById(R.id.tv_contact_us));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());
        ContactUsActivity us = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
        click(us.findViewById(R.id.tv_mail));
        // The started intent wraps the mail intent in EXTRA_INTENT, so the send intent is read
        // from inside it.
        Intent mail = shadowOf(us).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(context().getString(R.string.cantact_us_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("联系远帆", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private void startUpdate(Button update) {
        click(update);
        // getLatestDialog may return a dialog left from earlier, so it is also checked for being
        // shown.
        android.support.v7.app.AlertDialog mobile = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        if (mobile != null && mobile.isShowing()) { // not on Wi-Fi: the app asks first
            click(mobile.getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    @Test
    public void theSettingsScreenDownloadsTheUpdateAndOpensTheInstaller() throws Exception {
        login();
        // Mounted external storage lets the download write its file under getExternalFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        final Button update = (Button) settings.findViewById(R.id.btn_update);
        final ProgressBar progress = (ProgressBar) settings.findViewById(R.id.download_progressbar);
        startUpdate(update);
        // The button text comes back and the bar has a maximum once the download is done.
        waitFor(() -> "更新应用".equals(update.getText().toString()) && progress.getMax() > 0);
        // A finished download leaves the progress bar full.
        assertEquals(progress.getMax(), progress.getProgress());
        final Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent, which getNextStartedActivity
        // removes from the queue when it reads it.
        waitFor(() -> (started[0] = shadowOf(settings).getNextStartedActivity()) != null);
        Intent install = started[0];
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("sign.apk"));
        settings.finish();

        File apk = new File(settings.getExternalFilesDir(null), "sign.apk");
        // The downloaded file is replaced by a folder with a child inside, so the apk path cannot
        // be opened for writing on the next try.
        assertTrue(apk.delete() && new File(apk, "in-the-way").mkdirs());   // a folder in the way: the apk cannot be written
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        final Button retry = (Button) again.findViewById(R.id.btn_update);
        startUpdate(retry);
        // The failed write ends with a toast and the button enabled again, so the user can retry.
        waitFor(() -> "网络断了哟，快去检查一下吧".equals(ShadowToast.getTextOfLatestToast()) && retry.isEnabled());
    }

    @Test
    public void theSettingsScreenLogsOut() throws Exception {
        login();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.btn_logout));
        waitFor(() -> GuideActivity.class.getName().equals(nextStarted(settings)));
        // Logging out from the settings screen clears the stored token just as the drawer's logout
        // does.
        assertEquals("", SharedPreferenceUtil.getPreferences(context(), "userInfo").getStringValue("token", ""));
    }

    @Test
    public void aPushedForcedUpdateShowsTheDialogThenDownloads() throws Exception {
        login();
        MainActivity main = launch();
        // A local broadcast with this action and a "url_path" extra is what the main screen
        // listens for.
        Intent push = new Intent("com.belrivan.corp.pear.must_update");
        push.putExtra("url_path", "http://beta.vendor.example/pear.apk");
        LocalBroadcastManager.getInstance(context()).sendBroadcast(push);
        idle();
        DialogFragment forced = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("must_update_dialog");
        assertNotNull(forced);
        // A forced update dialog cannot be cancelled, so the user cannot dismiss it.
        assertTrue(!forced.isCancelable());
        click(((android.app.AlertDialog) forced.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        DownloadManager dm = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
        // UpdateUtil.downloadId holds the id of the request just queued, and the queued request
        // points at the pushed URL.
        assertEquals("http://beta.vendor.example/pear.apk", shadowOf(shadowOf(dm).getRequest(UpdateUtil.downloadId)).getUri().toString());
        // After the download starts, a second dialog fragment stays on screen.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("forbiden_dialog"));
    }
}
