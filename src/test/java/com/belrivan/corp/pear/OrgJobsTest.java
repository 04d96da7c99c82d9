/*
 * Exercises the organization screens, including the department tree, departments, staff,
 * administrators, keepers and the contacts page, each as Robolectric activities against a backend
 * reached through the inherited call helper. Each test starts from company, which builds a company
 * with an administrator and one staff member who joined it by its code, and stores the
 * administrator's login for the app. Lists are RecyclerViews that hold rows only after a layout
 * pass, so conditions lay out the window each time before they look for rows by text. Results are
 * checked on the backend through call and tree rather than only on screen. MainActivity's contacts
 * page needs pumpUntil, which also draws the screen while it runs the looper.
 */
package com.belrivan.corp.pear;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Organization tree, departments, staff and company administrators against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrgJobsTest extends PearTestSupport {

    /**
     * All are set by company; the stored login is the administrator's, so screens act as that
     * user.
     */
    String adminToken, adminId, corpId, joinCode, staffToken, staffId;

    // ------------------------------------------------------------ the stand-in's API, as the app's login/create/join call it

    JsonObject login(String tel) throws Exception {
        // Asking for a code makes the backend record one, which lastAuthCode reads back for the
        // registration call.
        call("GET", "/identity/authcode?tel=" + tel, null, null);
        JsonObject r = call("POST", "/identity/users", null, "{\"tel\":\"" + tel + "\",\"authcode\":\"" + server.lastAuthCode(tel) + "\"}");
        // Returns the registration data with token and userId; unlike company, this writes no
        // preferences.
        return r.getAsJsonObject("data");
    }

    /** A company made by its administrator, a staff member who joined it by the company code, and the admin's login prefs. */
    void company() throws Exception {
        JsonObject a = login("13800000001");
        adminToken = a.get("token").getAsString();
        adminId = a.get("userId").getAsString();
        // The first name set here is the text the screens show, which the tests match rows by.
        call("POST", "/identity/users/name", adminToken, "{\"userId\":\"" + adminId + "\",\"firstName\":\"老板\"}");
        corpId = call("POST", "/identity/corporations", adminToken, "{\"corporationName\":\"梨公司\",\"userId\":\"" + adminId + "\"}")
                .getAsJsonObject("data").get("corporationId").getAsString();
        // The company code is the data string the qr-code endpoint returns for the administrator.
        joinCode = call("GET", "/identity/corporations/qr-code?userId=" + adminId, adminToken, null).get("data").getAsString();
        JsonObject s = login("13800000002");
        staffToken = s.get("token").getAsString();
        staffId = s.get("userId").getAsString();
        call("POST", "/identity/users/name", staffToken, "{\"userId\":\"" + staffId + "\",\"firstName\":\"小王\"}");
        // The staff member joins before the preferences are written, so the company has two
        // members from the start of every test.
        join(staffToken);
        SharedPreferenceUtil.SPhelper p = SharedPreferenceUtil.getPreferences(context(), "userInfo");
        p.putStringValue("token", adminToken);
        p.putStringValue("userId", adminId);
        p.putStringValue("corporationId", corpId);
        p.putStringValue("corporationName", "梨公司");
        p.putStringValue("position", "corp_admin");
    }

    /** The user of this token joins the company by its code, as a scan of the company QR does. */
    void join(String token) throws Exception {
        // Requesting the join URL with the user's token is what joins them; getResponseCode sends
        // the request.
        HttpURLConnection j = (HttpURLConnection) new URL("http://beta.example/pear/" + joinCode).openConnection();
        j.setRequestProperty("token", token);
        assertEquals(200, j.getResponseCode());
    }

    String addDepartment(String name) throws Exception {
        // A single department is created directly under the company, since its parent id is the
        // company id, and the first returned id is given back.
        return call("POST", "/identity/departments", adminToken, "{\"userId\":\"" + adminId + "\",\"corporationId\":\"" + corpId
                + "\",\"parentOrganizationId\":\"" + corpId + "\",\"departmentNames\":[\"" + name + "\"]}")
                .getAsJsonObject("data").getAsJsonArray("departments").get(0).getAsJsonObject().get("departmentId").getAsString();
    }

    JsonObject tree(String orgId) throws Exception {
        // isShowPerson=1 asks for people as well, so the object carries the organizations, users
        // and attdAdmins arrays the tests read.
        return call("GET", "/identity/corporation/" + corpId + "/organization?isShowPerson=1&organizationId=" + orgId, adminToken, null)
                .getAsJsonObject("organization");
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only shown TextViews count, and each text is a whole list entry, so contains matches a
        // full text and not a part of one.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static View rowWith(View root, String text) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.attendance_member_list_fragment_recycler_view);
        // getChildCount counts only rows laid out now, so a row off screen or not yet bound is not
        // found and null comes back.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce re-enables on the next loop). */
    static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    static void layout(View root) {
        // A fixed 1080 by 1920 window; without this pass a RecyclerView has no child rows for
        // rowWith to find.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void browseTreeOpensDepartmentAndBackStepsUp() throws Exception {
        company();
        addDepartment("研发部");
        final OrganizationArchitectureActivity a = Robolectric.buildActivity(OrganizationArchitectureActivity.class).setup().get();
        final View root = a.getWindow().getDecorView();
        // Rows come after a network load; at company level both the department and the staff
        // member are listed.
        waitFor(() -> { layout(root); return rowWith(root, "研发部") != null && rowWith(root, "小王") != null; });
        click(rowWith(root, "研发部"));
        // Once inside, the department is no longer a row but its name still shows, as the page's
        // own title.
        waitFor(() -> { layout(root); return rowWith(root, "研发部") == null && texts(root).contains("研发部"); });
        // The back key is consumed, returning true, and steps back up to the company level.
        assertTrue(a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK)));
        waitFor(() -> { layout(root); return rowWith(root, "研发部") != null; });
    }

    @Test
    public void addSubDepartmentRefusesEmptyNameThenAdds() throws Exception {
        company();
        Intent i = new Intent(context(), AddSubDepartmentActivity.class).putExtra("superDepId", corpId).putExtra("superDepName", "梨公司");
        AddSubDepartmentActivity a = Robolectric.buildActivity(AddSubDepartmentActivity.class, i).setup().get();
        // A tap with the name field still empty must create nothing.
        click(a.findViewById(R.id.right_btn));
        runDelayed(500);
        waitFor(() -> true);
        // The company still has no departments, and the screen stays open.
        assertEquals(0, tree(corpId).getAsJsonArray("organizations").size());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.employee_name_editText)).setText("市场部");
        click(a.findViewById(R.id.right_btn));
        // With a name entered, the screen finishes once the backend has made the department.
        waitFor(a::isFinishing);
        assertEquals("市场部", tree(corpId).getAsJsonArray("organizations").get(0).getAsJsonObject().get("organizationName").getAsString());
    }

    @Test
    public void renameThenDeleteDepartment() throws Exception {
        company();
        String dep = addDepartment("研发部");
        Intent i = new Intent(context(), DepartmentSetActivity.class).putExtra("departmentId", dep).putExtra("departmentName", "研发部")
                .putExtra("superDepartmentId", corpId).putExtra("superDepartmentName", "梨公司");
        DepartmentSetActivity a = Robolectric.buildActivity(DepartmentSetActivity.class, i).setup().get();
        // Tapping the name opens the field the new name is typed into.
        click(a.findViewById(R.id.tv_department_name));
        ((EditText) a.findViewById(R.id.et_department_name)).setText("技术部");
        click(a.findViewById(R.id.tv_save));
        waitFor(a::isFinishing);
        assertEquals("技术部", tree(dep).get("organizationName").getAsString());

        // The same intent opens a second screen for the department, now renamed.
        DepartmentSetActivity b = Robolectric.buildActivity(DepartmentSetActivity.class, i).setup().get();
        click(b.findViewById(R.id.btn_delete_department));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(b::isFinishing);
        // Confirming the delete leaves the company with no departments.
        assertEquals(0, tree(corpId).getAsJsonArray("organizations").size());
    }

    @Test
    public void dismissEmployeeRemovesHimFromCompany() throws Exception {
        company();
        Intent i = new Intent(context(), EmployeeManagerActivity.class).putExtra("OPERATION", "ABOUT_EMPLOYEE");
        EmployeeManagerActivity a = Robolectric.buildActivity(EmployeeManagerActivity.class, i).setup().get();
        final View root = a.getWindow().getDecorView();
        waitFor(() -> { layout(root); return rowWith(root, "小王") != null; });
        // The row's operation button asks first; the dialog names the staff member.
        click(rowWith(root, "小王").findViewById(R.id.operation_button));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("解雇员工", "确定解雇小王吗?")));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> { layout(root); return rowWith(root, "小王") == null; });
        // Only the administrator remains in the company's contacts.
        assertEquals(1, call("GET", "/identity/corporations/" + corpId + "/contacts", adminToken, null).get("total").getAsInt());
    }

    /** The company's administrators screen, the staff member made an administrator too: its list shows both. */
    AdministratorSetActivity administrators() throws Exception {
        company();
        // The staff member is made a company administrator as well, so the list has two rows.
        call("POST", "/identity/users/" + adminId + "/positions/employ", adminToken, "{\"userId\":\"" + adminId + "\",\"organizationId\":\"" + corpId
                + "\",\"position\":\"corp_admin\",\"employees\":[\"" + staffId + "\"]}");
        AdministratorSetActivity a = Robolectric.buildActivity(AdministratorSetActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView_final);
        // The administrators list is awaited at two rows, the boss and the staff member.
        waitFor(() -> { layout(root); return list.getChildCount() == 2; });
        return a;
    }

    @Test
    public void listAndRemoveCompanyAdministrators() throws Exception {
        AdministratorSetActivity a = administrators();
        final View root = a.getWindow().getDecorView();
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView_final);
        // Delete mode shows each row's check box.
        click(a.findViewById(R.id.tv_del));
        layout(root);
        View row = null;
        // Rows are found by text, since their order in the list is not fixed.
        for (int k = 0; k < list.getChildCount(); k++) if (texts(list.getChildAt(k)).contains("小王")) row = list.getChildAt(k);
        click(row.findViewById(R.id.check_box));
        click(a.findViewById(R.id.arl_affirm_del));
        // The backend's administrators fall from two to one once the delete is confirmed.
        waitFor(() -> call("GET", "/identity/corporations/" + corpId + "/positions", adminToken, null).getAsJsonArray("data").size() == 1);
    }

    @Test
    public void cancellingTheDeleteModeUnticksEveryAdministrator() throws Exception {
        AdministratorSetActivity a = administrators();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView_final);
        // Boss is whichever row is not the staff member's; the list has exactly two rows.
        View staff = null, boss = null;
        for (int k = 0; k < list.getChildCount(); k++) {
            if (texts(list.getChildAt(k)).contains("小王")) staff = list.getChildAt(k).findViewById(R.id.check_box);
            else boss = list.getChildAt(k).findViewById(R.id.check_box);
        }
        click(a.findViewById(R.id.tv_del));
        click(staff);
        click(a.findViewById(R.id.tv_cancel_del));
        // in delete mode again, a box ticked and unticked leaves none ticked (小王's was cleared by the cancel): no confirm bar
        click(a.findViewById(R.id.tv_del));
        click(boss);
        // The confirm bar shows while at least one box is ticked and goes away when none is.
        assertEquals(View.VISIBLE, a.findViewById(R.id.arl_affirm_del).getVisibility());
        click(boss);
        assertEquals(View.GONE, a.findViewById(R.id.arl_affirm_del).getVisibility());
    }

    @Test
    public void addAdministratorFromTree() throws Exception {
        company();
        AddAdministratorActivity a = Robolectric.buildActivity(AddAdministratorActivity.class).setup().get();
        final View root = a.getWindow().getDecorView();
        waitFor(() -> { layout(root); return rowWith(root, "小王") != null; });
        // A tap on the staff member's row selects them; the commit button then saves.
        click(rowWith(root, "小王"));
        click(a.findViewById(R.id.m_commit));
        waitFor(a::isFinishing);
        // The company now has two administrators.
        assertEquals(2, call("GET", "/identity/corporations/" + corpId + "/positions", adminToken, null).getAsJsonArray("data").size());
    }

    @Test
    public void addStaffToDepartment() throws Exception {
        company();
        String dep = addDepartment("研发部");
        Intent i = new Intent(context(), AddStaffToDepartmentActivity.class).putExtra("organizationDes", dep);
        AddStaffToDepartmentActivity a = Robolectric.buildActivity(AddStaffToDepartmentActivity.class, i).setup().get();
        final View root = a.getWindow().getDecorView();
        waitFor(() -> { layout(root); return rowWith(root, "小王") != null; });
        // Committing with nobody selected leaves the screen open.
        click(a.findViewById(R.id.m_commit));
        assertFalse(a.isFinishing());
        click(rowWith(root, "小王"));
        click(a.findViewById(R.id.m_commit));
        waitFor(a::isFinishing);
        // The staff member is now the department's first user.
        assertEquals(staffId, tree(dep).getAsJsonArray("users").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void addKeeperToDepartment() throws Exception {
        company();
        String dep = addDepartment("研发部");
        Intent i = new Intent(context(), AddAttdToDepartmentActivity.class).putExtra("organizationDes", dep);
        AddAttdToDepartmentActivity a = Robolectric.buildActivity(AddAttdToDepartmentActivity.class, i).setup().get();
        final View root = a.getWindow().getDecorView();
        waitFor(() -> { layout(root); return rowWith(root, "小王") != null; });
        click(rowWith(root, "小王"));
        click(a.findViewById(R.id.m_commit));
        waitFor(a::isFinishing);
        // The staff member is now listed among the department's keepers.
        assertEquals(staffId, tree(dep).getAsJsonArray("attdAdmins").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void changeParentDepartment() throws Exception {
        company();
        String dev = addDepartment("研发部");
        String market = addDepartment("市场部");
        // The department being moved is passed as organizationDes and its current parent, the
        // company, as superDepartmentId.
        Intent i = new Intent(context(), ModifyParentDepartmentActivity.class).putExtra("organizationDes", dev).putExtra("superDepartmentId", corpId);
        ModifyParentDepartmentActivity a = Robolectric.buildActivity(ModifyParentDepartmentActivity.class, i).setup().get();
        final View root = a.getWindow().getDecorView();
        waitFor(() -> { layout(root); return rowWith(root, "市场部") != null; });
        // Tapping another department makes it the new parent and closes the screen.
        click(rowWith(root, "市场部"));
        waitFor(a::isFinishing);
        // The moved department now sits under the chosen one.
        assertEquals(dev, tree(market).getAsJsonArray("organizations").get(0).getAsJsonObject().get("organizationId").getAsString());
    }

    @Test
    public void removeStaffFromDepartment() throws Exception {
        company();
        String dep = addDepartment("研发部");
        // The staff member is put into the department first, so there is someone to remove.
        call("PUT", "/identity/departments/members", adminToken, "{\"userId\":\"" + adminId + "\",\"corporationId\":\"" + corpId
                + "\",\"departmentId\":\"" + dep + "\",\"employeeIds\":[\"" + staffId + "\"]}");
        final OrganizationArchitectureActivity a = Robolectric.buildActivity(OrganizationArchitectureActivity.class).setup().get();
        final View root = a.getWindow().getDecorView();
        waitFor(() -> { layout(root); return rowWith(root, "研发部") != null; });
        click(rowWith(root, "研发部"));
        waitFor(() -> { layout(root); return rowWith(root, "小王") != null; });
        click(rowWith(root, "小王").findViewById(R.id.operation_button));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The department's users list on the backend empties.
        waitFor(() -> tree(dep).getAsJsonArray("users").size() == 0);
        // the department's list is reloaded: its settings still name the company as its parent
        waitFor(() -> { click(a.findViewById(R.id.attendance_member_list_fragment_department_setting_btn));
            return org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null; });
        Intent set = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        // After the reload, the department still names the company as its parent.
        assertEquals(corpId, set.getStringExtra("superDepartmentId"));
        DepartmentSetActivity s = Robolectric.buildActivity(DepartmentSetActivity.class, set).setup().get();
        assertEquals("梨公司", ((TextView) s.findViewById(R.id.tv_super_department_name)).getText().toString());
    }

    @Test
    public void removeKeeperInKeeperSettings() throws Exception {
        company();
        String dep = addDepartment("研发部");
        call("POST", "/identity/corporations/" + corpId + "/attd-admins", adminToken, "{\"userId\":\"" + adminId + "\",\"organizationId\":\"" + dep
                + "\",\"position\":\"attd_ou_admin\",\"employees\":[\"" + staffId + "\"]}");
        Intent i = new Intent(context(), EmployeeManagerActivity.class).putExtra("OPERATION", "ABOUT_KEEPER");
        EmployeeManagerActivity a = Robolectric.buildActivity(EmployeeManagerActivity.class, i).setup().get();
        final View root = a.getWindow().getDecorView();
        waitFor(() -> { layout(root); return rowWith(root, "研发部") != null; });
        click(rowWith(root, "研发部"));
        waitFor(() -> { layout(root); return rowWith(root, "小王") != null; });
        // In keeper settings the row's action button is admin_action_button, not the operation
        // button.
        click(rowWith(root, "小王").findViewById(R.id.admin_action_button));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> tree(dep).getAsJsonArray("attdAdmins").size() == 0);
    }

    @Test
    public void inviteAtCompanyLevelShowsCompanyQrCode() throws Exception {
        company();
        final OrganizationArchitectureActivity a = Robolectric.buildActivity(OrganizationArchitectureActivity.class).setup().get();
        final View root = a.getWindow().getDecorView();
        waitFor(() -> { layout(root); return rowWith(root, "小王") != null; });
        click(a.findViewById(R.id.attendance_member_list_fragment_add_staff_btn));
        // At company level, the invite button shows a dialog with the company QR image visible.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_dialog_qrcode).getVisibility() == View.VISIBLE);
    }

    /**
     * MainActivity's drawer header re-posts itself at once: run the main looper one task at a time with the clock moving,
     * laying out and drawing the screen (the pager's smooth scroll settles while it is drawn).
     */
    static boolean pumpUntil(View root, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Each round runs at most 50 tasks, moving the clock 5 ms after each, so a task that keeps
        // re-posting itself cannot keep the condition from being checked.
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            for (int n = 0; n < 50 && !looper.isIdle(); n++) {
                looper.runOneTask();
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(5));
            }
            // A further 20 ms per round lets timed work, such as the Scroller, move on.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
            layout(root);
            // Drawing into an off-screen bitmap of the window's size lets the view code that runs
            // while drawing do its work.
            root.draw(canvas);
            if (condition.call()) return true;
        }
        // Unlike waitFor, the deadline ends with false rather than an error, so callers wrap it in
        // assertTrue.
        return false;
    }

    /** MainActivity on the contacts page, the factory's own page 3; the other pages are tested by their areas: blank here. */
    static MainActivity openContacts() throws Exception {
        // The factory's pages sit in the static field "fragments", read and set here by
        // reflection.
        java.lang.reflect.Field pages = Class.forName("com.belrivan.corp.pear.adapter.MainActivityViewPagerAdapter$FragmentFactory")
                .getDeclaredField("fragments");
        pages.setAccessible(true);
        android.support.v4.app.Fragment[] blank = new android.support.v4.app.Fragment[6];
        // Only index 3 is left null, so the factory builds the contacts page; the other five are
        // blank fragments.
        for (int p = 0; p < 6; p++) blank[p] = p == 3 ? null : new android.support.v4.app.Fragment();
        // The field is static, so it is set before the activity is built and stays that way for
        // any later activity.
        pages.set(null, blank);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class)).setup().get();
        // The "add company" menu item shows page 3; no looper runs here, so callers pump with
        // pumpUntil.
        main.findViewById(R.id.menu_corp_add).performClick();
        return main;
    }

    @Test
    public void contactsPageListsCountsSearchesAndCalls() throws Exception {
        company();
        MainActivity main = openContacts();
        final View root = main.getWindow().getDecorView();
        assertTrue(pumpUntil(root, () -> { View l = root.findViewById(R.id.recyclerview_final_contact);
            // The contacts list is awaited at two rows, the administrator and the staff member.
            return l != null && ((RecyclerView) l).getChildCount() == 2; }));
        final RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerview_final_contact);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("老板", "小王")));
        // The count label gives the total number of members.
        assertEquals("(共2人)", ((TextView) root.findViewById(R.id.tv_contact_num)).getText().toString());
        ((EditText) root.findViewById(R.id.contact_search)).setText("小王");
        // Searching for the staff member's name leaves only their row.
        assertTrue(pumpUntil(root, () -> list.getChildCount() == 1 && texts(list).contains("小王") && !texts(list).contains("老板")));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        list.getChildAt(0).performClick();
        pumpUntil(root, () -> true);   // ButterKnife's click debounce re-enables on the next loop
        Intent call = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the staff member's number, the second one registered.
        assertEquals("tel:13800000002", call.getData().toString());
    }

    @Test
    public void contactsPageLoadsTheNextPageAtTheBottom() throws Exception {
        company();
        // i runs from 10 to 19, giving numbers such as "13800000110"; with the administrator and
        // the staff member that makes twelve.
        for (int i = 10; i < 20; i++) {   // ten more members: twelve, two pages of ten
            join(login("138000001" + i).get("token").getAsString());
        }
        final View root = openContacts().getWindow().getDecorView();
        assertTrue(pumpUntil(root, () -> { RecyclerView l = (RecyclerView) root.findViewById(R.id.recyclerview_final_contact);
            if (l == null || l.getAdapter().getItemCount() == 0) return false;
            // Scrolling to the last loaded row is what makes the list ask for its next page.
            l.scrollToPosition(l.getAdapter().getItemCount() - 1);
            // Twelve items means the second page was loaded after the first ten.
            return l.getAdapter().getItemCount() == 12; }));
        assertEquals("(共12人)", ((TextView) root.findViewById(R.id.tv_contact_num)).getText().toString());
    }
}
