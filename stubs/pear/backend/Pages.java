// Stand-in for the web pages Pear's backend serves, which do not exist here: the attendance report pages
// (/pear/html/report/mobile/{report_person,report_attd_handle,report}.html), the licence page
// (/lic/licence.html) and a few bytes served as the update "apk". A report page takes the user info that
// the app's JS bridge (WebViewJavascriptBridge, default handler) sends it, then fetches its data from the
// stand-in's /pear/v1/attendance/report with that token and shows it.
package pear.backend;

import java.nio.charset.StandardCharsets;

import pear.backend.PearServer.Reply;

final class Pages {

    /** Served as the downloaded update; not a real package. */
    static final byte[] APK = "PK\u0003\u0004 Pear stand-in apk (not a real package)\n".getBytes(StandardCharsets.ISO_8859_1);

    private Pages() {
    }

    static Reply report(String page) {
        String type, title;
        switch (page) {
            case "report_person.html": type = "person"; title = "考勤数据分析"; break;
            case "report_attd_handle.html": type = "attd_handle"; title = "考勤异常处理"; break;
            case "report.html": type = "report"; title = "考勤报表"; break;
            default: return Reply.text(404, "text/plain; charset=utf-8", "no such page: " + page);
        }
        return Reply.text(200, "text/html; charset=utf-8", REPORT.replace("@TITLE@", title).replace("@TYPE@", type));
    }

    static Reply licence() {
        return Reply.text(200, "text/html; charset=utf-8", LICENCE);
    }

    private static final String REPORT = ""
            + "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
            + "<title>@TITLE@</title>\n"
            + "<style>body{font-family:sans-serif;margin:12px;color:#333}table{border-collapse:collapse;width:100%}"
            + "td,th{border-bottom:1px solid #ddd;padding:6px;text-align:left;font-size:14px}#status{color:#888}</style>\n"
            + "</head><body>\n"
            + "<h3 id=\"title\">@TITLE@</h3>\n<div id=\"status\">等待用户信息…</div>\n<div id=\"report\"></div>\n"
            + "<script>\n"
            + "var TYPE = '@TYPE@';\n"
            + "function esc(s) { return String(s == null ? '' : s).replace(/[&<>\"]/g, function (c) {\n"
            + "  return {'&': '&amp;', '<': '&lt;', '>': '&gt;', '\"': '&quot;'}[c]; }); }\n"
            + "function pad(n) { return n < 10 ? '0' + n : '' + n; }\n"
            + "function when(ms) { var d = new Date(ms); return (d.getMonth() + 1) + '月' + d.getDate() + '日 '\n"
            + "  + pad(d.getHours()) + ':' + pad(d.getMinutes()); }\n"
            + "function table(head, rows) { var h = '<table><tr>';\n"
            + "  for (var i = 0; i < head.length; i++) h += '<th>' + esc(head[i]) + '</th>';\n"
            + "  h += '</tr>'; for (var r = 0; r < rows.length; r++) { h += '<tr>';\n"
            + "    for (var j = 0; j < rows[r].length; j++) h += '<td>' + esc(rows[r][j]) + '</td>'; h += '</tr>'; }\n"
            + "  return h + '</table>'; }\n"
            + "var NAMES = {LATE: '迟到', LEAVE_EARLY: '早退', ABSENT: '缺勤'};\n"
            + "function show(data) {\n"
            + "  var out = document.getElementById('report'), rows = [], i;\n"
            + "  document.getElementById('title').textContent = data.title;\n"
            + "  if (data.type === 'person') { var s = data.summary;\n"
            + "    out.innerHTML = table(['项目', '数值'], [['统计区间', s.startDate + ' 至 ' + s.endDate],\n"
            + "      ['出勤天数', s.workedDaysOfThisMonth], ['工作时长(分钟)', s.workingMinutesTotal],\n"
            + "      ['迟到早退天数', s.lateOrLeaveEarlyDays], ['迟到早退(分钟)', s.lateOrLeaveEarlyMinutes],\n"
            + "      ['缺勤天数', s.absenteeisnDays], ['出勤率', Math.round(s.attendancePercent) + '%']]);\n"
            + "  } else if (data.type === 'attd_handle') {\n"
            + "    for (i = 0; i < data.rows.length; i++) { var e = data.rows[i];\n"
            + "      rows.push([e.name, NAMES[e.type] || e.type, when(e.createdStamp), e.minutes]); }\n"
            + "    out.innerHTML = rows.length ? table(['员工', '异常', '时间', '分钟'], rows) : '<p>本月没有考勤异常</p>';\n"
            + "  } else {\n"
            + "    for (i = 0; i < data.rows.length; i++) { var p = data.rows[i];\n"
            + "      rows.push([p.name, p.department, p.workedDays, p.workingMinutes, p.lateOrLeaveEarlyDays, p.absentDays]); }\n"
            + "    out.innerHTML = table(['员工', '部门', '出勤天数', '工作分钟', '迟到早退天数', '缺勤天数'], rows);\n"
            + "  }\n"
            + "  document.getElementById('status').textContent = data.type === 'person' ? '' : data.startDate + ' 至 ' + data.endDate;\n"
            + "}\n"
            + "function load(user) {\n"
            + "  var status = document.getElementById('status');\n"
            + "  status.textContent = '加载中…';\n"
            + "  var xhr = new XMLHttpRequest();\n"
            + "  xhr.open('GET', '/pear/v1/attendance/report?type=' + TYPE + '&corporationId='\n"
            + "    + encodeURIComponent(user.corporationId || '') + '&userId=' + encodeURIComponent(user.userId || ''));\n"
            + "  xhr.setRequestHeader('token', user.token || '');\n"
            + "  xhr.onload = function () { var res;\n"
            + "    try { res = JSON.parse(xhr.responseText); } catch (e) { status.textContent = '加载失败'; return; }\n"
            + "    if (res.code === 0) show(res.data); else status.textContent = res.message || res.errMsg; };\n"
            + "  xhr.onerror = function () { status.textContent = '网络错误'; };\n"
            + "  xhr.send();\n"
            + "}\n"
            + "function connect(callback) {\n"
            + "  if (window.WebViewJavascriptBridge) callback(WebViewJavascriptBridge);\n"
            + "  else document.addEventListener('WebViewJavascriptBridgeReady', function () {\n"
            + "    callback(WebViewJavascriptBridge); }, false);\n"
            + "}\n"
            + "connect(function (bridge) {\n"
            + "  bridge.init(function (message, responseCallback) {\n"
            + "    var user; try { user = JSON.parse(message); } catch (e) { user = null; }\n"
            + "    if (user && user.token) load(user);\n"
            + "    if (responseCallback) responseCallback('ok');\n"
            + "  });\n"
            + "});\n"
            + "// opened in a plain browser: ?token=...&corporationId=...&userId=...\n"
            + "(function () { var q = {}, parts = location.search.substring(1).split('&');\n"
            + "  for (var i = 0; i < parts.length; i++) { var kv = parts[i].split('=');\n"
            + "    if (kv[0]) q[decodeURIComponent(kv[0])] = decodeURIComponent(kv[1] || ''); }\n"
            + "  if (q.token) load(q); })();\n"
            + "</script>\n</body></html>\n";

    private static final String LICENCE = ""
            + "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
            + "<title>软件许可协议</title></head>\n"
            + "<body style=\"font-family:sans-serif;margin:12px;color:#333\">\n"
            + "<h3>Pear 软件许可协议</h3>\n"
            + "<p>本软件供企业员工考勤使用。使用本软件即表示你同意：你的手机号码、打卡时间、打卡位置和设备信息"
            + "将保存在你所在公司的考勤系统中，仅用于考勤统计。</p>\n"
            + "<p>公司管理员和考勤员可以查看本公司员工的考勤记录。你可以随时退出登录或由管理员将你移出公司。</p>\n"
            + "<p>本页由测试环境中的替身服务器提供。</p>\n"
            + "</body></html>\n";
}
