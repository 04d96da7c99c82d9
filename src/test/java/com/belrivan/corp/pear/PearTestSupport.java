package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivan.corp.pear.fragment.LoginAndRegisterFragmentSecond;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.squareup.okhttp.ConnectionPool;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import pear.backend.PearServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in backend on a loopback port, reached through the JVM's HTTP proxy
 * setting as the app's own hosts, and a wait that lets the main looper run until the app has done its part.
 */
public abstract class PearTestSupport {

    /**
     * Made afresh for each test and stopped after it, so no state on the server carries over
     * between tests.
     */
    protected PearServer server;

    @Before
    public void startServer() throws Exception {
        // The proxy setting comes first, so every request the app or a helper sends to its hosts
        // reaches this server.
        server = PearServer.start().useAsProxy();
        // the app's preference helpers keep the first context they saw: point them at this test's application
        Field helper = SharedPreferenceUtil.class.getDeclaredField("helper");
        helper.setAccessible(true);
        // Cleared so that no helper made for an earlier test's application carries over into this
        // one.
        helper.set(null, null);
        Field userInfoContext = PearUserInfoUtil.class.getDeclaredField("context");
        userInfoContext.setAccessible(true);
        userInfoContext.set(null, context());
    }

    @After
    public void stopServer() {
        server.stop();
        PearServer.clearProxy();
        // Pooled OkHttp connections still point at the stopped server's port; evicting them keeps
        // the next test from reusing one.
        ConnectionPool.getDefault().evictAll();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Ten seconds at about 20 ms a round: some 500 looper runs at most before the wait fails.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Runs answers already posted to the main looper before the condition is checked.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // A failing condition, or a callback that throws while the looper idles, ends the test
            // as an assertion error rather than as a timeout.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Lets delayed main-looper work (postDelayed) run. */
    protected static void runDelayed(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Calls the stand-in's API (under http://beta.example/pear/v1) as the app does: JSON as text/plain, the token header. */
    protected static JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://beta.example/pear/v1" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "text/plain");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // Error statuses still carry a JSON body; reading the error stream lets callers check it
        // instead of catching an IOException.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
    }

    /**
     * Runs the main looper task by task with the clock moving on: MainActivity's pull-to-refresh header scrolls by
     * re-posting itself at once until its Scroller's time is up, which a plain idle never reaches.
     */
    protected static void pump(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // E.g. uptime 1000 and millis 300: tasks run one by one until the clock reaches 1300.
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            Duration next = looper.getNextScheduledTaskTime();
            // Zero means nothing is queued; a task due after the end is not run, and the clock
            // only moves to the end.
            if (next.toMillis() == 0 || next.toMillis() > end) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
                looper.idle();
                return;
            }
            looper.runOneTask();
            // One millisecond per task lets the re-posting header see time pass and stop.
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    /** Sets the pager factory's pages, which live as long as the process; all null: its own pages, as a new process makes them. */
    protected static void pages(Fragment[] fragments) throws Exception {
        Field pages = Class.forName("com.belrivan.corp.pear.adapter.MainActivityViewPagerAdapter$FragmentFactory")
                .getDeclaredField("fragments");
        pages.setAccessible(true);
        // The field is static, so the array stays for every later test in the process unless it is
        // set again.
        pages.set(null, fragments);
    }

    /**
     * MainActivity started by the intent. Its drawer header scrolls at once, as with a phone's animations off: it
     * scrolls by re-posting itself until its Scroller's time is up, and Robolectric's own idles hold the clock.
     */
    protected static ActivityController<MainActivity> openMain(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).create();
        // Set after create, when the frame exists, and before start and resume can scroll the
        // header.
        main.get().mPtrFrame.setDurationToClose(0);
        main.get().mPtrFrame.setDurationToCloseHeader(0);
        return main.start().postCreate(null).resume().visible();
    }

    /** The guide's phone login button opens the login screen (first fragment). */
    protected static LoginAndRegisterActivity openPhoneLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_login).performClick();
        // The guide's click only records the intent; the login activity is then built from it by
        // hand.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginAndRegisterActivity.class, next).setup().get();
    }

    /** Types the phone number, asks for the SMS code, types the code the SMS brings and logs in. */
    protected void phoneLogin(LoginAndRegisterActivity login, String tel) {
        type(login, R.id.et_phone_number, tel);
        click(login, R.id.rl_get_auth_code);
        // The code is asked for off the main thread; both the server's record and the toast must
        // be in before the code is typed.
        waitFor(() -> server.lastAuthCode(tel) != null && "验证码已发送".equals(lastToast()));
        type(login, R.id.et_auth_code, server.lastAuthCode(tel));
        click(login, R.id.ll_complete);
    }

    /** The company step's "join" link opens the join dialog. */
    protected static DialogFragment openJoin(LoginAndRegisterActivity login) {
        click(login, R.id.tv_join_corp);
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("join_company_fragment");
    }

    /** Taps "scan" in the join dialog (the scanner opens) and hands back what the scanner read, as the library does. */
    protected static void scan(LoginAndRegisterActivity login, DialogFragment join, String text) {
        join.getDialog().findViewById(R.id.linear_par_scan_code).performClick();
        // Lets the click's work run, so the scanner's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent scanner = shadowOf(login).getNextStartedActivity();
        assertEquals(XQCaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // Builds the result intent the scanner library returns for a read QR code.
        Intent result = CaptureManager.resultIntent(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null), null);
        shadowOf(login).receiveResult(scanner, Activity.RESULT_OK, result);
    }

    protected static boolean onCompanyStep(LoginAndRegisterActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.fl_holder_login_and_register) instanceof LoginAndRegisterFragmentSecond;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown; the text is read from the app's own toast layout.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_showtoast)).getText().toString();
    }
}
