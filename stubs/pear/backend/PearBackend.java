// Stand-in for Pear's backend server (data and answers): the in-memory store of users, companies,
// departments, positions, check-ins, rules, shifts and SMS auth codes, and one handler per path of the
// app's net/*Service.java, which are its contract. Every answer is computed from the
// stored data. The transport (HTTP, routing, envelope output) is in PearServer.
package pear.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import pear.backend.PearServer.ApiError;
import pear.backend.PearServer.Reply;
import pear.backend.PearServer.Req;

public class PearBackend {

    static final String API = "/pear/v1";
    static final String HOST = "http://beta.example";
    static final double DEFAULT_LAT = 39.908823, DEFAULT_LNG = 116.397470;
    static final int DEFAULT_RADIUS = 500;
    static final String DEFAULT_ADDRESS = "北京市东城区东长安街";

    // ---------------------------------------------------------------- stored data

    static final class User {
        int id;
        String tel, token, firstName, nickname, headImgUrl, sign, openId, deviceId;
        final List<String> corps = new ArrayList<>();
        final Map<String, Long> joined = new HashMap<>();
        String defaultCorp;
        final Map<String, Integer> shifts = new HashMap<>(); // corpId -> shiftId
    }

    static final class Corp {
        String id, name, address = "", tel = "", email = "", joinCode;
        final Set<Integer> admins = new LinkedHashSet<>();
        int ruleVersion = 1;
        JsonArray values = new JsonArray();
        int nextValueId = 1;
    }

    static final class Org {
        int id, parent; // parent 0 = root
        String corpId, name;
        final Set<Integer> users = new LinkedHashSet<>();
        final Set<Integer> attdAdmins = new LinkedHashSet<>();
    }

    static final class CheckIn {
        int id, userId;
        String corpId, address, remark, longitude, latitude;
        long createdStamp, lastUpdatedStamp;
        JsonObject device;
        double distance;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Corp> corps = new LinkedHashMap<>();
    final Map<Integer, Org> orgs = new LinkedHashMap<>();
    final List<CheckIn> checkIns = new ArrayList<>();
    final Map<String, String> authCodes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    int nextUserId = 1001, nextOrgId = 1, nextCheckInId = 1, nextImage = 1;
    String appVer = "0", appUrl = "", appForce = "0";
    Clock clock = Clock.systemDefaultZone();
    final SecureRandom random = new SecureRandom();

    synchronized String lastAuthCode(String tel) {
        return authCodes.get(tel);
    }

    /** ver "x_N": the app updates when its versionName part [2] < N. The default "0" offers no update. */
    synchronized void setAppVersion(String ver, String url, int force) {
        appVer = ver;
        appUrl = url;
        appForce = String.valueOf(force);
    }

    synchronized void setClock(Clock c) {
        clock = c;
    }

    // ---------------------------------------------------------------- routes

    void register(PearServer s) {
        // users (UserService)
        s.route("GET", API + "/identity/authcode", this::sendAuthCode);
        s.route("POST", API + "/identity/users", this::verify);
        s.route("POST", API + "/identity/users/wechat-login", this::wechatLogin);
        s.route("POST", API + "/identity/users/name", this::setName);
        s.route("POST", API + "/identity/users/nickname", this::setNickname);
        s.route("GET", API + "/identity/users/{userId}", this::personalInfo);
        s.route("GET", API + "/identity/users/{userId}/position-info", this::positionInfo);
        s.route("GET", API + "/identity/users/{userId}/corporation-info", this::corporationInfo);
        s.route("GET", API + "/identity/users/{userId}/corporations", this::myCorporations);
        s.route("PATCH", API + "/identity/users/{userId}/logout", this::logout);
        s.route("PATCH", API + "/identity/users/{userId}/login-info-corporation", this::switchCorporation);
        s.route("POST", API + "/identity/users/{userId}/head-img", this::postHeadImage);
        s.route("GET", API + "/identity/users/{userId}/head-img/{file}", this::getHeadImage);
        s.route("POST", API + "/identity/users/{userId}/positions/employ", r -> positions(r, true));
        s.route("POST", API + "/identity/users/{userId}/positions/fire", r -> positions(r, false));
        // companies (UserService.createCompany, CorporationsService, StaffsService)
        s.route("POST", API + "/identity/corporations", this::createCompany);
        s.route("GET", API + "/identity/corporations/qr-code", this::qrCode);
        s.route("GET", API + "/identity/corporations/{corporationId}/contacts", this::contacts);
        s.route("GET", API + "/identity/corporations/{corporationId}/staffs", this::staffs);
        s.route("GET", API + "/identity/corporations/{corporationId}/positions", this::userPositions);
        s.route("POST", API + "/identity/corporations/{corporationId}/attd-admins", r -> attdAdmins(r, true));
        s.route("POST", API + "/identity/corporations/{corporationId}/employees/remove", this::removeEmployee);
        s.route("GET", API + "/identity/corporation/{corporationId}/organization", this::organization);
        s.route("POST", API + "/identity/organizations/{organizationId}/attd-admins/remove", r -> attdAdmins(r, false));
        s.route("POST", API + "/identity/departments", this::addDepartment);
        s.route("PUT", API + "/identity/departments/parent", this::moveDepartment);
        s.route("PUT", API + "/identity/departments/members", this::addDepartmentMembers);
        s.route("PUT", API + "/identity/departments/name", this::renameDepartment);
        s.route("POST", API + "/identity/departments/remove", this::removeDepartment);
        // attendance (AttendanceService, CheckInService)
        s.route("GET", API + "/attendance/summary", this::summary);
        s.route("GET", API + "/attendance/attd_admin", this::keepers);
        s.route("GET", API + "/attendance/report", this::report);
        s.route("GET", API + "/attendance/check-ins/rules", this::handShake);
        s.route("GET", API + "/attendance/check-ins/in-place", this::heartBeat);
        s.route("GET", API + "/attendance/check-ins", this::todayRecords);
        s.route("POST", API + "/attendance/check-ins", this::checkIn);
        s.route("GET", API + "/attendance/check-ins/{date}", this::oneDay);
        s.route("PUT", API + "/attendance/check-ins/{checkInId}", this::remark);
        // rules and shifts (RulesService)
        s.route("GET", API + "/attendance/rules/last-version", this::rulesVersion);
        s.route("GET", API + "/attendance/rules/{version}", this::rulesStyle);
        s.route("GET", API + "/attendance/rules/{version}/value", this::rulesValues);
        s.route("PUT", API + "/attendance/rules/{version}", this::putRules);
        s.route("GET", API + "/attendance/shifts", this::shiftList);
        s.route("GET", API + "/attendance/shifts/staffs", this::staffShifts);
        s.route("PUT", API + "/attendance/shifts/staffs", this::putStaffShifts);
        s.route("POST", API + "/attendance/shifts/staffs", this::putStaffShifts);
        // pages, version check, apk
        s.route("GET", "/pear/html/report/mobile/{page}", r -> Pages.report(r.var("page")));
        s.route("GET", "/lic/licence.html", r -> Pages.licence());
        s.route("GET", "/ver/android", r -> jsonRaw(map("ver", appVer, "url", appUrl, "force", Integer.parseInt(appForce))));
        s.route("GET", "/apiv1/app/install", r -> new Reply(200, "application/vnd.android.package-archive", Pages.APK));
        s.route("GET", "/apiv1/app/install/*", r -> new Reply(200, "application/vnd.android.package-archive", Pages.APK));
        s.route("POST", "/apiv1/app/viewGroup", r -> jsonRaw(map("appBuildVersion", appVer)));
        // join a company by its join code: the last segment of the scanned QR text
        s.route("GET", "/pear/{code}", this::join);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> env(int code, String message) {
        return map("code", code, "message", message, "errMsg", message, "status", code);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = env(0, "成功");
        m.put("data", data);
        return m;
    }

    static Reply jsonRaw(Object o) {
        return Reply.text(200, "application/json; charset=utf-8", PearServer.GSON.toJson(o));
    }

    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    String newToken() {
        return UUID.randomUUID().toString();
    }

    ZoneId zone() {
        return clock.getZone();
    }

    long now() {
        return clock.millis();
    }

    User userByToken(String token) {
        if (empty(token)) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    User auth(Req r) {
        User u = userByToken(r.token);
        if (u == null) throw new ApiError(4, "token无效");
        return u;
    }

    User user(String id) {
        Integer i = toInt(id);
        return i == null ? null : users.get(i);
    }

    String name(User u) {
        if (!empty(u.firstName)) return u.firstName;
        if (!empty(u.nickname)) return u.nickname;
        return u.tel;
    }

    /** The company a call is about: the one named (if the user is in it), else the user's current one. */
    Corp corpOf(User u, String named) {
        if (!empty(named)) {
            Corp c = corps.get(named);
            if (c == null) throw new ApiError(-1004, "公司不存在");
            if (!u.corps.contains(c.id)) throw new ApiError(-1005, "你不是该公司的员工");
            return c;
        }
        if (u.defaultCorp == null) throw new ApiError(-1003, "你还没有加入公司");
        return corps.get(u.defaultCorp);
    }

    Org root(Corp c) {
        return orgs.get(Integer.valueOf(c.id));
    }

    Org orgIn(Corp c, String orgId) {
        Integer id = toInt(orgId);
        Org o = id == null ? null : orgs.get(id);
        if (o == null || !o.corpId.equals(c.id)) throw new ApiError(-1010, "部门不存在");
        return o;
    }

    List<Org> children(Org o) {
        List<Org> out = new ArrayList<>();
        for (Org x : orgs.values()) if (x.parent == o.id) out.add(x);
        return out;
    }

    /** The department a member sits in (the root when none). */
    Org orgOfUser(Corp c, int userId) {
        for (Org o : orgs.values()) if (o.corpId.equals(c.id) && o.users.contains(userId)) return o;
        return root(c);
    }

    String position(Corp c, int userId) {
        if (c.admins.contains(userId)) return "corp_admin";
        if (root(c).attdAdmins.contains(userId)) return "attd_admin";
        for (Org o : orgs.values()) if (o.corpId.equals(c.id) && o.attdAdmins.contains(userId)) return "attd_ou_admin";
        return "employee";
    }

    static String positionLabel(String p) {
        switch (p) {
            case "corp_admin": return "公司管理员";
            case "attd_admin": return "考勤员";
            case "attd_ou_admin": return "部门考勤员";
            default: return "员工";
        }
    }

    void requireAdmin(Corp c, User u) {
        if (!c.admins.contains(u.id)) throw new ApiError(-1006, "你没有管理权限");
    }

    void requireKeeper(Corp c, User u) {
        if ("employee".equals(position(c, u.id))) throw new ApiError(-1007, "你没有设置考勤权限");
    }

    Map<String, Object> userJson(User u) {
        return map("userId", u.id, "firstName", u.firstName, "userName", u.firstName, "nickname", u.nickname,
                "headImgUrl", u.headImgUrl, "tel", u.tel, "sign", u.sign);
    }

    Map<String, Object> loginData(User u) {
        Corp c = u.defaultCorp == null ? null : corps.get(u.defaultCorp);
        return map("token", u.token, "userId", String.valueOf(u.id), "firstName", u.firstName, "userName", u.firstName,
                "position", c == null ? null : position(c, u.id), "corporationId", c == null ? null : c.id,
                "corporationName", c == null ? null : c.name, "tel", u.tel, "headImgUrl", u.headImgUrl,
                "nickname", u.nickname, "sign", u.sign, "openId", u.openId);
    }

    void addMember(Corp c, User u) {
        if (u.corps.contains(c.id)) return;
        u.corps.add(c.id);
        u.joined.put(c.id, now());
        root(c).users.add(u.id);
        u.defaultCorp = c.id;
    }

    // ---------------------------------------------------------------- users and login (U1-U13)

    Object sendAuthCode(Req r) {
        String tel = r.q("tel");
        if (empty(tel) || !tel.trim().matches("\\+?[0-9]{5,15}")) throw new ApiError(-1001, "手机号码不正确");
        tel = tel.trim();
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        authCodes.put(tel, code.toString());
        // No text message is sent: the code is only printed to standard output and kept for
        // lastAuthCode to read back, even though the reply tells the app it was sent.
        System.out.println("SMS to " + tel + ": " + code);
        return env(0, "验证码已发送");
    }

    Object verify(Req r) {
        String tel = r.s("tel"), code = r.s("authcode");
        if (empty(tel)) throw new ApiError(-1001, "手机号码不正确");
        tel = tel.trim();
        String sent = authCodes.get(tel);
        if (sent == null || code == null || !sent.equals(code.trim())) throw new ApiError(-1002, "验证码错误");
        authCodes.remove(tel);
        User u = null;
        for (User x : users.values()) if (tel.equals(x.tel)) u = x;
        if (u == null) {
            u = new User();
            u.id = nextUserId++;
            u.tel = tel;
            users.put(u.id, u);
        }
        String openId = r.s("openId");
        if (!empty(openId)) {
            for (User x : users.values()) if (openId.equals(x.openId) && x != u) x.openId = null;
            u.openId = openId;
            if (empty(u.nickname)) u.nickname = r.s("nickname");
            if (empty(u.headImgUrl)) u.headImgUrl = r.s("headImgUrl");
        }
        if (u.token == null) u.token = newToken();
        Map<String, Object> m = ok(loginData(u));
        m.put("message", "登录成功");
        m.put("errMsg", "登录成功");
        return m;
    }

    Object wechatLogin(Req r) {
        String code = r.s("code");
        if (empty(code)) throw new ApiError(-1011, "微信授权失败");
        // No WeChat server is asked here. The code itself yields the openId: "wx-abc" gives "abc",
        // and any other code gives "o" plus the hex of its hash. In WeChat's own login, the server
        // instead trades the code with WeChat for the user's openid.
        String openId = code.startsWith("wx-") ? code.substring(3) : "o" + Integer.toHexString(code.hashCode());
        for (User u : users.values()) {
            if (openId.equals(u.openId)) {
                if (u.token == null) u.token = newToken();
                return ok(loginData(u));
            }
        }
        return ok(map("token", null, "userId", null, "corporationId", null, "openId", openId,
                "nickname", "微信用户" + openId.substring(Math.max(0, openId.length() - 4)), "headImgUrl", ""));
    }

    User self(Req r) {
        User u = auth(r);
        String id = r.var("userId");
        if (id != null && !id.equals(String.valueOf(u.id))) {
            if (user(id) == null) throw new ApiError(-1012, "用户不存在");
            throw new ApiError(-1006, "你没有管理权限");
        }
        return u;
    }

    Object personalInfo(Req r) {
        User u = self(r);
        Map<String, Object> m = userJson(u);
        m.put("openId", u.openId);
        return ok(m);
    }

    Object positionInfo(Req r) {
        User u = self(r);
        Corp c = corpOf(u, null);
        String p = position(c, u.id);
        String superior = "";
        for (int a : c.admins) if (a != u.id) { superior = name(users.get(a)); break; }
        long joined = u.joined.get(c.id);
        long days = (now() - joined) / 86400000L + 1;
        return ok(map("department", orgOfUser(c, u.id).name, "position", positionLabel(p), "superior", superior,
                "positionRank", p, "mCreatedStamp", joined, "availableTime", days + "天"));
    }

    Object corporationInfo(Req r) {
        User u = self(r);
        Corp c = corpOf(u, null);
        return ok(map("corporationId", c.id, "corporationName", c.name, "corporationAddress", c.address,
                "corporationTel", c.tel, "corporationEmail", c.email));
    }

    Object myCorporations(Req r) {
        User u = self(r);
        List<Object> list = new ArrayList<>();
        for (String id : u.corps) list.add(map("corporationId", id, "corporationName", corps.get(id).name));
        return ok(list);
    }

    Object logout(Req r) {
        User u = self(r);
        u.token = null;
        return env(0, "已退出登录");
    }

    Object switchCorporation(Req r) {
        User u = self(r);
        Corp c = corpOf(u, r.q("corporationId"));
        u.defaultCorp = c.id;
        return ok(map("position", position(c, u.id), "corporationId", c.id, "corporationName", c.name));
    }

    Object setName(Req r) {
        User u = auth(r);
        String name = r.s("userName") != null ? r.s("userName") : r.s("firstName");
        if (empty(name)) throw new ApiError(-1013, "姓名不能为空");
        u.firstName = name.trim();
        return env(0, "姓名修改成功");
    }

    Object setNickname(Req r) {
        User u = auth(r);
        String name = r.s("nickname") != null ? r.s("nickname") : r.s("nickName");
        if (empty(name)) throw new ApiError(-1013, "昵称不能为空");
        u.nickname = name.trim();
        return env(0, "昵称修改成功");
    }

    Object postHeadImage(Req r) {
        User u = self(r);
        byte[] img = multipartFile(r);
        if (img == null || img.length == 0) throw new ApiError(-1014, "没有收到图片");
        String file = (nextImage++) + ".png";
        images.put(u.id + "/" + file, img);
        u.headImgUrl = HOST + API + "/identity/users/" + u.id + "/head-img/" + file;
        Map<String, Object> m = ok(u.headImgUrl);
        m.put("message", "头像上传成功");
        m.put("errMsg", "头像上传成功");
        return m;
    }

    Object getHeadImage(Req r) {
        byte[] img = images.get(r.var("userId") + "/" + r.var("file"));
        if (img == null) return Reply.text(404, "text/plain", "no such image");
        return new Reply(200, "image/png", img);
    }

    /** The bytes of the first part of a multipart body (or the whole body when it is not multipart). */
    static byte[] multipartFile(Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) return r.body;
        String boundary = ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = r.body;
        byte[] head = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] end = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, head, 0);
        if (start < 0) return null;
        start += head.length;
        int stop = indexOf(body, end, start);
        return Arrays.copyOfRange(body, start, stop < 0 ? body.length : stop);
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- companies and departments (U6, K1-K15, S1)

    Object createCompany(Req r) {
        User u = auth(r);
        String name = r.s("corporationName") != null ? r.s("corporationName") : r.s("name");
        if (empty(name)) throw new ApiError(-1015, "公司名称不能为空");
        for (Corp c : corps.values()) if (c.name.equals(name.trim())) throw new ApiError(-1016, "公司名称已存在");
        Org root = new Org();
        root.id = nextOrgId++;
        root.name = name.trim();
        Corp c = new Corp();
        c.id = String.valueOf(root.id);
        root.corpId = c.id;
        c.name = root.name;
        c.tel = u.tel;
        c.joinCode = newJoinCode();
        c.admins.add(u.id);
        initRules(c);
        orgs.put(root.id, root);
        corps.put(c.id, c);
        addMember(c, u);
        Map<String, Object> m = ok(map("corporationId", c.id, "corporationName", c.name, "position", "corp_admin"));
        m.put("message", "公司创建成功");
        m.put("errMsg", "公司创建成功");
        return m;
    }

    String newJoinCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 8; i++) s.append(chars.charAt(random.nextInt(chars.length())));
            boolean used = false;
            for (Corp c : corps.values()) used |= s.toString().equals(c.joinCode);
            if (!used) return s.toString();
        }
    }

    Object join(Req r) {
        User u = auth(r);
        Corp c = null;
        for (Corp x : corps.values()) if (x.joinCode.equalsIgnoreCase(r.var("code"))) c = x;
        if (c == null) throw new ApiError(-1017, "二维码无效或公司不存在");
        boolean already = u.corps.contains(c.id);
        addMember(c, u);
        u.defaultCorp = c.id;
        Map<String, Object> m = ok(map("userId", String.valueOf(u.id), "token", u.token, "corporationId", c.id,
                "corporationName", c.name, "position", position(c, u.id)));
        String msg = already ? "你已在" + c.name : "加入" + c.name + "成功";
        m.put("message", msg);
        m.put("errMsg", msg);
        return m;
    }

    Object qrCode(Req r) {
        User u = userByToken(r.token);
        String named = null;
        if (u == null) { // ShowQrcodeDialogFragment passes (corporationId, token) in swapped places
            u = userByToken(r.q("userId"));
            named = r.token;
        }
        if (u == null) throw new ApiError(4, "token无效");
        if (u.defaultCorp == null && empty(named)) return ok("null");
        return ok(corpOf(u, named).joinCode);
    }

    Object contacts(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.var("corporationId"));
        List<Object> all = new ArrayList<>();
        for (User x : members(c)) {
            Map<String, Object> m = userJson(x);
            String p = positionLabel(position(c, x.id));
            m.put("positionList", Collections.singletonList(map("position", p)));
            m.put("positions", Collections.singletonList(p));
            m.put("departmentName", orgOfUser(c, x.id).name);
            all.add(m);
        }
        int pageNum = Math.max(1, toInt(r.q("pageNum")) == null ? 1 : toInt(r.q("pageNum")));
        int pageSize = Math.max(1, toInt(r.q("pageSize")) == null ? 10 : toInt(r.q("pageSize")));
        List<Object> page = slice(all, pageNum, pageSize);
        Map<String, Object> m = ok(page);
        m.put("total", all.size());
        m.put("page", map("list", page, "pageNum", pageNum, "pageSize", pageSize, "total", all.size(),
                "hasNextPage", pageNum * pageSize < all.size()));
        return m;
    }

    static <T> List<T> slice(List<T> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    List<User> members(Corp c) {
        List<User> out = new ArrayList<>();
        for (User x : users.values()) if (x.corps.contains(c.id)) out.add(x);
        return out;
    }

    Object staffs(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.var("corporationId"));
        List<Object> list = new ArrayList<>();
        for (User x : members(c)) {
            list.add(Arrays.asList(map("key", "tel", "value", x.tel), map("key", "nickname", "value", x.nickname),
                    map("key", "userId", "value", String.valueOf(x.id))));
        }
        return ok(list);
    }

    Object organization(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.var("corporationId"));
        Org o = empty(r.q("organizationId")) ? root(c) : orgIn(c, r.q("organizationId"));
        Integer depth = toInt(r.q("depth"));
        Map<String, Object> m = env(0, "成功");
        m.put("organization", orgJson(o, 1, depth == null ? 2 : Math.max(1, depth), r.query));
        return m;
    }

    Map<String, Object> orgJson(Org o, int level, int depth, Map<String, String> flags) {
        boolean persons = "1".equals(flags.get(level == 1 ? "isShowPerson" : "isShowSubPerson"));
        boolean img = "1".equals(flags.get("isShowHeadImg")), tel = "1".equals(flags.get("isShowTel"));
        Map<String, Object> m = map("organizationId", o.id, "organizationName", o.name,
                "parentOrganizationId", o.parent == 0 ? null : String.valueOf(o.parent), "userCount", countUsers(o));
        if (persons) {
            List<Object> list = new ArrayList<>();
            for (int id : o.users) list.add(personJson(users.get(id), img, tel));
            m.put("users", list);
        }
        List<Object> admins = new ArrayList<>();
        for (int id : o.attdAdmins) admins.add(personJson(users.get(id), true, true));
        m.put("attdAdmins", admins);
        List<Object> subs = new ArrayList<>();
        if (level < depth) for (Org x : children(o)) subs.add(orgJson(x, level + 1, depth, flags));
        m.put("organizations", subs);
        return m;
    }

    int countUsers(Org o) {
        int n = o.users.size();
        for (Org x : children(o)) n += countUsers(x);
        return n;
    }

    Map<String, Object> personJson(User x, boolean img, boolean tel) {
        Map<String, Object> m = map("userId", x.id, "firstName", x.firstName, "nickname", x.nickname);
        if (img) m.put("headImgUrl", x.headImgUrl);
        if (tel) m.put("tel", x.tel);
        return m;
    }

    Object addDepartment(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.s("corporationId"));
        requireAdmin(c, u);
        Org parent = empty(r.s("parentOrganizationId")) ? root(c) : orgIn(c, r.s("parentOrganizationId"));
        List<String> names = strings(r.json(), "departmentNames");
        if (names.isEmpty()) throw new ApiError(-1018, "部门名称不能为空");
        for (String n : names) {
            if (empty(n)) throw new ApiError(-1018, "部门名称不能为空");
            for (Org x : children(parent)) if (x.name.equals(n.trim())) throw new ApiError(-1019, "部门已存在：" + n);
        }
        List<Object> made = new ArrayList<>();
        for (String n : names) {
            Org o = new Org();
            o.id = nextOrgId++;
            o.parent = parent.id;
            o.corpId = c.id;
            o.name = n.trim();
            orgs.put(o.id, o);
            made.add(map("departmentId", o.id, "departmentName", o.name));
        }
        return ok(map("departments", made));
    }

    Object moveDepartment(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.s("corporationId"));
        requireAdmin(c, u);
        Org d = orgIn(c, r.s("departmentId"));
        Org target = orgIn(c, r.s("parentOrganizationId"));
        if (d.parent == 0) throw new ApiError(-1020, "不能移动公司根部门");
        for (Org x = target; x != null; x = x.parent == 0 ? null : orgs.get(x.parent)) {
            if (x == d) throw new ApiError(-1021, "不能移到自己或下级部门之下");
        }
        for (Org x : children(target)) if (x != d && x.name.equals(d.name)) throw new ApiError(-1019, "部门已存在：" + d.name);
        d.parent = target.id;
        Map<String, Object> m = env(0, "上级部门修改成功");
        if (!"0".equals(r.s("isReturnNewStructure"))) {
            Map<String, String> all = new HashMap<>();
            for (String f : new String[]{"isShowPerson", "isShowSubPerson", "isShowHeadImg", "isShowTel"}) all.put(f, "1");
            m.put("organization", orgJson(target, 1, 2, all));
        }
        return m;
    }

    Object addDepartmentMembers(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.s("corporationId"));
        requireAdmin(c, u);
        Org d = orgIn(c, r.s("departmentId"));
        List<String> ids = strings(r.json(), "employeeIds");
        for (String id : ids) {
            User x = user(id);
            if (x == null || !x.corps.contains(c.id)) throw new ApiError(-1022, "员工不存在：" + id);
        }
        for (String id : ids) {
            int uid = Integer.parseInt(id.trim());
            for (Org o : orgs.values()) if (o.corpId.equals(c.id)) o.users.remove(uid);
            d.users.add(uid);
        }
        List<Object> list = new ArrayList<>();
        for (int id : d.users) list.add(map("firstName", users.get(id).firstName, "userId", String.valueOf(id)));
        return ok(map("department", map("departmentId", String.valueOf(d.id), "departmentName", d.name,
                "userLoginInfos", list)));
    }

    Object renameDepartment(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.s("corporationId"));
        requireAdmin(c, u);
        Org d = orgIn(c, r.s("departmentId"));
        String name = r.s("departmentName");
        if (empty(name)) throw new ApiError(-1018, "部门名称不能为空");
        if (d.parent != 0) {
            for (Org x : children(orgs.get(d.parent))) if (x != d && x.name.equals(name.trim())) throw new ApiError(-1019, "部门已存在：" + name);
        }
        d.name = name.trim();
        if (d.parent == 0) c.name = d.name;
        return env(0, "部门名称修改成功");
    }

    Object removeDepartment(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.s("corporationId"));
        requireAdmin(c, u);
        Org d = orgIn(c, r.s("departmentId"));
        if (d.parent == 0) throw new ApiError(-1020, "不能删除公司根部门");
        Org parent = orgs.get(d.parent);
        parent.users.addAll(d.users);
        for (Org x : children(d)) x.parent = parent.id;
        orgs.remove(d.id);
        return env(0, "部门删除成功");
    }

    /** K8 (add) and K9 (remove) attendance keepers of a department; the body names the department. */
    Object attdAdmins(Req r, boolean add) {
        User u = auth(r);
        Corp c = null;
        if (add) c = corpOf(u, r.var("corporationId"));
        else {
            Integer oid = toInt(r.s("organizationId"));
            Org o = oid == null ? null : orgs.get(oid);
            if (o == null) throw new ApiError(-1010, "部门不存在");
            c = corpOf(u, o.corpId);
        }
        Org o = orgIn(c, r.s("organizationId"));
        if (!c.admins.contains(u.id) && !root(c).attdAdmins.contains(u.id)) throw new ApiError(-1006, "你没有管理权限");
        List<String> ids = strings(r.json(), "employees");
        if (ids.isEmpty()) throw new ApiError(-1023, "请选择员工");
        for (String id : ids) {
            User x = user(id);
            if (x == null || !x.corps.contains(c.id)) throw new ApiError(-1022, "员工不存在：" + id);
        }
        for (String id : ids) {
            if (add) o.attdAdmins.add(Integer.valueOf(id.trim()));
            else o.attdAdmins.remove(Integer.valueOf(id.trim()));
        }
        return env(0, add ? "考勤员添加成功" : "考勤员删除成功");
    }

    /** The company a position call is about: FireStaffsPositionRequestBean's callers swap organizationId and userId. */
    Corp corpOfPositionCall(User u, String a, String b) {
        for (String id : new String[]{a, b}) if (id != null && corps.containsKey(id) && u.corps.contains(id)) return corps.get(id);
        return corpOf(u, null);
    }

    /** K12/K13: employ or fire company administrators (or keepers, by position). */
    Object positions(Req r, boolean employ) {
        User u = auth(r);
        JsonObject b = r.json();
        Corp c = corpOfPositionCall(u, str(b, "organizationId"), str(b, "userId"));
        requireAdmin(c, u);
        String position = empty(str(b, "position")) ? "corp_admin" : str(b, "position");
        List<Integer> ids = new ArrayList<>();
        for (String s : strings(b, "employees")) {
            User x = user(s);
            if (x == null || !x.corps.contains(c.id)) throw new ApiError(-1022, "员工不存在：" + s);
            ids.add(x.id);
        }
        if (ids.isEmpty()) throw new ApiError(-1023, "请选择员工");
        Set<Integer> set;
        if (position.equals("corp_admin")) set = c.admins;
        else if (position.equals("attd_admin")) set = root(c).attdAdmins;
        else {
            String oid = str(b, "organizationId");
            set = (oid != null && orgs.containsKey(toInt(oid)) ? orgIn(c, oid) : root(c)).attdAdmins;
        }
        if (employ) set.addAll(ids);
        else {
            if (position.equals("corp_admin") && set.size() - countIn(set, ids) < 1) throw new ApiError(-1024, "至少保留一名公司管理员");
            set.removeAll(ids);
        }
        return env(0, employ ? "增加公司管理员成功" : "成功删除公司管理员");
    }

    static int countIn(Set<Integer> set, List<Integer> ids) {
        int n = 0;
        for (int id : new LinkedHashSet<>(ids)) if (set.contains(id)) n++;
        return n;
    }

    /** K14: the holders of a position (corp_admin by default) in the company or a department. */
    Object userPositions(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.var("corporationId"));
        String position = empty(r.q("position")) ? "corp_admin" : r.q("position");
        Set<Integer> set;
        if (position.equals("corp_admin")) set = c.admins;
        else if (position.equals("attd_admin")) set = root(c).attdAdmins;
        else set = (empty(r.q("organizationId")) ? root(c) : orgIn(c, r.q("organizationId"))).attdAdmins;
        List<Object> list = new ArrayList<>();
        for (int id : set) list.add(userJson(users.get(id)));
        return ok(list);
    }

    /** K15: dismiss an employee from the company. */
    Object removeEmployee(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.var("corporationId"));
        requireAdmin(c, u);
        User x = user(r.s("employee"));
        if (x == null || !x.corps.contains(c.id)) throw new ApiError(-1022, "员工不存在");
        if (x == u) throw new ApiError(-1025, "不能移除自己");
        for (Org o : orgs.values()) {
            if (o.corpId.equals(c.id)) {
                o.users.remove(x.id);
                o.attdAdmins.remove(x.id);
            }
        }
        c.admins.remove(x.id);
        x.corps.remove(c.id);
        x.joined.remove(c.id);
        x.shifts.remove(c.id);
        if (c.id.equals(x.defaultCorp)) x.defaultCorp = x.corps.isEmpty() ? null : x.corps.get(0);
        return env(0, "已移除员工");
    }

    // ---------------------------------------------------------------- attendance (A1-A3, C1-C5, reports)

    /** First value with this entryKey anywhere in the company's rule values, or null. */
    String value(Corp c, String key) {
        return findValue(c.values, key);
    }

    static String findValue(JsonArray values, String key) {
        for (JsonElement e : values) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            if (key.equals(str(o, "entryKey")) && !empty(str(o, "entryValue"))) return str(o, "entryValue");
            JsonElement sub = o.get("entries");
            if (sub != null && sub.isJsonArray()) {
                String v = findValue(sub.getAsJsonArray(), key);
                if (v != null) return v;
            }
        }
        return null;
    }

    double num(Corp c, String key, double def) {
        try {
            String v = value(c, key);
            return v == null ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Minutes after midnight of WORK_START / WORK_END ("HH:mm" or minutes). */
    int workMinutes(Corp c, String key, int def) {
        String v = value(c, key);
        if (v == null) return def;
        try {
            if (v.contains(":")) {
                String[] p = v.trim().split(":");
                return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
            }
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    int workStart(Corp c) {
        return workMinutes(c, "WORK_START", 9 * 60);
    }

    int workEnd(Corp c) {
        return workMinutes(c, "WORK_END", 18 * 60);
    }

    static String hhmm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6378137, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static Double parseDouble(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean workday(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(zone()).toLocalDate();
    }

    long startOf(LocalDate d) {
        return d.atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    int minuteOfDay(long ms) {
        LocalTime t = Instant.ofEpochMilli(ms).atZone(zone()).toLocalTime();
        return t.getHour() * 60 + t.getMinute();
    }

    List<CheckIn> checkInsOf(User u, Corp c, LocalDate from, LocalDate to) {
        List<CheckIn> out = new ArrayList<>();
        for (CheckIn k : checkIns) {
            if (k.userId != u.id || !k.corpId.equals(c.id)) continue;
            LocalDate d = day(k.createdStamp);
            if (!d.isBefore(from) && !d.isAfter(to)) out.add(k);
        }
        return out;
    }

    Object handShake(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.q("corporationId"));
        double radius = num(c, "RADIUS", DEFAULT_RADIUS);
        String address = value(c, "ADDRESS") == null ? DEFAULT_ADDRESS : value(c, "ADDRESS");
        String rule = "上班 " + hhmm(workStart(c)) + " 下班 " + hhmm(workEnd(c));
        Map<String, Object> m = map("latitude", num(c, "LATITUDE", DEFAULT_LAT), "longitude", num(c, "LONGITUDE", DEFAULT_LNG),
                "range", radius, "radius", radius, "address", address, "checkInRule", rule,
                "city", value(c, "CITY") != null ? value(c, "CITY") : part(address, "市"),
                "district", value(c, "DISTRICT") != null ? value(c, "DISTRICT") : part(address, "区"),
                "timestamp", now(), "workday", String.valueOf(workday(day(now()))), "deviceId", u.deviceId);
        Double lat = parseDouble(r.q("latitude")), lng = parseDouble(r.q("longitude"));
        if (lat != null && lng != null) m.put("distance", Math.round(distance(lat, lng, (Double) m.get("latitude"), (Double) m.get("longitude"))));
        return ok(m);
    }

    /** The leading part of an address up to and including the marker ("北京市东城区…", "市" -> "北京市"), or "". */
    static String part(String address, String marker) {
        int i = address.indexOf(marker);
        if (i < 0) return "";
        int from = marker.equals("区") && address.indexOf("市") >= 0 && address.indexOf("市") < i ? address.indexOf("市") + 1 : 0;
        return address.substring(from, i + 1);
    }

    int heartBeats;

    /** How many check-in heartbeats arrived (CheckInService.heartBeat). */
    public synchronized int heartBeatCount() {
        return heartBeats;
    }

    Object heartBeat(Req r) {
        User u = auth(r);
        heartBeats++;
        Corp c = corpOf(u, r.q("corporationId"));
        Double lat = parseDouble(r.q("latitude")), lng = parseDouble(r.q("longitude"));
        Boolean in = lat == null || lng == null ? null
                : distance(lat, lng, num(c, "LATITUDE", DEFAULT_LAT), num(c, "LONGITUDE", DEFAULT_LNG)) <= num(c, "RADIUS", DEFAULT_RADIUS);
        Map<String, Object> m = ok(map("inPlace", in, "timestamp", now()));
        m.put("ver", 0);
        return m;
    }

    Object checkIn(Req r) {
        User u = auth(r);
        JsonObject b = r.json();
        Corp c = corpOf(u, str(b, "corporationId"));
        JsonObject device = b.has("device") && b.get("device").isJsonObject() ? b.getAsJsonObject("device") : new JsonObject();
        String deviceId = str(device, "deviceId");
        if (!empty(deviceId)) {
            if (u.deviceId == null) {
                if (!"Y".equalsIgnoreCase(str(b, "isBindDevice"))) throw new ApiError(-2005, "是否绑定该设备？");
                u.deviceId = deviceId;
            } else if (!u.deviceId.equals(deviceId)) {
                if (!"Y".equalsIgnoreCase(str(b, "isChangeDevice"))) throw new ApiError(-2007, "是否更换设备？");
                u.deviceId = deviceId;
            }
        }
        CheckIn k = new CheckIn();
        k.id = nextCheckInId++;
        k.userId = u.id;
        k.corpId = c.id;
        k.createdStamp = now();
        k.lastUpdatedStamp = k.createdStamp;
        k.address = str(b, "address");
        k.remark = str(b, "remark");
        k.longitude = str(b, "longitude");
        k.latitude = str(b, "latitude");
        k.device = device;
        Double lat = parseDouble(k.latitude), lng = parseDouble(k.longitude);
        k.distance = lat == null || lng == null ? -1
                : distance(lat, lng, num(c, "LATITUDE", DEFAULT_LAT), num(c, "LONGITUDE", DEFAULT_LNG));
        checkIns.add(k);
        Map<String, Object> m = env(0, "打卡成功");
        m.put("nowTime", k.createdStamp);
        m.put("data", recordJson(k, c));
        return m;
    }

    Map<String, Object> recordJson(CheckIn k, Corp c) {
        int minute = minuteOfDay(k.createdStamp);
        boolean first = true;
        for (CheckIn x : checkIns) {
            if (x.userId == k.userId && x.corpId.equals(k.corpId) && x.createdStamp < k.createdStamp
                    && day(x.createdStamp).equals(day(k.createdStamp))) first = false;
        }
        String state = first && minute > workStart(c) && minute < workEnd(c) ? "LATE" : "NORMAL";
        String type = str(k.device, "deviceType");
        Map<String, Object> dev = map("type", type, "deviceType", type, "deviceId", str(k.device, "deviceId"),
                "deviceBrand", str(k.device, "deviceBrand"), "deviceOS", str(k.device, "deviceOS"),
                "deviceModel", str(k.device, "deviceModel"));
        return map("checkInId", String.valueOf(k.id), "createdStamp", k.createdStamp, "address", k.address,
                "remark", k.remark, "longitude", k.longitude, "latitude", k.latitude, "state", state,
                "name", name(users.get(k.userId)), "deviceType", type, "device", dev,
                "distance", k.distance < 0 ? "" : String.valueOf(Math.round(k.distance)),
                "lastUpdatedStamp", k.lastUpdatedStamp);
    }

    Object todayRecords(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.q("corporationId"));
        LocalDate today = day(now());
        List<CheckIn> list = checkInsOf(u, c, today, today);
        Collections.reverse(list); // newest first
        int pageNum = Math.max(1, toInt(r.q("pageNum")) == null ? 1 : toInt(r.q("pageNum")));
        int pageSize = Math.max(1, toInt(r.q("pageSize")) == null ? 10 : toInt(r.q("pageSize")));
        List<Object> records = new ArrayList<>();
        for (CheckIn k : slice(list, pageNum, pageSize)) records.add(recordJson(k, c));
        Map<String, Object> m = env(0, "成功");
        m.put("page", map("records", records, "todayCount", list.size(), "hasNextPage", pageNum * pageSize < list.size(),
                "pageNum", pageNum, "pageSize", pageSize, "total", list.size()));
        return m;
    }

    Object remark(Req r) {
        User u = auth(r);
        Integer id = toInt(r.var("checkInId"));
        CheckIn k = null;
        for (CheckIn x : checkIns) if (id != null && x.id == id) k = x;
        if (k == null || k.userId != u.id) throw new ApiError(-1026, "打卡记录不存在");
        k.remark = r.s("remark");
        k.lastUpdatedStamp = now();
        Map<String, Object> m = ok(map("lastUpdatedStamp", k.lastUpdatedStamp, "checkInId", String.valueOf(k.id), "remark", k.remark));
        m.put("message", "备注成功");
        m.put("errMsg", "备注成功");
        return m;
    }

    /** The user whose attendance is asked for: self, or (for keepers) another member named by userId. */
    User subject(Req r, User u, Corp c) {
        User x = user(r.q("userId"));
        if (x == null || x == u) return u;
        if (!x.corps.contains(c.id)) throw new ApiError(-1022, "员工不存在");
        requireKeeper(c, u);
        return x;
    }

    Object oneDay(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.q("corporationId"));
        User x = subject(r, u, c);
        Long ms = null;
        try {
            ms = Long.valueOf(r.var("date"));
        } catch (NumberFormatException e) {
            throw new ApiError(-1027, "日期不正确");
        }
        LocalDate d = day(ms);
        List<Object> list = new ArrayList<>();
        for (CheckIn k : checkInsOf(x, c, d, d)) list.add(recordJson(k, c));
        return ok(list);
    }

    Object keepers(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.q("corporationId"));
        Set<Integer> ids = new LinkedHashSet<>(root(c).attdAdmins);
        Org mine = orgOfUser(c, u.id);
        for (Org o = mine; o != null; o = o.parent == 0 ? null : orgs.get(o.parent)) ids.addAll(o.attdAdmins);
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            User x = users.get(id);
            list.add(map("userId", String.valueOf(x.id), "tel", x.tel, "cellphone", x.tel,
                    "nickname", empty(x.nickname) ? name(x) : x.nickname, "firstName", x.firstName));
        }
        return ok(list);
    }

    /** Month statistics of one member, computed from the stored check-ins. */
    Map<String, Object> monthStats(User u, Corp c) {
        LocalDate today = day(now()), first = today.withDayOfMonth(1), last = today.withDayOfMonth(today.lengthOfMonth());
        Long joinedAt = u.joined.get(c.id);
        LocalDate from = joinedAt == null ? first : day(joinedAt).isAfter(first) ? day(joinedAt) : first;
        TreeMap<LocalDate, List<CheckIn>> byDay = new TreeMap<>();
        for (CheckIn k : checkInsOf(u, c, first, last)) {
            byDay.computeIfAbsent(day(k.createdStamp), d -> new ArrayList<>()).add(k);
        }
        int start = workStart(c), end = workEnd(c), nowMinute = minuteOfDay(now());
        List<Object> normal = new ArrayList<>(), late = new ArrayList<>(), absent = new ArrayList<>();
        int workingMinutes = 0, lateMinutes = 0, lateDays = 0;
        for (Map.Entry<LocalDate, List<CheckIn>> e : byDay.entrySet()) {
            long firstT = Long.MAX_VALUE, lastT = 0;
            for (CheckIn k : e.getValue()) {
                firstT = Math.min(firstT, k.createdStamp);
                lastT = Math.max(lastT, k.createdStamp);
            }
            normal.add(map("resultType", "NORMAL", "createdStamp", firstT, "firstTime", firstT, "lastTime", lastT,
                    "attendanceDate", startOf(e.getKey())));
            workingMinutes += (int) ((lastT - firstT) / 60000);
            boolean exception = false;
            int lateBy = minuteOfDay(firstT) - start;
            if (lateBy > 0) {
                late.add(map("resultType", "LATE", "createdStamp", firstT, "lateOrLeaveEarlyMinutes", lateBy));
                lateMinutes += lateBy;
                exception = true;
            }
            boolean dayOver = e.getKey().isBefore(today) || nowMinute >= end;
            int earlyBy = end - minuteOfDay(lastT);
            if (dayOver && earlyBy > 0) { // left before the end of work, or no check-in after it
                late.add(map("resultType", "LEAVE_EARLY", "createdStamp", lastT, "lateOrLeaveEarlyMinutes", earlyBy));
                lateMinutes += earlyBy;
                exception = true;
            }
            if (exception) lateDays++;
        }
        for (LocalDate d = from; d.isBefore(today) || d.equals(today) && nowMinute >= end; d = d.plusDays(1)) {
            if (workday(d) && !byDay.containsKey(d)) {
                absent.add(map("resultType", "ABSENT", "createdStamp", startOf(d), "remark", "未打卡"));
            }
        }
        int worked = byDay.size(), dayHours = Math.max(1, (end - start) / 60);
        float percent = worked + absent.size() == 0 ? 100f : 100f * worked / (worked + absent.size());
        Map<String, Object> summary = map("ranking", 1, "workingMinutesTotal", workingMinutes, "overPercent", 0f,
                "attendanceExceptionCount", late.size() + absent.size(), "workedDaysOfThisMonth", worked,
                "startDate", first.toString(), "endDate", last.toString(), "attendancePercent", percent,
                "lateOrLeaveEarlyMinutes", lateMinutes, "absenteeisnHours", absent.size() * dayHours,
                "lateOrLeaveEarlyDays", lateDays, "absenteeisnDays", absent.size(),
                "workStart", hhmm(start), "workEnd", hhmm(end));
        return map("normalDetail", normal, "absenteeisnDetail", absent, "lateOrLeaveEarlyDetail", late,
                "leaveDetail", new ArrayList<>(), "attendanceSummary", summary);
    }

    @SuppressWarnings("unchecked")
    Object summary(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.q("corporationId"));
        User x = subject(r, u, c);
        Map<String, Object> mine = monthStats(x, c);
        Map<String, Object> s = (Map<String, Object>) mine.get("attendanceSummary");
        int worked = (Integer) s.get("workedDaysOfThisMonth"), minutes = (Integer) s.get("workingMinutesTotal");
        List<User> all = members(c);
        int better = 0, worse = 0;
        for (User o : all) {
            if (o == x) continue;
            Map<String, Object> os = (Map<String, Object>) monthStats(o, c).get("attendanceSummary");
            int ow = (Integer) os.get("workedDaysOfThisMonth"), om = (Integer) os.get("workingMinutesTotal");
            if (ow > worked || ow == worked && om > minutes) better++;
            else if (ow < worked || om < minutes) worse++;
        }
        s.put("ranking", better + 1);
        s.put("overPercent", all.size() <= 1 ? 100f : 100f * worse / (all.size() - 1));
        Map<String, Object> m = env(0, "成功");
        m.put("attendances", mine.get("normalDetail"));
        m.putAll(mine);
        return m;
    }

    /** Data of the HTML report pages: type person (own month), attd_handle (exceptions), report (company table). */
    @SuppressWarnings("unchecked")
    Object report(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.q("corporationId"));
        String type = empty(r.q("type")) ? "person" : r.q("type");
        List<Object> rows = new ArrayList<>();
        if (type.equals("person")) {
            Map<String, Object> s = (Map<String, Object>) monthStats(u, c).get("attendanceSummary");
            return ok(map("title", c.name + " · " + name(u), "type", type, "summary", s));
        }
        requireKeeper(c, u);
        for (User x : members(c)) {
            Map<String, Object> st = monthStats(x, c);
            Map<String, Object> s = (Map<String, Object>) st.get("attendanceSummary");
            if (type.equals("attd_handle")) {
                for (Object e : (List<Object>) st.get("lateOrLeaveEarlyDetail")) {
                    Map<String, Object> d = (Map<String, Object>) e;
                    rows.add(map("name", name(x), "type", d.get("resultType"), "createdStamp", d.get("createdStamp"),
                            "minutes", d.get("lateOrLeaveEarlyMinutes")));
                }
                for (Object e : (List<Object>) st.get("absenteeisnDetail")) {
                    rows.add(map("name", name(x), "type", "ABSENT", "createdStamp", ((Map<String, Object>) e).get("createdStamp"), "minutes", 0));
                }
            } else {
                rows.add(map("name", name(x), "department", orgOfUser(c, x.id).name,
                        "workedDays", s.get("workedDaysOfThisMonth"), "workingMinutes", s.get("workingMinutesTotal"),
                        "lateOrLeaveEarlyDays", s.get("lateOrLeaveEarlyDays"), "absentDays", s.get("absenteeisnDays")));
            }
        }
        LocalDate today = day(now());
        return ok(map("title", c.name, "type", type, "rows", rows,
                "startDate", today.withDayOfMonth(1).toString(), "endDate", today.toString()));
    }

    // ---------------------------------------------------------------- rules and shifts (R1-R4)

    /** Rule style entries (same for every company and version). Values are filled per company. */
    static final String STYLE = "["
            + "{'entryKey':'LOCATION','entryName':'考勤地点','entryType':'next','entryValueType':'list','order':1,'isShow':1,'display':1,"
            + " 'operation':{'type':'map:loc','operateEntry':'map:loc','header':{'buttons':{'add':{'entryKey':'LOCATION','title':'添加地点'},'del':{'entryKey':'LOCATION','title':'删除'}}}},"
            + " 'ruleEntries':["
            + "  {'entryKey':'ADDRESS','entryName':'地址','entryType':'map:loc','order':1,'isShow':1,'display':1},"
            + "  {'entryKey':'RADIUS','entryName':'考勤范围','entryType':'map:radius','order':2,'isShow':1,'display':1,'entryValueUnit':'米','entryValueRange':'100,1000'},"
            + "  {'entryKey':'LATITUDE','entryName':'纬度','entryType':'label','order':3,'isShow':2,'display':0},"
            + "  {'entryKey':'LONGITUDE','entryName':'经度','entryType':'label','order':4,'isShow':2,'display':0}]},"
            + "{'entryKey':'WORK_TIME','entryName':'上下班时间','entryType':'next','order':2,'isShow':1,'display':1,"
            + " 'ruleEntries':["
            + "  {'entryKey':'WORK_START','entryName':'上班时间','entryType':'roll','order':1,'isShow':1,'display':1,'entryValueType':'time'},"
            + "  {'entryKey':'WORK_END','entryName':'下班时间','entryType':'roll','order':2,'isShow':1,'display':1,'entryValueType':'time'},"
            + "  {'entryKey':'LATE_ALLOW','entryName':'允许迟到','entryType':'adjust','order':3,'isShow':1,'display':1,'entryValueUnit':'分钟','entryValueRange':'0,60'}]},"
            + "{'entryKey':'WIFI','entryName':'考勤WiFi','entryType':'wifi','type':'next','entryValueType':'list','order':3,'isShow':1,'display':1,"
            + " 'operation':{'type':'wifi','operateEntry':'wifi','header':{'buttons':{'add':{'entryKey':'WIFI','title':'添加WiFi'},'del':{'entryKey':'WIFI','title':'删除'}}}},"
            + " 'ruleEntries':["
            + "  {'entryKey':'SSID','entryName':'WiFi名称','entryType':'text:readonly','order':1,'isShow':1,'display':1},"
            + "  {'entryKey':'MAC_ADDR','entryName':'MAC地址','entryType':'text:readonly','order':2,'isShow':1,'display':1}]},"
            + "{'entryKey':'SHIFT','entryName':'班次','entryType':'shift','type':'next','entryValueType':'list','order':4,'isShow':1,'display':1,"
            + " 'operation':{'type':'shift','operateEntry':'shift','header':{'buttons':{'add':{'entryKey':'SHIFT','title':'添加班次'},'del':{'entryKey':'SHIFT','title':'删除'}}}},"
            + " 'ruleEntries':["
            + "  {'entryKey':'SHIFT_NAME','entryName':'班次名称','entryType':'text','order':1,'isShow':1,'display':1},"
            + "  {'entryKey':'WORK_START','entryName':'上班时间','entryType':'roll','order':2,'isShow':1,'display':1,'entryValueType':'time'},"
            + "  {'entryKey':'WORK_END','entryName':'下班时间','entryType':'roll','order':3,'isShow':1,'display':1,'entryValueType':'time'}]},"
            + "{'entryKey':'CHECKIN_MODE','entryName':'打卡方式','entryType':'single','order':5,'isShow':1,'display':1,'entryValueType':'list',"
            + " 'ruleEntries':["
            + "  {'entryKey':'CHECKIN_MODE','entryName':'按地点','entryType':'label','entryValueRange':'1','order':1,'isShow':1,'display':1},"
            + "  {'entryKey':'CHECKIN_MODE','entryName':'按WiFi','entryType':'label','entryValueRange':'2','order':2,'isShow':1,'display':1}]},"
            + "{'entryKey':'ATTD_ADMIN','entryName':'考勤员','entryType':'contacts:select','order':6,'isShow':1,'display':1},"
            + "{'entryKey':'RULE_NOTE','entryName':'规则说明','entryType':'label','order':7,'isShow':1,'display':1}"
            + "]";

    static JsonArray style() {
        return new com.google.gson.JsonParser().parse(STYLE.replace('\'', '"')).getAsJsonArray();
    }

    JsonObject valueNode(Corp c, String key, String value, int order) {
        JsonObject o = new JsonObject();
        o.addProperty("entryKey", key);
        o.addProperty("entryValue", value);
        o.addProperty("valueId", c.nextValueId++);
        o.addProperty("valueOrder", order);
        o.add("entries", new JsonArray());
        return o;
    }

    void initRules(Corp c) {
        c.values = new JsonArray();
        c.values.add(valueNode(c, "WORK_START", "09:00", 1));
        c.values.add(valueNode(c, "WORK_END", "18:00", 2));
        c.values.add(valueNode(c, "CHECKIN_MODE", "1", 3));
        JsonObject shift = valueNode(c, "SHIFT", "默认班次", 4);
        shift.getAsJsonArray("entries").add(valueNode(c, "SHIFT_NAME", "默认班次", 1));
        shift.getAsJsonArray("entries").add(valueNode(c, "WORK_START", "09:00", 2));
        shift.getAsJsonArray("entries").add(valueNode(c, "WORK_END", "18:00", 3));
        c.values.add(shift);
        c.values.add(valueNode(c, "LATE_ALLOW", "0", 5));
        c.values.add(valueNode(c, "ATTD_ADMIN", "", 6));
    }

    Corp rulesCorp(Req r, String corporationId) {
        User u = auth(r);
        Corp c = corpOf(u, corporationId);
        String p = position(c, u.id);
        if (!p.equals("corp_admin") && !p.equals("attd_admin")) throw new ApiError(-1007, "你没有设置考勤权限");
        return c;
    }

    Object rulesVersion(Req r) {
        Corp c = rulesCorp(r, r.q("corporationId"));
        return ok(map("version", c.ruleVersion));
    }

    Object rulesStyle(Req r) {
        Corp c = rulesCorp(r, r.q("corporationId"));
        checkVersion(c, r.var("version"));
        return ok(map("version", c.ruleVersion, "entries", style()));
    }

    Object rulesValues(Req r) {
        Corp c = rulesCorp(r, r.q("corporationId"));
        checkVersion(c, r.var("version"));
        return ok(c.values);
    }

    void checkVersion(Corp c, String v) {
        Integer version = toInt(v);
        if (version == null || version > c.ruleVersion || version < 1) throw new ApiError(-1008, "规则版本不存在");
    }

    Object putRules(Req r) {
        Corp c = rulesCorp(r, r.s("corporationId"));
        Integer version = toInt(r.var("version"));
        if (version == null || version != c.ruleVersion) throw new ApiError(-1009, "规则已被修改，请刷新后再试");
        JsonElement v = r.json().get("values");
        if (v == null || !v.isJsonArray()) v = r.json().get("data");
        if (v == null || !v.isJsonArray()) throw new ApiError(-1, "请求格式错误");
        JsonArray values = new com.google.gson.JsonParser().parse(v.toString()).getAsJsonArray();
        number(c, values);
        c.values = values;
        c.ruleVersion++;
        Map<String, Object> m = ok(map("version", c.ruleVersion));
        m.put("message", "考勤规则修改成功");
        m.put("errMsg", "考勤规则修改成功");
        return m;
    }

    /** Gives new value nodes a valueId and order; keeps existing ones. */
    void number(Corp c, JsonArray values) {
        int order = 1;
        for (JsonElement e : values) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            Integer id = toInt(str(o, "valueId"));
            if (id == null || id <= 0) o.addProperty("valueId", c.nextValueId++);
            else c.nextValueId = Math.max(c.nextValueId, id + 1);
            Integer ord = toInt(str(o, "valueOrder"));
            if (ord == null || ord <= 0) o.addProperty("valueOrder", order);
            order++;
            if (!o.has("entries") || !o.get("entries").isJsonArray()) o.add("entries", new JsonArray());
            number(c, o.getAsJsonArray("entries"));
        }
    }

    /** Shifts are the value nodes that have a SHIFT_NAME child: shiftId = the node's valueId. */
    Map<Integer, String> shifts(Corp c) {
        Map<Integer, String> out = new LinkedHashMap<>();
        collectShifts(c.values, out);
        return out;
    }

    static void collectShifts(JsonArray values, Map<Integer, String> out) {
        for (JsonElement e : values) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            JsonElement sub = o.get("entries");
            if (sub == null || !sub.isJsonArray()) continue;
            for (JsonElement s : sub.getAsJsonArray()) {
                if (s.isJsonObject() && "SHIFT_NAME".equals(str(s.getAsJsonObject(), "entryKey"))) {
                    out.put(toInt(str(o, "valueId")), str(s.getAsJsonObject(), "entryValue"));
                }
            }
            collectShifts(sub.getAsJsonArray(), out);
        }
    }

    Object shiftList(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.q("corporationId"));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : shifts(c).entrySet()) list.add(map("shiftId", e.getKey(), "shiftName", e.getValue()));
        return ok(list);
    }

    Object staffShifts(Req r) {
        User u = auth(r);
        Corp c = corpOf(u, r.q("corporationId"));
        Map<Integer, String> shifts = shifts(c);
        List<Object> list = new ArrayList<>();
        for (User x : members(c)) {
            Integer id = x.shifts.get(c.id);
            if (id != null && !shifts.containsKey(id)) id = null; // the shift was deleted from the rules
            list.add(map("partyId", String.valueOf(x.id), "userId", String.valueOf(x.id), "nickname",
                    empty(x.nickname) ? name(x) : x.nickname, "tel", x.tel, "shiftId", id == null ? 0 : id,
                    "shiftName", id == null ? "" : shifts.get(id)));
        }
        return ok(list);
    }

    Object putStaffShifts(Req r) {
        User u = auth(r);
        JsonObject b = r.json();
        Corp c = rulesCorp(r, str(b, "corporationId"));
        Map<Integer, String> shifts = shifts(c);
        JsonElement list = b.get("userLoginInfos");
        if (list == null || !list.isJsonArray()) throw new ApiError(-1, "请求格式错误");
        Map<User, Integer> changes = new HashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User x = user(str(o, "userId"));
            Integer shiftId = toInt(str(o, "shiftId"));
            if (x == null || !x.corps.contains(c.id)) throw new ApiError(-1022, "员工不存在：" + str(o, "userId"));
            if (shiftId == null || shiftId != 0 && !shifts.containsKey(shiftId)) throw new ApiError(-1028, "班次不存在：" + str(o, "shiftId"));
            changes.put(x, shiftId);
        }
        for (Map.Entry<User, Integer> e : changes.entrySet()) {
            if (e.getValue() == 0) e.getKey().shifts.remove(c.id);
            else e.getKey().shifts.put(c.id, e.getValue());
        }
        return env(0, "上传成功");
    }
}
