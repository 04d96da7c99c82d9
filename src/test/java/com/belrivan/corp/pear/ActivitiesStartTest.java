/*
 * Starts, under Robolectric, each activity that the app's manifest declares in its own package,
 * and fails if any of them throws while starting or during its first few hundred milliseconds. The
 * test first uses the test server's API to create a user with a company, a department and a QR
 * code, and writes that login into the userInfo preferences. It then starts each activity with the
 * extras listed for its simple class name and pumps pending work between steps. Every failure is
 * collected, so one run names all the crashing screens.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every activity of the manifest starts, launched with the extras its callers pass, without a crash. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest extends PearTestSupport {

    /**
     * Each setup step feeds ids from the previous answer into the next request, so these calls
     * must run in this order.
     */
    @Test
    public void everyActivityStarts() throws Exception {
        // a company administrator, logged in as the login stores it, with one department
        String tel = "13800000001";
        // The generated code is read back from the server with lastAuthCode and sent with the
        // phone number to log in.
        call("GET", "/identity/authcode?tel=" + tel, null, null);
        JsonObject user = call("POST", "/identity/users", null,
                "{\"tel\":\"" + tel + "\",\"authcode\":\"" + server.lastAuthCode(tel) + "\"}").getAsJsonObject("data");
        // The token goes with every later request, and the userId names the owner of the company
        // created next.
        String token = user.get("token").getAsString(), userId = user.get("userId").getAsString();
        String corpId = call("POST", "/identity/corporations", token, "{\"corporationName\":\"梨公司\",\"userId\":\"" + userId + "\"}")
                .getAsJsonObject("data").get("corporationId").getAsString();
        // The department is created directly under the company, with the company id as its parent,
        // and the id of the first department in the answer is kept.
        String dep = call("POST", "/identity/departments", token, "{\"userId\":\"" + userId + "\",\"corporationId\":\"" + corpId
                + "\",\"parentOrganizationId\":\"" + corpId + "\",\"departmentNames\":[\"研发部\"]}")
                .getAsJsonObject("data").getAsJsonArray("departments").get(0).getAsJsonObject().get("departmentId").getAsString();
        // The QR code value returned here is used in the extras of the two QR screens below.
        String code = call("GET", "/identity/corporations/qr-code?userId=" + userId, token, null).get("data").getAsString();
        // These prefs are filled before the loop, so every activity starts with this login state
        // already in place.
        SharedPreferenceUtil.SPhelper prefs = SharedPreferenceUtil.getPreferences(context(), "userInfo");
        prefs.putStringValue("token", token);
        prefs.putStringValue("userId", userId);
        prefs.putStringValue("corporationId", corpId);
        prefs.putStringValue("corporationName", "梨公司");
        prefs.putStringValue("position", "corp_admin");

        // the extras each activity's callers pass (static start methods, fragments' intents)
        Map<String, Intent> extras = new HashMap<>();
        // Keys are simple class names, matched below against the text after the last dot of each
        // manifest entry; the department screens get the department created above.
        extras.put("AddAttdToDepartmentActivity", new Intent().putExtra("organizationDes", dep));
        extras.put("AddStaffToDepartmentActivity", new Intent().putExtra("organizationDes", dep));
        extras.put("AddSubDepartmentActivity", new Intent().putExtra("superDepId", corpId).putExtra("superDepName", "梨公司"));
        extras.put("DepartmentSetActivity", new Intent().putExtra("departmentId", dep).putExtra("departmentName", "研发部")
                .putExtra("superDepartmentName", "梨公司").putExtra("superDepartmentId", corpId));
        extras.put("ModifyParentDepartmentActivity", new Intent().putExtra("organizationDes", dep).putExtra("superDepartmentId", corpId));
        extras.put("AttendanceStatementActivity", new Intent().putExtra("statement_choose", "1"));
        // Latitude and longitude go in as doubles, and radius and zoom as ints, so the extras
        // carry those types.
        extras.put("CheckInLocationActivity", new Intent().putExtra("latitude", 0d).putExtra("longitude", 0d)
                .putExtra("radius", 500).putExtra("zoom", 999999).putExtra("place", "").putExtra("name", "规则"));
        extras.put("EmployeeManagerActivity", new Intent().putExtra("OPERATION", "ABOUT_KEEPER"));
        extras.put("ForceToUpdateActivity", new Intent().putExtra("url_path", "http://beta.example/pear.apk"));
        extras.put("OneDayAttandenceInfoActivity", new Intent().putExtra("day_millis", System.currentTimeMillis()));
        extras.put("CodeContentActivity", new Intent().putExtra("URL", "http://beta.example/pear/" + code));
        extras.put("CorporationQrcodeActivity", new Intent().putExtra("url", code));

        // Gives every data source an empty MediaInfo, because ShadowMediaPlayer rejects a data
        // source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the scanner's beep is a sound
        List<String> crashed = new ArrayList<>();
        // GET_ACTIVITIES fills PackageInfo.activities with every activity in the merged manifest,
        // including activities that come from libraries.
        ActivityInfo[] activities = context().getPackageManager()
                .getPackageInfo(context().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith("com.belrivan.corp.pear.")) {
                continue; // libraries' activities (the crop screen) are started by their own code
            }
            // The Intent copy constructor leaves the shared template in the map unchanged when the
            // class name is set; for example, com.belrivan.corp.pear.ForceToUpdateActivity yields
            // the key ForceToUpdateActivity and gets its url_path extra, while an activity with no
            // key gets an empty intent.
            Intent intent = new Intent(extras.getOrDefault(info.name.substring(info.name.lastIndexOf('.') + 1), new Intent()));
            intent.setClassName(context(), info.name);
            try {
                // While the monitor of server.backend() is held, any code that synchronizes on
                // that same object waits until setup and the first pump have finished.
                synchronized (server.backend()) { // the first frame comes before the server's first answer, as on a phone
                    // asSubclass throws ClassCastException for a manifest entry that is not an
                    // Activity, and the catch records that like a crash; setup() takes the
                    // activity through create, start, resume and visible.
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(android.app.Activity.class), intent).setup();
                    pump(50);
                }
                // Polls for 300 ms of wall-clock time, sleeping 20 ms between pumps (the sleep is
                // the loop's update step), so answers from other threads are handled while the
                // activity is still alive.
                for (long end = System.currentTimeMillis() + 300; System.currentTimeMillis() < end; Thread.sleep(20)) {
                    pump(100); // the server's answers arrive meanwhile
                }
            } catch (Throwable e) {
                // Throwable is caught so that errors as well as exceptions are recorded and the
                // loop moves on to the next activity; the stack trace goes to the log because the
                // list keeps only each exception's toString.
                e.printStackTrace();
                crashed.add(info.name + ": " + e);
            }
        }
        // One message lists every activity that failed, each as its class name followed by the
        // exception.
        assertTrue("crashed: " + crashed, crashed.isEmpty());
    }
}
