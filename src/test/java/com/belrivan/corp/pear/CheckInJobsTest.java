/*
 * Exercises the check-in page, CheckInFragment, against the test server under Robolectric. Before
 * each test, a user logs in over HTTP and creates a company. That user is stored in the userInfo
 * prefs, gets the device id device-A, and is given a mock location 0.0005° north of the company.
 * Tests host the fragment in a plain AppCompatActivity and wait until the application reports the
 * location ready and no refresh is running. They then press buttons, answer dialogs, and compare
 * the list's rows with the server's records for the day. After each test, the fragment's isAlive
 * flag is cleared and the mock location is removed.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean;
import com.belrivan.corp.pear.fragment.CheckInFragment;
import com.belrivan.corp.pear.fragment.PinnedMessageFragment;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Page 0: location handshake, check-in (button, device dialogs), today's records, header cards, remark, heartbeat, map. */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobsTest extends PearTestSupport {

    /** A plain host, as MainActivity hosts page 0. */
    public static class Host extends AppCompatActivity {
    }

    /**
     * The mock location lies 0.0005° of latitude north of this point; one degree of latitude is
     * about 111 km, so that is about 55 m, the distance the status card shows.
     */
    static final double COMPANY_LAT = 39.908823, COMPANY_LNG = 116.397470;

    /**
     * Filled by signIn; JUnit makes a new instance for each test, so token is null until the login
     * answer is read, and http sends no token header on the first two requests.
     */
    String token, userId, corporationId;
    Host host;
    /**
     * Set by openPage; leave only touches it when a test opened the page.
     */
    CheckInFragment fragment;

    @Before
    public void signIn() throws Exception {
        // The fields the tests read (locationReady, checkInRange, location) are static on
        // AttendanceApplication, so they are reset before each test.
        AttendanceApplication.resetState();
        http("GET", "/pear/v1/identity/authcode?tel=13800000001", null);
        JsonObject login = http("POST", "/pear/v1/identity/users",
                "{\"tel\":\"13800000001\",\"authcode\":\"" + server.lastAuthCode("13800000001") + "\"}");
        token = login.getAsJsonObject("data").get("token").getAsString();
        userId = login.getAsJsonObject("data").get("userId").getAsString();
        corporationId = http("POST", "/pear/v1/identity/corporations", "{\"corporationName\":\"梨子科技\"}")
                .getAsJsonObject("data").get("corporationId").getAsString();
        SharedPreferenceUtil.SPhelper prefs = SharedPreferenceUtil.getPreferences(context(), "userInfo");
        prefs.putStringValue("token", token);
        prefs.putStringValue("userId", userId);
        prefs.putStringValue("corporationId", corporationId);
        // device-A is the id that checkInOnServer sends; the change-device test overwrites
        // ANDROID_ID with device-B.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "device-A");
        LocationClient.setMockLocation(COMPANY_LAT + 0.0005, COMPANY_LNG, "北京市东城区东长安街1号",
                "北京市", "东城区", "东长安街", "1号");
    }

    @After
    public void leave() throws Exception {
        if (fragment != null) {
            // isAlive is a private field, so it is set through reflection.
            Field alive = CheckInFragment.class.getDeclaredField("isAlive");
            alive.setAccessible(true);
            alive.set(fragment, false);
        }
        // LocationClient's mock location is static, so it is cleared here to keep it out of the
        // next test.
        LocationClient.clearMockLocation();
    }

    // ---------------------------------------------------------------- helpers

    JsonObject http(String method, String path, String body) throws Exception {
        // The URL names the beta host, but the connection goes through an HTTP proxy at the test
        // server's local port, so the server receives each request with its absolute URL.
        HttpURLConnection c = (HttpURLConnection) new URL("http://beta.example" + path)
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port())));
        c.setRequestMethod(method);
        // The token header is sent only after signIn has stored a token.
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Responses with status 400 or above are read from the error stream, so their JSON body is
        // parsed instead of getInputStream throwing.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads until read returns -1 at the end of the stream; the body is decoded as UTF-8 and
        // must be a JSON object, or parsing fails.
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new JsonParser().parse(buf.toString("UTF-8")).getAsJsonObject();
    }

    /** A check-in made on the server by this user's bound device. */
    void checkInOnServer() throws Exception {
        // Posts a bound-device check-in (isBindDevice Y, isChangeDevice N) from device-A at the
        // company's exact position, so each call adds one record to today's count.
        http("POST", "/pear/v1/attendance/check-ins", "{\"corporationId\":\"" + corporationId + "\",\"address\":\"东长安街1号\","
                + "\"isBindDevice\":\"Y\",\"isChangeDevice\":\"N\",\"longitude\":\"" + COMPANY_LNG + "\",\"latitude\":\""
                + COMPANY_LAT + "\",\"device\":{\"deviceId\":\"device-A\",\"deviceType\":\"ANDROID\"}}");
    }

    JsonObject todayOnServer() throws Exception {
        // Page 1 with size 50 covers every record these tests create (13 at most); the answer's
        // page object holds todayCount and records.
        return http("GET", "/pear/v1/attendance/check-ins?userId=" + userId + "&corporationId=" + corporationId
                + "&pageNum=1&pageSize=50", null).getAsJsonObject("page");
    }

    void openPage() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        fragment = CheckInFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
    }

    void openPageAndWaitForHandshake() {
        openPage();
        // Most tests start from this state: the location handshake has finished and no records
        // refresh is running.
        waitFor(() -> AttendanceApplication.locationReady && !recordsLoading());
    }

    boolean recordsLoading() {
        // Returns false when the layout has no refresh view, so the wait can still finish.
        return fragment.getView().findViewById(R.id.srl_main_drag_refresh) != null
                && ((android.support.v4.widget.SwipeRefreshLayout) fragment.getView().findViewById(R.id.srl_main_drag_refresh)).isRefreshing();
    }

    View attendanceButton() {
        return fragment.getView().findViewById(R.id.iv_attendance);
    }

    RecyclerView list() {
        RecyclerView rv = (RecyclerView) fragment.getView().findViewById(R.id.rv_records);
        // Measures and lays out at exactly 480×8000 px, so the RecyclerView binds every row that
        // fits in 8000 px and findViewHolderForAdapterPosition returns holders for those rows, not
        // only for a phone-sized window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Appends each TextView's text followed by '|', shown or not; for example, a count
        // TextView reading 12 gives 12|, which lets assertions match a whole value at its end.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Texts of the rows of the list, one string per adapter position. */
    String row(int position) {
        RecyclerView.ViewHolder h = list().findViewHolderForAdapterPosition(position);
        // An unbound position gives an empty string rather than null, so contains checks on it
        // simply fail.
        return h == null ? "" : texts(h.itemView);
    }

    String allRows() {
        StringBuilder sb = new StringBuilder();
        // list() is called on each pass, so the 480×8000 layout runs again before every row is
        // read.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) sb.append(row(i));
        return sb.toString();
    }

    int countRows(int viewType) {
        RecyclerView.Adapter a = list().getAdapter();
        int n = 0;
        // In the tests below, view type 2 counts check-in record rows and view type 3 counts the
        // blank no-check-in card.
        for (int i = 0; i < a.getItemCount(); i++) if (a.getItemViewType(i) == viewType) n++;
        return n;
    }

    static String latestToast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast with a custom view is read from its TextViews and a plain toast from its text;
        // when there is no toast, this returns an empty string.
        return t == null ? "" : t.getView() != null ? texts(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    void answer(String message, boolean yes) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        // Fails unless the latest dialog shows message; the dialog must be a support AlertDialog
        // for the cast that follows.
        assertTrue(texts(d.getWindow().getDecorView()).contains(message));
        ((AlertDialog) d).getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void handshakeInRangeEnablesTheButtonAndFillsTheHeader() {
        openPageAndWaitForHandshake();
        waitFor(() -> attendanceButton().isEnabled());
        String header = row(0);
        // Accepts either the full 09:00–18:00 shift text or any text starting with the shift
        // label, and either the workday or the holiday marker.
        assertTrue(header, header.contains("上班 09:00 下班 18:00") || header.contains("上班 "));
        assertTrue(header, header.contains("上班|") || header.contains("放假|"));
        // The check-in range is 500 m, and the 55 m offset set in signIn lies inside it.
        assertEquals(500.0, AttendanceApplication.checkInRange, 0.1);
        // the status card: the company's address (the user's, once located again) and the distance, 55 m
        waitFor(() -> allRows().matches("(?s).*东长安街(1号)?，距离公司55米.*"));
        // an empty day: the blank "no check-in" card
        assertEquals(1, countRows(3));
        // Nothing is checked in yet, so there is one blank card and no record rows.
        assertEquals(0, countRows(2));
    }

    @Test
    public void outsideTheRangeTheButtonStaysOff() throws Exception {
        // 0.02° of latitude is about 2.2 km north, well outside the 500 m range.
        LocationClient.setMockLocation(COMPANY_LAT + 0.02, COMPANY_LNG, "北京市东城区王府井", "北京市", "东城区", "王府井", "2号");
        openPageAndWaitForHandshake();
        assertFalse(attendanceButton().isEnabled());
        // The server confirms that no check-in was made.
        assertEquals(0, todayOnServer().get("todayCount").getAsInt());
    }

    @Test
    public void checkInOnANewDeviceAsksToBindItThenAddsTheRecord() throws Exception {
        openPageAndWaitForHandshake();
        waitFor(() -> attendanceButton().isEnabled());
        // With no earlier check-in on the server, the click leads to the bind question answered
        // below.
        attendanceButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        answer("是否绑定该设备？", true);
        waitFor(() -> countRows(2) == 1);
        assertTrue(latestToast().contains("打卡成功"));
        // The header's count TextView now reads 1, and the blank card has been replaced by the
        // record row.
        assertTrue(row(0).contains("1|"));
        assertEquals(0, countRows(3));
        JsonObject page = todayOnServer();
        assertEquals(1, page.get("todayCount").getAsInt());
        // the position is sent as it is: longitude and latitude in their places
        JsonObject record = page.getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals(COMPANY_LNG, record.get("longitude").getAsDouble(), 1e-6);
        assertEquals(COMPANY_LAT + 0.0005, record.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void checkInOnAnotherDeviceAsksToChangeIt() throws Exception {
        // The server's record is made with device-A, and ANDROID_ID then becomes device-B before
        // the page opens, so the phone differs from the device that checked in before.
        checkInOnServer();
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "device-B");
        openPageAndWaitForHandshake();
        waitFor(() -> countRows(2) == 1);
        // The failure message prints the range and the location, so a failing run shows why the
        // button stayed off.
        assertTrue("" + AttendanceApplication.checkInRange + " " + AttendanceApplication.location, attendanceButton().isEnabled());
        attendanceButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        answer("是否更换设备？", true);
        // The new record plus the earlier one give two rows and a server count of 2.
        waitFor(() -> countRows(2) == 2);
        assertEquals(2, todayOnServer().get("todayCount").getAsInt());
    }

    @Test
    public void todaysRecordsLoadByPagesAndRefresh() throws Exception {
        // Twelve records is more than the 10 rows of the first page asserted below.
        for (int i = 0; i < 12; i++) checkInOnServer();
        openPageAndWaitForHandshake();
        waitFor(() -> countRows(2) == 10);
        assertTrue(row(0).contains("12|"));
        // scroll to the end with a drag: the next page is loaded
        RecyclerView rv = list();
        View drl = fragment.getView().findViewById(R.id.srl_main_drag_refresh);
        // An upward drag (y 400 to 100) on the refresh layout, a scroll to the last position and
        // an idle of the main looper bring the list to its end; list() then lays it out again so
        // the rows of the next page are bound.
        drl.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        drl.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list();
        waitFor(() -> countRows(2) == 12);
        // pull to refresh after another check-in elsewhere
        checkInOnServer();
        // onRefresh is called directly in place of a pull gesture; the list starts again from one
        // page of 10 rows, and the header count is now 13.
        fragment.onRefresh();
        waitFor(() -> countRows(2) == 10 && row(0).contains("13|"));
    }

    @Test
    public void tappingHeaderValuesShowsCardsThatSwipeAway() {
        openPageAndWaitForHandshake();
        View header = list().findViewHolderForAdapterPosition(0).itemView;
        // Each header value adds a card at position 1: first the count card, then the rule card,
        // which pushes the count card down instead of replacing it.
        header.findViewById(R.id.checkin_count).performClick();
        assertTrue(row(1), row(1).contains("今天打卡0次"));
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkin_rule).performClick();
        assertTrue(row(1), row(1).contains("班次为上班 "));
        assertTrue(texts(list()).contains("今天打卡0次"));
        // swipe the rule card away
        com.belrivan.corp.pear.adapter.CheckInRecordsRecyclerViewAdapter adapter = adapterOf();
        // onSwipeItem at position 1 returns the swipe's action; performAction followed by an idle
        // of the main looper removes the rule card and leaves the count card.
        adapter.onSwipeItem(list().findViewHolderForAdapterPosition(1), 1, 2).performAction();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(allRows().contains("班次为"));
        assertTrue(allRows().contains("今天打卡0次"));
    }

    com.belrivan.corp.pear.adapter.CheckInRecordsRecyclerViewAdapter adapterOf() {
        try {
            // recordsAdapter is a private field read by reflection; any failure becomes an
            // AssertionError, so the test fails with the cause attached.
            Field f = CheckInFragment.class.getDeclaredField("recordsAdapter");
            f.setAccessible(true);
            return (com.belrivan.corp.pear.adapter.CheckInRecordsRecyclerViewAdapter) f.get(fragment);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void swipingARecordTakesARemark() throws Exception {
        checkInOnServer();
        openPageAndWaitForHandshake();
        waitFor(() -> countRows(2) == 1);
        int position = -1;
        RecyclerView.Adapter a = list().getAdapter();
        // Finds the record row's position by its view type, because the header and cards come
        // before it.
        for (int i = 0; i < a.getItemCount(); i++) if (a.getItemViewType(i) == 2) position = i;
        com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction swipe =
                adapterOf().onSwipeItem(list().findViewHolderForAdapterPosition(position), position, 2);
        // performAction and slideAnimationEnd complete the swipe without animating it; idling the
        // main looper then lets the pinned remark fragment be added, so it can be found by its
        // tag.
        swipe.performAction();
        swipe.slideAnimationEnd();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PinnedMessageFragment pinned = (PinnedMessageFragment) host.getSupportFragmentManager().findFragmentByTag("pinned_message_fragment");
        assertNotNull(pinned);
        ((EditText) pinned.getView().findViewById(R.id.et_remark)).setText("外出拜访客户");
        // The remark must reach both the list and the server's record.
        pinned.getView().findViewById(R.id.btn_remark).performClick();
        waitFor(() -> texts(list()).contains("外出拜访客户"));
        assertEquals("外出拜访客户", todayOnServer().getAsJsonArray("records").get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void inRangeTheHeartbeatIsSent() throws Exception {
        long period = com.belrivan.corp.pear.fragment.CheckInFragment$TimerThread.heartbeatPeriod;
        // Shortened to 1000 ms so a heartbeat is sent within the wait; it is a static field, so it
        // is restored in finally for the other tests.
        com.belrivan.corp.pear.fragment.CheckInFragment$TimerThread.heartbeatPeriod = 1000L;
        try {
            openPageAndWaitForHandshake();
            waitFor(() -> attendanceButton().isEnabled());
            waitFor(() -> server.backend().heartBeatCount() > 0);
        } finally {
            com.belrivan.corp.pear.fragment.CheckInFragment$TimerThread.heartbeatPeriod = period;
        }
    }

    @Test
    public void checkInOnTheMapComesBackAsARecord() throws Exception {
        openPageAndWaitForHandshake();
        fragment.getView().findViewById(R.id.iv_positionView).performClick();
        // The map is opened for a result; Robolectric records the intent, and the test builds
        // MapActivity from it.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        final MapActivity map = Robolectric.buildActivity(MapActivity.class, started).setup().get();
        // Waits for both an enabled check-in button and a non-empty distance text before the texts
        // are checked.
        waitFor(() -> map.findViewById(R.id.iv_map_attendance).isEnabled()
                && ((TextView) map.findViewById(R.id.tv_map_distance_info)).getText().length() > 0);
        assertTrue(((TextView) map.findViewById(R.id.tv_map_distance_info)).getText().toString().contains("在考勤范围内"));
        assertTrue(((TextView) map.findViewById(R.id.tv_map_company_info)).getText().toString().contains("北京市东城区东长安街"));
        map.findViewById(R.id.iv_map_attendance).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        answer("是否绑定该设备？", true);
        // After the check-in, the map finishes itself with RESULT_OK, as asserted next.
        waitFor(map::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // Robolectric does not route the map's result back on its own, so the recorded result is
        // delivered to the host, after which the record row appears.
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        waitFor(() -> countRows(2) == 1);
        assertTrue(latestToast().contains("打卡成功"));
        assertEquals(1, todayOnServer().get("todayCount").getAsInt());
    }
}
