/*
 * Exercises the attendance rules screens against PearServer: RulesSettingActivity, the rules page
 * in MainActivity's drawer, ShiftManagerActivity and the report web page. Each test first logs in
 * through the HTTP API, either as a company's creator or as an employee who joined with the
 * creator's join code, and writes that login into the "userInfo" preferences. It then works the
 * screens by clicking rows found by their text, filling input dialogs and laying out lists so
 * their rows exist. Finally it reads the saved rules back from the server: storedRules fetches the
 * latest version number and then that version's values, and findValue or shift picks entries out
 * of the result. Places, location and Wi-Fi inputs come from KnownPlaces, LocationClient's mock
 * location and the shadow WifiManager.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.belrivan.corp.pear.fragment.RulesListFragment;
import com.belrivan.corp.pear.fragment.RulesSettingFragment;
import com.belrivan.corp.pear.fragment.RulesShowFragment;
import com.belrivan.corp.pear.fragment.StaffsFragment;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance rules, shifts and reports, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RulesJobsTest extends PearTestSupport {

    /**
     * Set by loginAsCreator; loginAsEmployee then overwrites token and userId with the employee's,
     * while corporationId and joinCode stay the creator's company.
     */
    private String token, userId, corporationId, joinCode;

    @After
    public void forgetPlaces() {
        // Both are cleared through static calls, so places and the mock location set by one test
        // are gone before the next test runs.
        KnownPlaces.clear();
        LocationClient.clearMockLocation();
    }

    // ------------------------------------------------------------ stand-in access and login

    private JsonObject http(String method, String path, String userToken, String body) throws Exception {
        // Takes the full path and an explicit token, null for the code request and registration;
        // as in any HttpURLConnection use, an error status makes getInputStream throw.
        HttpURLConnection c = (HttpURLConnection) new URL("http://beta.example" + path).openConnection();
        c.setRequestMethod(method);
        if (userToken != null) {
            c.setRequestProperty("token", userToken);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new JsonParser().parse(read(c.getInputStream())).getAsJsonObject();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies until read returns -1 at the end of the stream, then decodes all the bytes as
        // UTF-8 at once.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Requests an SMS code, then registers with the code the server recorded for that number; the
     * returned "data" carries token and userId.
     */
    private JsonObject register(String tel) throws Exception {
        http("GET", "/pear/v1/identity/authcode?tel=" + tel, null, null);
        return http("POST", "/pear/v1/identity/users", null,
                "{\"tel\":\"" + tel + "\",\"authcode\":\"" + server.lastAuthCode(tel) + "\"}").getAsJsonObject("data");
    }

    /** The company's creator (corp_admin), logged in as a login stores it. */
    private void loginAsCreator() throws Exception {
        JsonObject user = register("13800000001");
        token = user.get("token").getAsString();
        userId = user.get("userId").getAsString();
        corporationId = http("POST", "/pear/v1/identity/corporations", token, "{\"corporationName\":\"梨公司\"}")
                .getAsJsonObject("data").get("corporationId").getAsString();
        // Fetched with the creator's token; loginAsEmployee uses this code to join the company.
        joinCode = http("GET", "/pear/v1/identity/corporations/qr-code", token, null).get("data").getAsString();
        storeLogin("corp_admin");
    }

    /** A plain employee of the creator's company. */
    private void loginAsEmployee() throws Exception {
        loginAsCreator();
        JsonObject user = register("13800000002");
        token = user.get("token").getAsString();
        userId = user.get("userId").getAsString();
        // Calling the join path with the employee's token makes the employee a member of the
        // creator's company, so the corporationId stored next is also the employee's.
        http("GET", "/pear/" + joinCode, token, null);
        storeLogin("employee");
    }

    private void storeLogin(String position) {
        // Unlike PersonalJobsTest, this stores no phone number; the stored company name matches
        // the one created in loginAsCreator.
        SharedPreferenceUtil.SPhelper prefs = SharedPreferenceUtil.getPreferences(context(), "userInfo");
        prefs.putStringValue("token", token);
        prefs.putStringValue("userId", userId);
        prefs.putStringValue("corporationId", corporationId);
        prefs.putStringValue("corporationName", "梨公司");
        prefs.putStringValue("position", position);
    }

    private JsonArray storedRules() throws Exception {
        // A two-step read: the latest rules version for this user and company, then the values of
        // that version, so the result reflects the most recent save.
        int version = http("GET", "/pear/v1/attendance/rules/last-version?userId=" + userId + "&corporationId=" + corporationId, token, null)
                .getAsJsonObject("data").get("version").getAsInt();
        return http("GET", "/pear/v1/attendance/rules/" + version + "/value?userId=" + userId + "&corporationId=" + corporationId, token, null)
                .getAsJsonArray("data");
    }

    /**
     * Pre-order search: each entry's own entryKey is checked before its nested "entries", and both
     * before the next sibling, so the first match in document order wins. It returns null when no
     * entry has the key.
     */
    private static JsonObject findValue(JsonArray values, String key) {
        for (JsonElement e : values) {
            JsonObject o = e.getAsJsonObject();
            if (key.equals(o.get("entryKey").getAsString())) {
                return o;
            }
            JsonObject sub = o.has("entries") ? findValue(o.getAsJsonArray("entries"), key) : null;
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    // ------------------------------------------------------------ screen helpers

    private static String latestToast() {
        // Assumes a toast exists; saveRules and the shift test check getLatestToast() for null
        // before calling this. The text comes from the app's custom toast layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_showtoast)).getText().toString();
    }

    private RulesSettingActivity openRules() {
        final RulesSettingActivity activity = Robolectric.buildActivity(RulesSettingActivity.class).setup().get();
        // Two conditions: the settings fragment's child manager holds a RulesShowFragment under
        // "first_level_fragment", and the rules container is on screen. Only then do the
        // first-level rows exist.
        waitFor(() -> rulesPage(activity).fragmentManagerOf().findFragmentByTag("first_level_fragment") instanceof RulesShowFragment
                && activity.findViewById(R.id.fragment_container_rules_activity).isShown());
        return activity;
    }

    private static RulesPage rulesPage(RulesSettingActivity activity) {
        // A new wrapper on each call, so shown() always looks at the child fragment currently in
        // the container.
        return new RulesPage((RulesSettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_rules_setting_container));
    }

    /** MainActivity with the drawer's rules page (page 4, made by the factory) picked; the other pages stay blank. */
    private static ActivityController<MainActivity> launchMain() throws Exception {
        // Six pages: index 4 is null, so the factory makes its own page there (the rules page),
        // while the others are plain empty Fragments that load nothing.
        pages(new Fragment[]{new Fragment(), new Fragment(), new Fragment(), new Fragment(), null, new Fragment()});
        ActivityController<MainActivity> controller = openMain(new Intent(context(), MainActivity.class));
        // Picking the drawer's rules item moves the pager to page 4.
        controller.get().findViewById(R.id.menu_option_rules).performClick();
        return controller;
    }

    private static MainActivity openRulesPage() throws Exception {
        final MainActivity main = launchMain().get();
        // Waits until the company list is filled, the rules page's first level exists, the pager
        // is on page 4 and the rules container is shown.
        waitFor(() -> main.mCorporationGroup.getChildCount() > 0
                && rulesPage(main).fragmentManagerOf().findFragmentByTag("first_level_fragment") instanceof RulesShowFragment
                && main.mViewpager.getCurrentItem() == 4 && main.findViewById(R.id.fragment_container_rules_activity).isShown());
        return main;
    }

    private static RulesPage rulesPage(MainActivity main) {
        // Takes the rules page from the pager adapter at index 4, the slot left null for the
        // factory in launchMain.
        return new RulesPage((RulesSettingFragment) main.pagerAdapter.getItem(4));
    }

    /** The rules fragment and its child screens. */
    private static final class RulesPage {
        final RulesSettingFragment fragment;

        RulesPage(RulesSettingFragment fragment) {
            this.fragment = fragment;
        }

        FragmentManager fragmentManagerOf() {
            return fragment.getChildFragmentManager();
        }

        /**
         * Whatever child fragment is in the container now; this changes as rows are opened and the
         * back button is pressed.
         */
        Fragment shown() {
            return fragmentManagerOf().findFragmentById(R.id.fragment_container_rules_activity);
        }
    }

    /** Clicks the view under the container whose subtree shows the text. */
    private static void clickRowWithText(View root, String text) {
        // Fails with the missing text in its message instead of a bare null pointer when no row
        // shows the text.
        View row = findRowWithText(root, text);
        assertNotNull("no row shows " + text, row);
        row.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View findRowWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            // Climbs from the matching label through its parents until one has a click listener. A
            // label inside a row whose container holds the listener therefore returns the
            // container; with no listener anywhere, the topmost parent view is returned.
            while (v.getParent() instanceof View && !v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findRowWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A RecyclerView creates its child rows only during layout, so lists are measured and laid out
     * at an exact 1080x1920 before getChildAt or a row search is used.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Idles first so the dialog fragment's commit has happened and it can be found by tag. After
     * the positive button, it idles again so the entered value is applied. Text inputs live in the
     * activity's manager; the map and shift naming dialogs live in the list fragment's child
     * manager.
     */
    private static void confirmInput(FragmentManager fragmentManager, String tag, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment input = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        assertNotNull(input);
        Dialog dialog = input.getDialog();
        ((EditText) dialog.findViewById(R.id.et_input_text)).setText(text);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void saveRules(FragmentActivity activity) {
        // Waits for the save-success toast, which shows only after the server has answered the
        // save.
        activity.findViewById(R.id.tv_rules_done).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && "考勤规则修改成功".equals(latestToast()));
    }

    // ------------------------------------------------------------ rules

    @Test
    public void theCreatorSeesTheCompanyRules() throws Exception {
        loginAsCreator();
        RulesSettingActivity activity = openRules();
        View page = rulesPage(activity).shown().getView();
        // A creator sees the first-level rows for place, work times and the attendance keeper, and
        // the done button.
        assertNotNull(findRowWithText(page, "考勤地点"));
        assertNotNull(findRowWithText(page, "上下班时间"));
        assertNotNull(findRowWithText(page, "考勤员"));
        assertTrue(activity.findViewById(R.id.tv_rules_done).isShown());
    }

    @Test
    public void anEmployeeWithoutRuleRightsIsRefused() throws Exception {
        loginAsEmployee();
        final RulesSettingActivity activity = Robolectric.buildActivity(RulesSettingActivity.class).setup().get();
        // An employee without rule rights gets the failure page with the refusal message, and the
        // done button stays hidden.
        waitFor(() -> activity.findViewById(R.id.failed_page_rules_activity).isShown());
        assertEquals("你没有设置考勤权限", ((TextView) activity.findViewById(R.id.text_failed_page)).getText().toString());
        assertTrue(!activity.findViewById(R.id.tv_rules_done).isShown());
    }

    @Test
    public void editingARuleByTextInputIsSaved() throws Exception {
        loginAsCreator();
        RulesSettingActivity activity = openRules();
        RulesPage page = rulesPage(activity);
        clickRowWithText(page.shown().getView(), "上下班时间");
        // Opening the work-times row replaces the first level with a RulesListFragment, whose list
        // must be laid out before its rows can be found.
        assertTrue(page.shown() instanceof RulesListFragment);
        View list = page.shown().getView();
        layout(list);
        clickRowWithText(list, "上班时间");
        confirmInput(activity.getSupportFragmentManager(), "input_text_dialog_fragment", "08:30");
        saveRules(activity);
        // The value typed into the dialog is saved under the WORK_START key.
        assertEquals("08:30", findValue(storedRules(), "WORK_START").get("entryValue").getAsString());
    }

    @Test
    public void aCheckInPlacePickedOnTheMapIsSavedAndDrivesTheHandshake() throws Exception {
        loginAsCreator();
        // The known place is what the map's keyword search finds. The mock location is elsewhere
        // (39.90, 116.40), so saved coordinates of 39.95 and 116.30 show that the picked place,
        // not the device's location, was stored.
        KnownPlaces.add("梨园大厦", "北京市海淀区梨园路1号", "北京市", "海淀区", 39.95, 116.30);
        LocationClient.setMockLocation(39.90, 116.40, "北京市东城区", "北京市", "东城区", null, null);
        RulesSettingActivity activity = openRules();
        RulesPage page = rulesPage(activity);
        clickRowWithText(page.shown().getView(), "考勤地点");
        RulesListFragment list = (RulesListFragment) page.shown();
        list.getView().findViewById(R.id.tv_rules_header_add).performClick();
        // The name given in this dialog becomes the LOCATION entry's value, asserted at the end.
        confirmInput(list.getChildFragmentManager(), "add_map_dialog_fragment", "总部");

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CheckInLocationActivity.class.getName(), pick.getComponent().getClassName());
        final CheckInLocationActivity map = Robolectric.buildActivity(CheckInLocationActivity.class, pick).setup().get();
        // Waits until the map screen has set its keyword before the search text is typed.
        waitFor(() -> map.keyWord != null);
        final AutoCompleteTextView search = (AutoCompleteTextView) map.findViewById(R.id.suggestionAuto);
        search.setText("梨园");
        // Exactly one suggestion is expected, since the single known place is the only one to
        // match.
        waitFor(() -> search.getAdapter() != null && search.getAdapter().getCount() == 1);
        // The item listener is called directly for position 0; it is given no views, so it must
        // work from the position alone.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> "北京市海淀区梨园路1号".equals(map.currentPlace));
        // Confirming finishes the map screen with a result, which the test hands to the settings
        // activity as the system would deliver it.
        map.findViewById(R.id.bt_location).performClick();
        assertTrue(map.isFinishing());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        saveRules(activity);
        // The check-in rules endpoint must give back the picked place's coordinates (within 1e-6)
        // and address.
        JsonObject handShake = http("GET", "/pear/v1/attendance/check-ins/rules?userId=" + userId + "&corporationId=" + corporationId, token, null)
                .getAsJsonObject("data");
        assertEquals(39.95, handShake.get("latitude").getAsDouble(), 1e-6);
        assertEquals(116.30, handShake.get("longitude").getAsDouble(), 1e-6);
        assertEquals("北京市海淀区梨园路1号", handShake.get("address").getAsString());
        assertEquals("总部", findValue(storedRules(), "LOCATION").get("entryValue").getAsString());
    }

    @Test
    public void aScannedWifiChosenInTheDialogIsSaved() throws Exception {
        loginAsCreator();
        // A single scan result built field by field; the shadow WifiManager reports it as the only
        // network, so the dialog's list has exactly one row.
        ScanResult office = new ScanResult();
        office.SSID = "pear-office";
        office.BSSID = "aa:bb:cc:dd:ee:ff";
        office.capabilities = "[WPA2-PSK-CCMP][ESS]";
        office.level = -50;
        WifiManager wifi = (WifiManager) context().getSystemService(android.content.Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(office));
        RulesSettingActivity activity = openRules();
        RulesPage page = rulesPage(activity);
        clickRowWithText(page.shown().getView(), "考勤WiFi");
        page.shown().getView().findViewById(R.id.tv_rules_header_add).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView wifiList = (RecyclerView) dialog.findViewById(R.id.dialog_wifi_list);
        layout(wifiList);
        assertEquals(1, wifiList.getChildCount());
        // Ticking the row's check box and confirming saves both SSID and MAC_ADDR from this one
        // network.
        wifiList.getChildAt(0).findViewById(R.id.cb).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        saveRules(activity);
        assertEquals("pear-office", findValue(storedRules(), "SSID").get("entryValue").getAsString());
        assertEquals("aa:bb:cc:dd:ee:ff", findValue(storedRules(), "MAC_ADDR").get("entryValue").getAsString());
    }

    @Test
    public void staffPickedForTheKeeperRuleAreSaved() throws Exception {
        loginAsCreator();
        RulesSettingActivity activity = openRules();
        final RulesPage page = rulesPage(activity);
        clickRowWithText(page.shown().getView(), "考勤员");
        assertTrue(page.shown() instanceof StaffsFragment);
        final RecyclerView staffs = (RecyclerView) page.shown().getView().findViewById(R.id.recyclerView);
        // A new company's only member is the creator, so the staff list holds one item, and
        // picking it stores the creator's userId as ATTD_ADMIN.
        waitFor(() -> staffs.getAdapter().getItemCount() == 1);
        layout(staffs);
        staffs.getChildAt(0).findViewById(R.id.staff_item_container).performClick();
        assertTrue(staffs.getChildAt(0).findViewById(R.id.check_mark).getVisibility() == View.VISIBLE);
        saveRules(activity);
        assertEquals(userId, findValue(storedRules(), "ATTD_ADMIN").get("entryValue").getAsString());
    }

    // ------------------------------------------------------------ through the drawer's rules page

    /** Opens a rule of the page's first level (or a row of the list shown) and lays out the list it shows. */
    private static View openRow(MainActivity main, String row) {
        // The click can replace the shown fragment, so the view is fetched again after it and laid
        // out before it is returned.
        RulesPage page = rulesPage(main);
        clickRowWithText(page.shown().getView(), row);
        View list = page.shown().getView();
        layout(list);
        return list;
    }

    /**
     * After going back, the restored fragment's list is laid out again so its rows can be found.
     */
    private static void goBack(MainActivity main) {
        main.findViewById(R.id.back_btn_rules_setting_fragment).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        layout(rulesPage(main).shown().getView());
    }

    private static JsonObject shift(JsonArray values, String name) {
        for (JsonElement e : values) {
            JsonObject o = e.getAsJsonObject();
            // Only top-level SHIFT entries are considered, and each one's name is read from its
            // nested SHIFT_NAME entry.
            if ("SHIFT".equals(o.get("entryKey").getAsString()) && name.equals(findValue(o.getAsJsonArray("entries"), "SHIFT_NAME").get("entryValue").getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void aRuleWithNoEarlierValueIsSavedAndShownOnReopening() throws Exception {
        loginAsCreator();
        MainActivity main = openRulesPage();
        View list = openRow(main, "上下班时间");
        // LATE_ALLOW has no value in a new company; after input, the row shows 15 with the minutes
        // suffix.
        clickRowWithText(list, "允许迟到");
        confirmInput(main.getSupportFragmentManager(), "input_text_dialog_fragment", "15");
        assertNotNull(findRowWithText(list, "15分钟"));
        saveRules(main);
        assertEquals("15", findValue(storedRules(), "LATE_ALLOW").get("entryValue").getAsString());
        // A freshly opened MainActivity loads the rules from the server, so the row showing 15
        // minutes there proves the saved value is read back.
        assertNotNull(findRowWithText(openRow(openRulesPage(), "上下班时间"), "15分钟"));
    }

    @Test
    public void aNewShiftsTimesAndTwoShiftsOpenedOneAfterTheOtherAreSaved() throws Exception {
        loginAsCreator();
        MainActivity main = openRulesPage();
        // The shift list's add button opens a naming dialog in the list fragment's child manager;
        // the new shift then appears as a row of the relaid list.
        openRow(main, "班次").findViewById(R.id.tv_rules_header_add).performClick();
        confirmInput(rulesPage(main).shown().getChildFragmentManager(), "add_shift_dialog_fragment", "早班");
        layout(rulesPage(main).shown().getView());
        openRow(main, "早班");
        clickRowWithText(rulesPage(main).shown().getView(), "上班时间");
        confirmInput(main.getSupportFragmentManager(), "input_text_dialog_fragment", "06:00");
        clickRowWithText(rulesPage(main).shown().getView(), "下班时间");
        confirmInput(main.getSupportFragmentManager(), "input_text_dialog_fragment", "14:00");
        goBack(main);
        // The default shift is opened and renamed after the first shift was closed with goBack, so
        // two shifts are edited one after the other before a single save.
        clickRowWithText(openRow(main, "默认班次"), "班次名称");
        confirmInput(main.getSupportFragmentManager(), "input_text_dialog_fragment", "夜班");
        goBack(main);
        assertNotNull(findRowWithText(rulesPage(main).shown().getView(), "夜班"));
        saveRules(main);

        JsonObject early = shift(storedRules(), "早班");
        assertEquals("06:00", findValue(early.getAsJsonArray("entries"), "WORK_START").get("entryValue").getAsString());
        assertEquals("14:00", findValue(early.getAsJsonArray("entries"), "WORK_END").get("entryValue").getAsString());
        assertNotNull(shift(storedRules(), "夜班"));
        // A new rules page must list the renamed shift and show the new shift's saved start and
        // end times.
        main = openRulesPage();
        assertNotNull(findRowWithText(openRow(main, "班次"), "夜班"));
        View times = openRow(main, "早班");
        assertNotNull(findRowWithText(times, "06:00"));
        assertNotNull(findRowWithText(times, "14:00"));
    }

    @Test
    public void leavingTheRulesPageBeforeItsAnswerArrivesDoesNotThrow() throws Exception {
        loginAsCreator();
        // Destroying the activity at once means the page's answers arrive after destroy. waitFor
        // wraps any exception thrown while the main looper handles them in an AssertionError, so
        // the test fails if handling a late answer throws.
        ActivityController<MainActivity> controller = launchMain(); // the page asks version, style, then values: each answer needs the main looper
        final View done = controller.get().findViewById(R.id.tv_rules_done);
        controller.pause().stop().destroy();
        waitFor(() -> done.getVisibility() == View.VISIBLE);
    }

    // ------------------------------------------------------------ shifts and reports

    private ShiftManagerActivity openShifts() {
        final ShiftManagerActivity activity = Robolectric.buildActivity(ShiftManagerActivity.class).setup().get();
        final RecyclerView shifts = (RecyclerView) activity.findViewById(R.id.rv_shift_manager_shifts);
        // A new company is expected to list two shifts; the list is laid out once they are in, so
        // rows can be clicked.
        waitFor(() -> shifts.getAdapter() != null && shifts.getAdapter().getItemCount() == 2);
        layout(shifts);
        return activity;
    }

    @Test
    public void staffAddedToAShiftAreSavedAndReadBack() throws Exception {
        loginAsCreator();
        ShiftManagerActivity activity = openShifts();
        // The default shift's row is found by its name together with its member count of zero.
        clickRowWithText(activity.findViewById(R.id.rv_shift_manager_shifts), "默认班次（0人）");
        activity.findViewById(R.id.ll_add_staffs).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView candidates = (RecyclerView) activity.findViewById(R.id.m_rv_shift_modify);
        layout(candidates);
        candidates.getChildAt(0).findViewById(R.id.rl_add_stuff_shift).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The confirm button shows only after a candidate has been picked.
        assertTrue(activity.findViewById(R.id.m_bt_confirm_modify).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.m_bt_confirm_modify).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && "保存成功".equals(latestToast()));
        // The server's shift staff list must put the picked member in the default shift.
        JsonObject staff = http("GET", "/pear/v1/attendance/shifts/staffs?userId=" + userId + "&corporationId=" + corporationId, token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("默认班次", staff.get("shiftName").getAsString());

        // A second ShiftManagerActivity reads from the server again; its all-staff tab must show
        // the member's shift name in the personal_hour field.
        ShiftManagerActivity again = openShifts();
        again.findViewById(R.id.tv_shift_manager_all_staffs).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView all = (RecyclerView) again.findViewById(R.id.rv_stuffs_shift_list);
        layout(all);
        assertEquals("默认班次", ((TextView) all.getChildAt(0).findViewById(R.id.personal_hour)).getText().toString());
    }

    @Test
    public void theReportPageGetsTheUserInfoThroughTheBridge() throws Exception {
        loginAsCreator();
        // The "statement_choose" extra value "1" selects the personal report page and its title.
        Intent intent = new Intent(context(), AttendanceStatementActivity.class).putExtra("statement_choose", "1");
        AttendanceStatementActivity activity = Robolectric.buildActivity(AttendanceStatementActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BridgeWebView web = (BridgeWebView) activity.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://beta.example/pear/html/report/mobile/report_person.html", url);
        assertEquals("考勤数据分析", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The same URL, fetched through the proxy setting, must be served and contain the bridge
        // script's name.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(read(page.getInputStream()).contains("WebViewJavascriptBridge"));

        // Finishing the page load must make the activity send exactly one bridge message. Its
        // "data" field is itself a JSON string holding the logged-in user's id, token and company
        // id.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(1, web.getDeliveredMessages().size());
        JsonObject message = new JsonParser().parse(web.getDeliveredMessages().get(0)).getAsJsonObject();
        JsonObject user = new JsonParser().parse(message.get("data").getAsString()).getAsJsonObject();
        assertEquals(userId, user.get("userId").getAsString());
        assertEquals(token, user.get("token").getAsString());
        assertEquals(corporationId, user.get("corporationId").getAsString());
        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
