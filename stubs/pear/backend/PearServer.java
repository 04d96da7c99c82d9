// Stand-in for Pear's backend server, which does not exist here: an in-memory HTTP server on a loopback
// port answering the app's paths (beta.example, the version host beta.vendor.example, the licence host
// beta.company.example, www.pgyer.com) by PATH only. The app reaches it through the JVM's standard HTTP
// proxy setting (see useAsProxy()). This file holds the transport: start/stop, request parsing, routing,
// the JSON envelope. The data and every answer are computed in PearBackend; the HTML pages are in Pages.
package pear.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PearServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final PearBackend backend = new PearBackend();
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean verbose;

    private PearServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "pear-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        backend.register(this);
    }

    // ---------------------------------------------------------------- public API

    /** Starts the stand-in on 127.0.0.1 and a free port. */
    public static PearServer start() {
        return start(0);
    }

    /** Starts the stand-in on 127.0.0.1 and the given port (0 = a free one). */
    public static PearServer start(int port) {
        try {
            PearServer s = new PearServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the Pear stand-in server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Points the JVM's HTTP proxy setting at this server, so every http:// request of the app lands here. */
    public PearServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    /** Removes the proxy setting made by useAsProxy(). */
    public static void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }

    /** The last SMS auth code sent to this phone number (null if none), as the user would read it. */
    public String lastAuthCode(String tel) {
        return backend.lastAuthCode(tel);
    }

    /** The version answered at http://beta.vendor.example/ver/android/ ({ver,url,force}). */
    public void setAppVersion(String ver, String url, int force) {
        backend.setAppVersion(ver, url, force);
    }

    /** Clock used for "now" (check-in stamps, today, this month). Default: the system clock. */
    public void setClock(Clock clock) {
        backend.setClock(clock);
    }

    /** Prints one line per request on System.out. */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public PearBackend backend() {
        return backend;
    }

    /** Manual run: java pear.backend.PearServer [port]  (default 8099). */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        PearServer s = start(port);
        s.setVerbose(true);
        System.out.println("Pear stand-in backend on 127.0.0.1:" + s.port()
                + " (use it as HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }

        /** Matches the path, filling path variables; "*" matches any rest. */
        boolean match(String m, String[] path, Map<String, String> vars) {
            if (!method.equals(m)) return false;
            if (parts.length > 0 && parts[parts.length - 1].equals("*")) {
                if (path.length < parts.length - 1) return false;
            } else if (parts.length != path.length) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.equals("*")) break;
                if (p.startsWith("{")) found.put(p.substring(1, p.length() - 1), path[i]);
                else if (!p.equals(path[i])) return false;
            }
            vars.putAll(found);
            return true;
        }
    }

    /** Routes are tried in the order they were added; add literal paths before variable ones. */
    void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    // ---------------------------------------------------------------- request / reply

    /** A business error: answered with HTTP 200 and {code, message, errMsg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A raw answer (HTML, image, apk, or JSON without the envelope). */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply text(int status, String type, String text) {
            return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> vars = new HashMap<>();
        String token;
        String contentType;
        byte[] body;
        private JsonObject json;

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        /** The body as a JSON object, whatever the Content-Type says (the app sends text/plain). */
        JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.isEmpty()) {
                    json = new JsonObject();
                } else {
                    try {
                        JsonElement e = new JsonParser().parse(s);
                        json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                    } catch (RuntimeException ex) {
                        throw new ApiError(-1, "请求格式错误");
                    }
                }
            }
            return json;
        }

        /** A body field as a string (numbers too), or null. */
        String s(String name) {
            return PearBackend.str(json(), name);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            if (r.path == null || r.path.isEmpty()) r.path = "/";
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.token = ex.getRequestHeaders().getFirst("token");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = readAll(ex.getRequestBody());
            reply = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, "text/plain; charset=utf-8", "stand-in server error: " + e);
        }
        if (verbose) System.out.println("[pear-backend] " + r.method + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply dispatch(Req r) throws Exception {
        String[] path = split(decode(r.path));
        for (Route route : routes) {
            Map<String, String> vars = new HashMap<>();
            if (route.match(r.method, path, vars)) {
                r.vars.putAll(vars);
                Object out;
                synchronized (backend) {
                    try {
                        out = route.handler.handle(r);
                    } catch (ApiError e) {
                        out = PearBackend.env(e.code, e.getMessage());
                    }
                }
                if (out instanceof Reply) return (Reply) out;
                return Reply.text(200, "application/json; charset=utf-8", GSON.toJson(out));
            }
        }
        return Reply.text(404, "application/json; charset=utf-8",
                GSON.toJson(PearBackend.env(404, "no such path: " + r.method + " " + r.path)));
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
