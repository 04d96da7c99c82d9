/*
 * Drives the login and registration screens under Robolectric against a backend that LoginSeeds
 * seeds and reads back, then checks three things: which screen starts next, what lands in the
 * "userInfo" preferences, and what the server recorded. Each test builds its start state through
 * LoginSeeds (users, companies, WeChat open ids), drives views by id, waits for asynchronous
 * replies and asserts on the next started intent. WeChat tests begin at the guide's button, answer
 * the pending request through WXAPIFactory with consent, refusal or cancel, and rebuild the
 * aliased entry activity from the answer intent. The private helpers at the end share the
 * preference file and next-activity lookups across the tests.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivan.corp.pear.fragment.ShowQrcodeDialogFragment;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.wxapi.WXEntryActivity;
import com.belrivan.corp.pear.zxing.BitmapLuminanceSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import pear.backend.LoginSeeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and registration: phone + SMS code, WeChat, creating a company, joining one by its QR, showing the QR. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends PearTestSupport {

    /**
     * The number of the user who logs in; in the QR tests this user starts with no company.
     */
    private static final String TEL = "13800000001";
    /**
     * A second number, used only to own a company that TEL then joins.
     */
    private static final String OWNER = "13900000009";

    // ---------------------------------------------------------------- phone login

    @Test
    public void phoneLoginOfANewUserGoesOnToTheCompanyStep() {
        LoginAndRegisterActivity login = openPhoneLogin();
        phoneLogin(login, TEL);
        waitFor(() -> onCompanyStep(login));
        // The token and userId saved locally must equal the ones the server issued for TEL, so the
        // login reply was stored.
        assertEquals(LoginSeeds.token(server, TEL), pref("token"));
        assertEquals(LoginSeeds.userId(server, TEL), pref("userId"));
        // A user with no company stays on this activity, so nothing was started.
        assertNull(nextActivity(login));
    }

    @Test
    public void phoneLoginOfAUserWithACompanyOpensTheMainScreen() {
        // LoginSeeds.user returns the new user's token, which company uses to create a company
        // owned by that user before any login happens.
        LoginSeeds.company(server, LoginSeeds.user(server, TEL, null), "梨子科技");
        LoginAndRegisterActivity login = openPhoneLogin();
        phoneLogin(login, TEL);
        // With a company, the login screen finishes itself, so isFinishing marks the end of the
        // asynchronous flow.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextActivity(login));
        assertEquals(LoginSeeds.token(server, TEL), pref("token"));
        assertEquals("梨子科技", pref("corporationName"));
        // The user who created the seeded company is stored as corp_admin.
        assertEquals("corp_admin", pref("position"));
    }

    @Test
    public void phoneLoginRefusesAnEmptyOrMalformedNumberOrCode() {
        LoginAndRegisterActivity login = openPhoneLogin();
        TextView phoneError = (TextView) login.findViewById(R.id.tv_login_and_register_error_phone);
        TextView codeError = (TextView) login.findViewById(R.id.tv_login_and_register_error_code);
        // Requesting a code with the phone field still empty must set the phone error text.
        click(login, R.id.rl_get_auth_code);
        assertEquals("手机号不能为空", phoneError.getText().toString());
        // Five digits fail the number's format check.
        type(login, R.id.et_phone_number, "12345");
        click(login, R.id.rl_get_auth_code);
        assertEquals("手机号格式不正确", phoneError.getText().toString());
        type(login, R.id.et_phone_number, TEL);
        // With a valid number typed, completing with an empty code sets the code error, so the
        // phone check has passed.
        click(login, R.id.ll_complete);
        assertEquals("验证码不能为空", codeError.getText().toString());
        type(login, R.id.et_auth_code, "12");
        click(login, R.id.ll_complete);
        assertEquals("验证码格式不正确", codeError.getText().toString());
        // None of the refused attempts made the server send a code, so none is recorded for TEL.
        assertNull(server.lastAuthCode(TEL));
        // a well-formed code that was never sent: the server refuses it
        type(login, R.id.et_auth_code, "123456");
        click(login, R.id.ll_complete);
        // The server's refusal comes back asynchronously as a toast, hence the wait rather than a
        // direct check.
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNull(LoginSeeds.token(server, TEL));
        assertNull(pref("token"));
        assertNull(nextActivity(login));
    }

    // ---------------------------------------------------------------- WeChat login

    @Test
    public void weChatLoginOfANewUserGoesToPhoneLoginWhichBindsTheWeChatAccount() {
        // The code given to consent is "wx-" followed by the open id, and the entry activity is
        // expected to store that open id (o_new here) locally.
        Activity entry = weChatConsent("wx-o_new");
        waitFor(entry::isFinishing);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());
        // No err extra means the login screen opens for plain phone login, not at the company
        // step.
        assertNull(next.getStringExtra("err"));
        assertEquals("o_new", pref("openId"));
        // The login screen is built from the started intent, so it sees the extras the entry
        // activity set.
        LoginAndRegisterActivity login = Robolectric.buildActivity(LoginAndRegisterActivity.class, next).setup().get();
        phoneLogin(login, TEL);
        waitFor(() -> onCompanyStep(login));
        // Logging in by phone after WeChat binds the stored open id to the phone user on the
        // server.
        assertEquals("o_new", LoginSeeds.openId(server, TEL));
    }

    @Test
    public void weChatLoginOfAKnownUserWithoutACompanyGoesToTheCompanyStep() {
        // The user already exists with this open id but has no company.
        LoginSeeds.user(server, TEL, "o_known");
        Activity entry = weChatConsent("wx-o_known");
        waitFor(entry::isFinishing);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The err extra "completeRegister" makes the login screen open at the company step; the
        // company-add row in MainJobsTest sends the same value.
        assertEquals("completeRegister", next.getStringExtra("err"));
        assertEquals(LoginSeeds.token(server, TEL), pref("token"));
        assertEquals(LoginSeeds.userId(server, TEL), pref("userId"));
        LoginAndRegisterActivity login = Robolectric.buildActivity(LoginAndRegisterActivity.class, next).setup().get();
        // Runs the pending main-looper tasks, since the company step is asserted directly rather
        // than waited for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onCompanyStep(login));
    }

    @Test
    public void weChatLoginOfAUserWithACompanyOpensTheMainScreen() {
        // The user is seeded with both an open id and a company, so WeChat login alone is enough.
        LoginSeeds.company(server, LoginSeeds.user(server, TEL, "o_staff"), "梨子科技");
        Activity entry = weChatConsent("wx-o_staff");
        waitFor(entry::isFinishing);
        assertEquals(MainActivity.class.getName(), nextActivity(entry));
        assertEquals(LoginSeeds.token(server, TEL), pref("token"));
        assertEquals(LoginSeeds.userId(server, TEL), pref("userId"));
        assertEquals("梨子科技", pref("corporationName"));
    }

    @Test
    public void weChatRefusedOrCancelledLogsNobodyIn() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_login_wx).performClick();
        // Refusal answers the pending request; the guide then starts the entry activity with that
        // answer.
        WXAPIFactory.refuse();
        Activity entry = entry(shadowOf(guide).getNextStartedActivity());
        // The entry activity has already finished once setup returns, so no wait is needed.
        assertTrue(entry.isFinishing());
        assertEquals("用户未授权", lastToast());
        guide.findViewById(R.id.btn_login_wx).performClick();
        WXAPIFactory.cancel();
        entry = entry(shadowOf(guide).getNextStartedActivity());
        assertTrue(entry.isFinishing());
        assertEquals("取消微信登录", lastToast());
        // Only the cancelled attempt's next start is checked; neither attempt leaves a token.
        assertNull(nextActivity(entry));
        assertNull(pref("token"));
    }

    // ---------------------------------------------------------------- create a company

    @Test
    public void creatingACompanyOpensTheMainScreenWithTheNewCompany() {
        LoginAndRegisterActivity login = signedUpOnTheCompanyStep(TEL);
        type(login, R.id.et_company, "梨子科技");
        click(login, R.id.btn_complete_create_corp);
        // The create reply arrives asynchronously; the stored corporationId marks its end.
        waitFor(() -> pref("corporationId") != null);
        assertEquals(MainActivity.class.getName(), nextActivity(login));
        assertEquals("梨子科技", pref("corporationName"));
        assertEquals("corp_admin", pref("position"));
        // LoginSeeds.companies lists each company of the user, with " (admin)" after those the
        // user administers, as this value and the join tests' plain names show.
        assertEquals(Collections.singletonList("梨子科技 (admin)"), LoginSeeds.companies(server, TEL));
    }

    @Test
    public void anEmptyCompanyNameIsRefused() {
        LoginAndRegisterActivity login = signedUpOnTheCompanyStep(TEL);
        // With et_company left empty, the create action must be refused with a toast.
        click(login, R.id.ll_complete_create_corp);
        waitFor(() -> "公司名称不能为空".equals(lastToast()));
        assertNull(nextActivity(login));
        assertNull(pref("corporationId"));
        // The server holds no company for TEL, so the refusal happened before any request was
        // sent.
        assertTrue(LoginSeeds.companies(server, TEL).isEmpty());
    }

    // ---------------------------------------------------------------- join a company by its QR

    @Test
    public void scanningTheCompanyQrJoinsTheCompany() {
        // LoginSeeds.company returns the company's code; put after the company-QR URL prefix, it
        // forms the text the app accepts as a company QR.
        String code = LoginSeeds.company(server, LoginSeeds.user(server, OWNER, null), "梨子科技");
        LoginAndRegisterActivity login = signedUpOnTheCompanyStep(TEL);
        DialogFragment join = openJoin(login);
        scan(login, join, "http://beta.example/pear/" + code);
        waitFor(() -> pref("corporationId") != null);
        assertEquals(MainActivity.class.getName(), nextActivity(login));
        assertEquals("梨子科技", pref("corporationName"));
        // Joining by QR makes the user an employee, unlike creating a company, which makes the
        // user corp_admin.
        assertEquals("employee", pref("position"));
        assertEquals(Collections.singletonList("梨子科技"), LoginSeeds.companies(server, TEL));
    }

    @Test
    public void aScanOfAnotherQrOrAnUnknownCompanyIsRefused() {
        LoginAndRegisterActivity login = signedUpOnTheCompanyStep(TEL);
        DialogFragment join = openJoin(login);
        // A URL without the company prefix is refused locally, so its toast is checked without
        // waiting.
        scan(login, join, "http://www.example.com/hello");
        assertEquals("您扫描的不是公司二维码", lastToast());
        // A well-formed company URL with an unknown code goes to the server, so its refusal is
        // waited for.
        scan(login, join, "http://beta.example/pear/NOSUCHCO");
        waitFor(() -> "二维码无效或公司不存在".equals(lastToast()));
        assertNull(nextActivity(login));
        assertNull(pref("corporationId"));
        assertTrue(LoginSeeds.companies(server, TEL).isEmpty());
    }

    // ---------------------------------------------------------------- show the company QR

    @Test
    public void theCompanyQrShownByTheOwnerJoinsWhoScansIt() throws Exception {
        // the owner's phone shows the company QR (as the department list's add-staff button does)
        String ownerToken = LoginSeeds.user(server, OWNER, null);
        LoginSeeds.company(server, ownerToken, "梨子科技");
        // The dialog fetches the QR as the logged-in user, so the owner's token and userId must be
        // in preferences before it is shown.
        prefs().putStringValue("token", ownerToken);
        prefs().putStringValue("userId", LoginSeeds.userId(server, OWNER));
        ActivityController<AppCompatActivity> hostController = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompat widgets need an AppCompat theme to be
        // inflated.
        hostController.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = hostController.setup().get();
        ShowQrcodeDialogFragment dialog = new ShowQrcodeDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "showQrcodeDialogFragment");
        // The image view becomes visible only once the QR is loaded, so both the dialog and that
        // visibility are waited for.
        waitFor(() -> dialog.getDialog() != null
                && dialog.getDialog().findViewById(R.id.iv_dialog_qrcode).getVisibility() == View.VISIBLE);
        ImageView qr = (ImageView) dialog.getDialog().findViewById(R.id.iv_dialog_qrcode);
        Bitmap picture = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Decoding the shown bitmap with ZXing checks the text the picture really holds and feeds
        // that exact text to the scan below.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(picture)))).getText();
        // a new user's phone scans it on the company step
        prefs().clear();
        LoginAndRegisterActivity login = signedUpOnTheCompanyStep(TEL);
        scan(login, openJoin(login), text);
        waitFor(() -> pref("corporationId") != null);
        assertEquals(MainActivity.class.getName(), nextActivity(login));
        assertEquals(Arrays.asList("梨子科技"), LoginSeeds.companies(server, TEL));
    }

    // ---------------------------------------------------------------- the user's steps

    /** A new user logged in by phone, now on the create-or-join company step. */
    private LoginAndRegisterActivity signedUpOnTheCompanyStep(String tel) {
        LoginAndRegisterActivity login = openPhoneLogin();
        phoneLogin(login, tel);
        waitFor(() -> onCompanyStep(login));
        return login;
    }

    /** The guide's WeChat button sends the sign-in request; the user consents in WeChat, which opens WXEntryActivity. */
    private Activity weChatConsent(String code) {
        // A fresh guide screen each time, so its next started intent is the answer to this request
        // alone.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_login_wx).performClick();
        // The click must leave a WeChat SendAuth request pending; consent then answers it with the
        // given code.
        assertTrue(WXAPIFactory.pendingRequest() instanceof SendAuth.Req);
        WXAPIFactory.consent(code);
        // The answer comes back as an activity start from the guide, aimed at WXEntryActivity.
        Intent answer = shadowOf(guide).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        return entry(answer);
    }

    /** WeChat's answer goes to wxapi.WXEntryActivity, the manifest's alias of the activity that takes it. */
    private static Activity entry(Intent answer) {
        // Resolving the intent yields the alias's targetActivity class name. An activity-alias has
        // no class of its own, so Robolectric must build the target.
        String target = context().getPackageManager().resolveActivity(answer, 0).activityInfo.targetActivity;
        try {
            return Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), answer).setup().get();
        } catch (ClassNotFoundException e) {
            // A target class that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, which tests use to show the screen stayed put.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static SharedPreferenceUtil.SPhelper prefs() {
        // The "userInfo" file holds every login value these tests check: token, userId, openId,
        // corporation name and id, and position.
        return SharedPreferenceUtil.getPreferences(context(), "userInfo");
    }

    private static String pref(String key) {
        // The null default lets tests tell an unset key apart with assertNull.
        return prefs().getStringValue(key, null);
    }
}
