// Test data for the login jobs (LoginJobsTest): users and companies put into the stand-in's own
// store through its own handlers (verify, createCompany), and what the store holds afterwards.
package pear.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import pear.backend.PearServer.Req;

public final class LoginSeeds {

    private LoginSeeds() {
    }

    /** Signs the phone number up (or in) as the server's verify path does, with a WeChat openId if given; returns its token. */
    public static String user(PearServer server, String tel, String openId) {
        PearBackend b = server.backend();
        // The code put, verify and token lookup run under one lock on the backend, so code holding
        // that lock never sees a half-done sign-up.
        synchronized (b) {
            // A fixed code of 1234 is stored first so that verify accepts the one sent in the
            // body.
            b.authCodes.put(tel, "1234");
            // Values are inserted without escaping, so tel and openId must not contain quotes or
            // backslashes.
            b.verify(req(null, "{\"tel\":\"" + tel + "\",\"authcode\":\"1234\""
                    + (openId == null ? "" : ",\"openId\":\"" + openId + "\"") + "}"));
            return token(server, tel);
        }
    }

    /** Creates a company of the user (by token) as the server's create path does; returns its join code. */
    public static String company(PearServer server, String token, String name) {
        PearBackend b = server.backend();
        synchronized (b) {
            // The name is inserted unescaped. If creation fails, no company matches and the method
            // returns null.
            b.createCompany(req(token, "{\"corporationName\":\"" + name + "\"}"));
            // If two companies share the name, whichever comes first in corps is returned.
            for (PearBackend.Corp c : b.corps.values()) if (c.name.equals(name)) return c.joinCode;
            return null;
        }
    }

    public static String token(PearServer server, String tel) {
        PearBackend.User u = find(server, tel);
        return u == null ? null : u.token;
    }

    public static String userId(PearServer server, String tel) {
        PearBackend.User u = find(server, tel);
        return u == null ? null : String.valueOf(u.id);
    }

    public static String openId(PearServer server, String tel) {
        PearBackend.User u = find(server, tel);
        return u == null ? null : u.openId;
    }

    /** Names of the companies the phone number's user is in, with " (admin)" where the user administers it. */
    public static List<String> companies(PearServer server, String tel) {
        PearBackend b = server.backend();
        List<String> out = new ArrayList<>();
        synchronized (b) {
            PearBackend.User u = find(server, tel);
            // Companies are listed in the order of the user's corps. The list is empty if the
            // phone number matches no user.
            if (u != null) for (String id : u.corps) {
                PearBackend.Corp c = b.corps.get(id);
                out.add(c.name + (c.admins.contains(u.id) ? " (admin)" : ""));
            }
        }
        return out;
    }

    private static PearBackend.User find(PearServer server, String tel) {
        PearBackend b = server.backend();
        // The lock is reentrant, so callers that already hold it can call this method.
        synchronized (b) {
            // tel must not be null. Users without a tel never match, and the first match wins.
            for (PearBackend.User u : b.users.values()) if (tel.equals(u.tel)) return u;
            return null;
        }
    }

    private static Req req(String token, String json) {
        Req r = new Req();
        r.method = "POST";
        // A null token sends the request without a user, as the sign-up path does.
        r.token = token;
        r.body = json.getBytes(StandardCharsets.UTF_8);
        return r;
    }
}
