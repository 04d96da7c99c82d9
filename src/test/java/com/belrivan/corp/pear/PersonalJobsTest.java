/*
 * Drives the personal centre against PearServer, both as a fragment in a bare host activity and as
 * PersonalCenterActivity, and checks what the screen shows against what the server and the
 * "userInfo" preferences end up holding. Before each test, login() registers TEL through the HTTP
 * API, creates a company and writes the token, user id and company fields into preferences, so the
 * screens start as a logged-in user. openPage then builds the host, adds the fragment and waits
 * for the phone number label. waitUntil keeps the main looper running and draws the view tree each
 * round until a condition holds. Results are read back from the server through call(), using the
 * same token.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivan.corp.pear.fragment.PersonCenterInfoFragment;
import com.belrivan.corp.pear.util.ConvertUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.widget.UserHeadImageView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre (MainActivity's page PersonCenterInfoFragment, and its activity twin): my info, name, nickname, avatar, company QR. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest extends PearTestSupport {

    /**
     * The phone number registered in login(); openPage takes a shown label with exactly this text
     * as the sign that the user info has arrived.
     */
    private static final String TEL = "13800001111";
    /**
     * Null until login() sets it from the registration answer; call() adds the header only when it
     * is non-null, so the code request and the registration go out without it and every later call
     * carries it.
     */
    private String token;
    private String userId;

    // ------------------------------------------------------------------ a logged-in user in the stand-in

    @Before
    public void login() throws Exception {
        // Makes the server issue an SMS code for TEL; the answer is ignored, because
        // server.lastAuthCode(TEL) hands the code straight to the registration call below.
        call("GET", "/pear/v1/identity/authcode?tel=" + TEL, null);
        JsonObject user = call("POST", "/pear/v1/identity/users",
                "{\"tel\":\"" + TEL + "\",\"authcode\":\"" + server.lastAuthCode(TEL) + "\"}").getAsJsonObject("data");
        token = user.get("token").getAsString();
        userId = user.get("userId").getAsString();
        // Sent with the token already set, so the company is created for the user just registered;
        // its answer supplies the id, name and position stored below.
        JsonObject corp = call("POST", "/pear/v1/identity/corporations", "{\"corporationName\":\"梨子科技\"}").getAsJsonObject("data");
        // PearTestSupport.startServer has already pointed the preference helper at this test's
        // application, so these keys reach the screens the test opens.
        SharedPreferenceUtil.SPhelper prefs = SharedPreferenceUtil.getPreferences(context(), "userInfo");
        prefs.putString("token", token);
        prefs.putString("userId", userId);
        prefs.putString("tel", TEL);
        prefs.putString("corporationId", corp.get("corporationId").getAsString());
        prefs.putString("corporationName", corp.get("corporationName").getAsString());
        prefs.putString("position", corp.get("position").getAsString());
    }

    /** One call to the stand-in as the app makes it (the app's host, through the proxy setting). */
    private JsonObject call(String method, String path, String json) throws Exception {
        // Unlike the base class's call, this takes the full path (including /pear/v1), sends
        // application/json and uses the instance's token field.
        HttpURLConnection c = (HttpURLConnection) new URL("http://beta.example" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Only the input stream is read, so an error status from the server makes getInputStream
        // throw and fails the test at once.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns -1 at the end of the stream; the whole body is decoded as
            // UTF-8 only after all bytes are in, so multi-byte characters split across buffers
            // stay intact.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
        }
    }

    /**
     * The user record as the server holds it right now; tests use it to check saved values
     * independently of what the screen shows.
     */
    private JsonObject myInfoOnServer() throws Exception {
        return call("GET", "/pear/v1/identity/users/" + userId, null).getAsJsonObject("data");
    }

    // ------------------------------------------------------------------ the page as MainActivity shows it

    private AppCompatActivity host;
    /**
     * The host's content view; find and labelShown search it, and the twin test points it at
     * PersonalCenterActivity's content instead.
     */
    private View page;

    private void openPage() {
        // Building the host, adding the fragment and running 50 ms of delayed work all happen
        // while this thread holds server.backend()'s monitor; the wait for the phone number starts
        // only after the lock is released.
        synchronized (server.backend()) { // the first frame (the pager makes its pages) comes before the server's first answer
            host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, PersonCenterInfoFragment.newInstance()).commit();
            // Runs the commit now, so the fragment's view exists before the delayed work runs.
            host.getSupportFragmentManager().executePendingTransactions();
            runDelayed(50);
        }
        page = host.findViewById(android.R.id.content);
        waitUntil(() -> labelShown(TEL));
    }

    /** Lets the main looper run (network answers, data-binding frames) and the screen draw its frames until the condition holds. */
    private void waitUntil(java.util.concurrent.Callable<Boolean> condition) {
        // One 720x1280 canvas reused for every round; each round draws the whole view tree into
        // it, so work done while drawing has happened before the condition is checked.
        final Canvas screen = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            runDelayed(20);
            page.getRootView().draw(screen);
            return condition.call();
        });
    }

    private boolean labelShown(String text) {
        return find(page, text) != null;
    }

    /** The first shown TextView holding exactly this text. */
    private static TextView find(View root, String text) {
        // Depth-first in child order, returning the first match; isShown also requires every
        // ancestor to be visible, so labels on a hidden tab do not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void click(View view) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails the test here rather than silently doing nothing.
        assertTrue(view.performClick());
        runDelayed(50); // ButterKnife's debounce lets the next click through
    }

    /** Types into an EditableTextView of the base page as a user does: tap the text, type, tap the tick. */
    private void edit(int editableId, String text) {
        // The EditableTextView's parts are looked up by id inside it: tapping text_view starts
        // editing, edit_text takes the new text and certain_image confirms it.
        View editable = page.findViewById(editableId);
        click(editable.findViewById(R.id.text_view));
        ((EditText) editable.findViewById(R.id.edit_text)).setText(text);
        click(editable.findViewById(R.id.certain_image));
    }

    @Test
    public void showsMyInfoOnItsThreeTabs() {
        openPage();
        assertTrue(labelShown("基本信息"));
        assertTrue(labelShown("未绑定")); // WeChat, on the base page with the phone number

        // Tabs are reached by their title text; each tab's content is checked with waitUntil
        // rather than at once, since it may arrive later.
        click(find(page, "公司信息"));
        waitUntil(() -> labelShown("梨子科技"));

        click(find(page, "任职信息"));
        waitUntil(() -> labelShown("公司管理员"));
        // The position tab shows both a label and the raw position value that the server returned
        // when the company was created.
        assertTrue(labelShown("corp_admin"));
    }

    @Test
    public void editsMyNameAndNickname() throws Exception {
        // Records each user-info-changed broadcast. It is registered before the page opens, so the
        // counts are exact: one after the name edit, two after the nickname edit.
        final List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("com.belrivan.corp.pear.user_info_changed"));
        openPage();

        // A successful name edit must agree in three places: the server's userName, the
        // "user_name" preference and the header label person_center_user_name.
        edit(R.id.user_name_personal_center, "张三");
        waitUntil(() -> "姓名修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三", myInfoOnServer().get("userName").getAsString());
        assertEquals("张三", SharedPreferenceUtil.getPreferences(context(), "userInfo").getStringValue("user_name", ""));
        assertEquals("张三", ((TextView) page.findViewById(R.id.person_center_user_name)).getText().toString());
        assertEquals(1, broadcasts.size());

        edit(R.id.nick_name_personal_center, "小梨");
        waitUntil(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小梨", myInfoOnServer().get("nickname").getAsString());
        assertEquals("小梨", SharedPreferenceUtil.getPreferences(context(), "userInfo").getStringValue("nick_name", ""));
        assertTrue(labelShown("小梨"));
        assertEquals(2, broadcasts.size());
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        openPage();
        // Captures standard output while the server is verbose, so every request the server gets
        // during the empty edit is recorded as text.
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        PrintStream out = System.out;
        server.setVerbose(true); // one line per request the server gets
        System.setOut(new PrintStream(requests, true));
        try {
            edit(R.id.user_name_personal_center, "");
            // 500 real milliseconds give any background request time to reach the server, and the
            // runDelayed call lets main-looper work, such as a toast, run.
            Thread.sleep(500);
            runDelayed(500);
        } finally {
            // Restores System.out and turns verbosity off even if the edit throws, so later tests
            // print normally.
            System.setOut(out);
            server.setVerbose(false);
        }
        // Three signs that nothing was sent: no request line for the name endpoint, no toast at
        // all, and the server's userName still JSON null, as registration left it.
        assertFalse(requests.toString().contains("/identity/users/name"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(myInfoOnServer().get("userName").isJsonNull());
    }

    @Test
    public void changesMyAvatar() throws Exception {
        openPage();
        // The fragment starts its activities through the host, so the picker and crop intents, and
        // their results, go through the host's shadow.
        ShadowActivity shadow = shadowOf((Activity) host);
        click(page.findViewById(R.id.person_center_user_photo));
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker answers with a content Uri, and the crop intent that follows must carry that
        // same Uri as its data.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // the crop screen saves the 300x300 square where it was asked to, and answers with that place
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop intent's EXTRA_OUTPUT names a file path; the test writes there what a crop
        // screen would save, a 300x300 PNG, then answers with that same Uri.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Uri.parse("content://media/external/images/media/7"), crop.getData());
        try (OutputStream out = new FileOutputStream(new File(output.getPath()))) {
            ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

        // The URL the server gives the user's first uploaded avatar. The "head_img_url" preference
        // holds it only after the upload has been answered, so waiting on it waits for the upload.
        final String served = "http://beta.example/pear/v1/identity/users/" + userId + "/head-img/1.png";
        waitUntil(() -> served.equals(SharedPreferenceUtil.getPreferences(context(), "userInfo").getStringValue("head_img_url", "")));
        assertEquals(served, myInfoOnServer().get("headImgUrl").getAsString());
        final UserHeadImageView photo = (UserHeadImageView) page.findViewById(R.id.person_center_user_photo);
        // The image loads separately from the upload; once it is in, a width of 300 shows that the
        // uploaded file itself was loaded back.
        waitUntil(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap() != null);
        assertEquals(served, photo.getImgUrl());
        assertEquals(300, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void showsTheCompanyQrCode() throws Exception {
        openPage();
        click(page.findViewById(R.id.person_center_qr_code));
        // The QR dialog appears asynchronously, so the test waits until it exists and is showing
        // before reading its bitmap.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_qrcode_dialog_qrcode)).getDrawable()).getBitmap();

        // The join code is fetched from the server by userId; the QR content must be the base URL
        // plus that code, and ConvertUtil.containsPearToken must accept it.
        String joinCode = call("GET", "/pear/v1/identity/corporations/qr-code?userId=" + userId, null).get("data").getAsString();
        String content = decode(qr);
        assertEquals("http://beta.example/pear/" + joinCode, content);
        assertTrue(ConvertUtil.containsPearToken(content));
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels row by row (stride equal to the width) into the int array that
        // ZXing's RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // PURE_BARCODE tells the reader that the image holds only the code, unrotated, which lets
        // it decode the dialog's generated bitmap directly.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    // ------------------------------------------------------------------ the activity twin

    @Test
    public void theActivityTwinShowsMyInfoAndItsTabs() {
        // The same locking as openPage, but for PersonalCenterActivity. Setting page to its
        // content view lets labelShown and waitUntil work unchanged.
        synchronized (server.backend()) { // the first frame comes before the server's first answer
            page = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get().findViewById(android.R.id.content);
            runDelayed(50);
        }
        waitUntil(() -> labelShown(TEL));
        click(find(page, "任职信息"));
        waitUntil(() -> labelShown("公司管理员"));
        assertNotNull(find(page, "基本信息"));
    }
}
