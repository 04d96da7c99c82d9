/*
 * Drives the my-attendance fragments against the test server. Each test pins the server's clock,
 * creates a user with a company and check-ins at chosen times, hosts AttendanceInfoFragment or
 * CalendarFragment in a bare FragmentActivity, and reads what the screen shows. Reading goes
 * through screen(), which re-measures and lays out the root and joins the text of every shown
 * TextView with newlines. The w480dp-h2400dp window is tall, so the RecyclerView, which only
 * creates views for rows that fit, lays out more rows at once.
 */
package com.belrivan.corp.pear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivan.corp.pear.fragment.AttendanceInfoFragment;
import com.belrivan.corp.pear.fragment.CalendarFragment;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.view.MyPieChartView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My attendance: the month's statistics, one day's check-ins, the empty month and the calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class AttendanceJobsTest extends PearTestSupport {

    /**
     * The same zone turns the chosen local time into an instant and is also the fixed clock's
     * zone, so the server reads back the hour that was given to at().
     */
    private static final ZoneId ZONE = ZoneId.systemDefault();

    // ---------------------------------------------------------------- helpers

    private void at(int month, int day, int hour, int minute) {
        // Pins the server clock in year 2026; for example, at(3, 2, 8, 50) means 2 March 2026 at
        // 08:50 local time.
        server.setClock(Clock.fixed(LocalDateTime.of(2026, month, day, hour, minute).atZone(ZONE).toInstant(), ZONE));
    }

    /** A user who logged in by SMS and created a company (at the server's current time); the app holds the login prefs. */
    private String loginWithCompany(String tel) throws Exception {
        // The code the server generated is read back with lastAuthCode and sent with the phone
        // number to log in.
        call("GET", "/identity/authcode?tel=" + tel, null, null);
        JsonObject login = call("POST", "/identity/users", null,
                "{\"tel\":\"" + tel + "\",\"authcode\":\"" + server.lastAuthCode(tel) + "\"}").getAsJsonObject("data");
        String token = login.get("token").getAsString();
        // The phone number is appended to the company name, so each phone number's company gets a
        // name of its own.
        JsonObject corp = call("POST", "/identity/corporations", token, "{\"corporationName\":\"梨子科技" + tel + "\"}")
                .getAsJsonObject("data");
        // Stores the ids from both answers under userInfo before any fragment is hosted.
        SharedPreferenceUtil.SPhelper prefs = SharedPreferenceUtil.getPreferences(context(), "userInfo");
        prefs.put("token", token);
        prefs.put("userId", login.get("userId").getAsString());
        prefs.put("corporationId", corp.get("corporationId").getAsString());
        prefs.put("corporationName", corp.get("corporationName").getAsString());
        return token;
    }

    private static void checkIn(String token, String remark) throws Exception {
        call("POST", "/attendance/check-ins", token, "{\"address\":\"北京市东城区东长安街\",\"remark\":\"" + remark
                + "\",\"longitude\":\"116.397470\",\"latitude\":\"39.908823\",\"device\":{\"deviceBrand\":\"iPhone\",\"deviceType\":\"IOS\"}}");
    }

    /**
     * executePendingTransactions runs the add at once, so the fragment's view exists when this
     * method returns and callers can look up views inside it.
     */
    private static FragmentActivity host(android.support.v4.app.Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions(); // (support 23.2.1 has no commitNow)
        return activity;
    }

    private static void texts(View v, List<String> out) {
        // Only shown TextViews count: isShown requires this view and each of its ancestors to be
        // VISIBLE and attached, so hidden tips are left out. The traversal is depth-first in child
        // order.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String screen(View root) {
        // Measures with the root's current width and height as EXACTLY specs and lays it out at
        // its current bounds, so text changed since the last layout pass is measured and placed
        // before it is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        List<String> out = new ArrayList<>();
        texts(root, out);
        return String.join("\n", out);
    }

    /**
     * Searches only the list's direct children, which are the rows currently laid out, and returns
     * the first whose shown texts contain part; if none does, the test fails.
     */
    private static View rowWithText(ViewGroup list, String part) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> t = new ArrayList<>();
            texts(list.getChildAt(i), t);
            for (String s : t) if (s.contains(part)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + part);
    }

    /** The number the 出勤率 chart (MyPieChartView of type 2) draws before its "%". */
    private static String attendanceRateChart(View v) throws Exception {
        // type and text are private fields of MyPieChartView that are read by reflection. The
        // first matching view in depth-first order wins, and null means the tree has no such
        // chart.
        if (v instanceof MyPieChartView && field("type").getInt(v) == 2) return (String) field("text").get(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = attendanceRateChart(((ViewGroup) v).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private static java.lang.reflect.Field field(String name) throws Exception {
        // getDeclaredField finds only fields declared by MyPieChartView itself, not inherited
        // ones; setAccessible lets get and getInt read private fields.
        java.lang.reflect.Field f = MyPieChartView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The first TextView under v whose text holds part. */
    private static TextView textWith(View v, String part) {
        // Unlike texts, this search ignores visibility, so it can return a TextView that is not
        // shown.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = textWith(((ViewGroup) v).getChildAt(i), part);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets answers, layout and pending data bindings (next frame) run until the screen shows the text. */
    private static void waitForText(final View root, final String text) {
        // Each check first lets delayed work run for 50 ms and then lays the screen out again, so
        // text bound in a later frame can appear between checks.
        waitFor(() -> {
            runDelayed(50);
            return screen(root).contains(text);
        });
    }

    /** A finger tap on a row of the list (the expandable manager expands/collapses groups on taps). */
    private static void tap(RecyclerView list, View row) {
        // Row coordinates are relative to the list because the row is its direct child; for
        // example, a row at left 0, width 480, top 100 and height 60 is tapped at (240, 130).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, read as a tap rather than a drag or a
        // long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets 500 ms of delayed work run before the caller reads the screen.
        runDelayed(500);
    }

    /** The month: Monday 2 March joined; 2 March on time, 3 March late (09:20), nothing since; today is Wednesday 18 March, 20:00. */
    private String storeMonth() throws Exception {
        // The clock is set before login, so the company, and with it the join date, falls on 2
        // March.
        at(3, 2, 8, 0);
        String token = loginWithCompany("13800000001");
        // On 2 March the first and last check-ins, at 08:50 and 18:10, are 9 h 20 min apart.
        at(3, 2, 8, 50);
        checkIn(token, "早上好");
        at(3, 2, 18, 10);
        checkIn(token, "");
        // On 3 March the check-ins at 09:20 and 18:30 are 9 h 10 min apart, and the 09:20 check-in
        // is the late one.
        at(3, 3, 9, 20);
        checkIn(token, "地铁晚点");
        at(3, 3, 18, 30);
        checkIn(token, "下班");
        // Nothing is checked in after 3 March, so the later weekdays up to 18 March have no
        // records.
        at(3, 18, 20, 0);
        return token;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void theStatisticPageShowsTheMonthFromTheStoredCheckIns() throws Exception {
        storeMonth();
        final List<String> range = new ArrayList<>();
        // The receiver is registered before the fragment is hosted, so it catches the head text
        // broadcast sent while the fragment loads; range keeps the broadcasts in order, and the
        // first one is asserted.
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                range.add(intent.getStringExtra("head_text_data"));
            }
        }, new IntentFilter("com.belrivan.corp.pear.set_head_text_action"));

        FragmentActivity activity = host(AttendanceInfoFragment.newInstance()); // loads on first show, no broadcast
        View root = activity.findViewById(android.R.id.content);
        // Waits for the normal-days row, then allows another second for the rest of the answer to
        // be bound.
        waitForText(root, "天正常考勤");
        runDelayed(1000);
        String screen = screen(root);

        assertEquals(" | 03月01日-31日", range.get(0));
        assertTrue(screen, screen.contains("累计工作时长：18小时30分钟"));           // 9:20 + 9:10 worked
        assertTrue(screen, screen.contains("点击记录展开"));                         // the tip, after the answer
        assertTrue(screen, screen.contains("12项考勤异常"));                         // 11 absent days + 1 late
        // The 11 absences are the 13 weekdays minus the 2 days with check-ins.
        assertTrue(screen, screen.contains("11次旷工记录"));
        assertTrue(screen, screen.contains("1项迟到/早退记录"));
        assertTrue(screen, screen.contains("考勤记录"));
        assertTrue(screen, screen.contains("2天正常考勤"));
        // The 13 days are the weekdays 2–6, 9–13 and 16–18 March; 2/13 is about 15.4%, which is
        // drawn as 15.
        assertEquals("15", attendanceRateChart(root));                                // 2 of 13 days: 15% 出勤率

        // expanding the normal group lists the two days with their first and last check-in
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        tap(list, rowWithText(list, "2天正常考勤"));
        screen = screen(root);
        // 2 March 2026 is a Monday and 3 March a Tuesday; the weekday and the date are adjacent
        // shown TextViews, hence the newline between them in screen().
        assertTrue(screen, screen.contains("星期一\n03 - 02"));
        assertTrue(screen, screen.contains("星期二\n03 - 03"));
    }

    @Test
    public void aLateRowOpensThatDaysCheckIns() throws Exception {
        // Uses the same month, in which the 09:20 check-in on 3 March is the only late one.
        storeMonth();
        FragmentActivity activity = host(AttendanceInfoFragment.newInstance());
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        waitForText(list, "1项迟到/早退记录");
        // The late group must be expanded before its day row exists among the list's children.
        tap(list, rowWithText(list, "1项迟到/早退记录"));
        String screen = screen(list);
        assertTrue(screen, screen.contains("迟到20分钟"));

        // Robolectric records the intent started by the click instead of launching it, so the next
        // lines build the activity from that intent with the extras the row really set.
        rowWithText(list, "迟到20分钟").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneDayAttandenceInfoActivity.class.getName(), next.getComponent().getClassName());

        final OneDayAttandenceInfoActivity day = Robolectric.buildActivity(OneDayAttandenceInfoActivity.class, next).setup().get();
        final View dayRoot = day.findViewById(android.R.id.content);
        // Waits for the no-more-records tip, then another 500 ms, before reading the day's screen.
        waitForText(dayRoot, "没有更多记录了");
        runDelayed(500);
        String dayScreen = screen(dayRoot);
        assertTrue(dayScreen, dayScreen.contains("3月3日 打卡记录"));
        assertTrue(dayScreen, dayScreen.contains("地铁晚点"));
        assertTrue(dayScreen, dayScreen.contains("下班"));
        assertFalse(dayScreen, dayScreen.contains("早上好")); // another day's check-in
    }

    @Test
    public void anEmptyMonthShowsNoRecords() throws Exception {
        // A fresh user whose company is created at 08:00 on 18 March and who opens the page at
        // 08:30, so the month holds no check-ins.
        at(3, 18, 8, 0);
        // This phone number differs from the one storeMonth uses, so this user has no records.
        loginWithCompany("13800000002");
        at(3, 18, 8, 30);
        FragmentActivity activity = host(AttendanceInfoFragment.newInstance());
        final View root = activity.findViewById(android.R.id.content);
        // The tip appears once the answer has arrived, even when there are no records, so it marks
        // the end of loading here.
        waitForText(root, "点击记录展开");
        runDelayed(1000);
        String screen = screen(root);
        assertTrue(screen, screen.contains("无更多记录"));
        assertTrue(screen, screen.contains("累计工作时长：0分钟"));
        // A month without records shows none of the group rows.
        assertFalse(screen, screen.contains("正常考勤"));
        assertFalse(screen, screen.contains("旷工记录"));
        assertFalse(screen, screen.contains("考勤异常"));
    }

    @Test
    public void theCalendarShowsThisMonthWithTodaySelected() {
        // No clock is set here: the expected date comes from CalendarDay.today(), the device's
        // date, not from the server clock.
        FragmentActivity activity = host(CalendarFragment.newInstance());
        MaterialCalendarView calendar = (MaterialCalendarView) activity.findViewById(R.id.calendarView);
        assertNotNull(calendar);
        CalendarDay today = CalendarDay.today();
        assertEquals(today, calendar.getSelectedDate());
        // the month title: light on the page's dark ground
        assertEquals(Color.WHITE, textWith(calendar, String.valueOf(today.getYear())).getCurrentTextColor());
        // Month and year are compared through the same CalendarDay API, so the check does not
        // depend on how months are numbered.
        assertEquals(today.getMonth(), calendar.getCurrentDate().getMonth());
        assertEquals(today.getYear(), calendar.getCurrentDate().getYear());
    }
}
