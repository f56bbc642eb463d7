// Stand-in for the app's backend (the real Skillcup/Oblezo server can't be had): the teams host, the oauth-<team>
// host (login, authorization code, tokens, password recovery, device codes), the API calls made before anyone
// signs in (magic links) and the bearer check of the API host.
package backend;

import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

import auth.AesCipher;

import backend.Http.Call;
import backend.Http.Reply;
import backend.Http.Routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AuthArea {

    /** The token of a magic link https://<team host>/token/.../<token>/api-<team host>: the next-to-last segment. */
    private static final Pattern LINK_TOKEN = Pattern.compile("/token/(?:.*/)?([^/]+)/[^/]+$");

    private final Store store;
    final Routes oauth;
    final Routes teams;
    /** The API host's calls that need no bearer token. */
    final Routes open;

    AuthArea(Store store) {
        this.store = store;
        oauth = new Routes()
                .on("POST", "/login", this::login)
                .on("GET", "/oauth/authorize", this::authorizeRedirect)
                .on("POST", "/oauth/token", this::token)
                .on("POST", "/recover", this::recover)
                .on("POST", "/code/device/generate", this::generateDeviceCode)
                .on("POST", "/code/device/confirm", this::confirmDeviceCode);
        teams = new Routes()
                .on("GET", "/v1/users/{login}/teams", this::userTeams)
                .on("GET", "/v1/versions", call -> Reply.ok(store.gson.toJsonTree(store.rows("versions"))));
        open = new Routes()
                .on("POST", "/v3/share/token/resolve", this::resolveLinkToken);
    }

    /** The teams listing the login among their members; 204 when there are none, which the app takes as unknown. */
    private Reply userTeams(Call call) {
        JsonArray found = new JsonArray();
        store.select("teams", team -> Store.stringsOrEmpty(team, "members").stream()
                .anyMatch(member -> member.equalsIgnoreCase(call.param("login").trim())))
                .forEach(team -> found.add(Store.pick(team, "name", "domain", "namespace", "auth_host")));
        return found.size() == 0 ? Reply.done() : Reply.ok(found);
    }

    // ---- sign-in: POST /login, then GET /oauth/authorize with its cookie for a code, then the code for tokens

    private Reply login(Call call) {
        JsonObject body = call.json();
        JsonObject user = store.userByLogin(str(body, "username"));
        long failed = num(user, "failed_logins", 0);
        if (user != null && failed >= store.config("max_login_attempts", 5)) {
            return Reply.error(401, "message", "number_of_attempts_exceeded");
        } else if (user == null || !passwordMatches(user, str(body, "password"))) {
            if (user != null) {
                user.addProperty("failed_logins", failed + 1);
            }
            return Reply.error(401, "message", "invalid_credentials");
        } else if (flag(user, "blocked")) {
            return Reply.error(401, "message", "user_is_blocked");
        }
        user.addProperty("failed_logins", 0);
        String sessionId = str(store.add("logins", "sid", obj("user_id", str(user, "id"))), "id");
        return Reply.ok(obj("authenticated", true, "session_id", sessionId)).header("Set-Cookie", "PHPSESSID=" + sessionId);
    }

    private Reply authorizeRedirect(Call call) {
        JsonObject login = loginOf(call);
        if (login == null) {
            return Reply.error(401, "message", "invalid_session");
        }
        long expiresOn = store.now() + store.config("code_ttl_seconds", 600);
        JsonObject code = store.add("codes", "code", obj("user_id", str(login, "user_id"), "login_id", str(login, "id"),
                "expires_on", expiresOn, "used", false));
        String redirect = call.q("redirect_uri") != null ? call.q("redirect_uri") : "http://app.example/oauth/blank.html";
        return new Reply(302, null).header("Location", redirect + "?code=" + str(code, "id") + "&expires_on=" + expiresOn);
    }

    private Reply token(Call call) {
        JsonObject body = call.json();
        if ("refresh_token".equals(str(body, "grant_type"))) {
            return refresh(body);
        }
        JsonObject code = usableCode(str(body, "code"));
        JsonObject login = loginOf(call);
        if (code == null || login == null || !str(login, "id").equals(str(code, "login_id"))) {
            return Reply.errors(400, "authentication", "The provided authorization code cannot be used");
        }
        JsonObject user = store.find("users", str(code, "user_id"));
        JsonObject session = sessionFor(user, str(body, "identity_id"), body.getAsJsonObject("device_info"));
        if (session == null) {
            int devices = store.where("sessions", "user_id", str(user, "id")).size();
            return new Reply(400, obj("errors", obj("device", "Too many devices", "device_count", devices)));
        }
        code.addProperty("used", true);
        return Reply.ok(issue(user, session));
    }

    /** A refresh token works once; the new pair replaces the session's access tokens. */
    private Reply refresh(JsonObject body) {
        JsonObject refresh = store.find("refresh_tokens", str(body, "refresh_token"));
        JsonObject user = refresh == null ? null : store.find("users", str(refresh, "user_id"));
        if (refresh == null || flag(refresh, "used")) {
            return Reply.errors(400, "refresh_token", "The provided refresh token is already used");
        } else if (flag(user, "blocked")) {
            return Reply.errors(400, "authentication", "user_is_blocked");
        }
        refresh.addProperty("used", true);
        store.rows("tokens").removeAll(store.where("tokens", "session_id", str(refresh, "session_id")));
        return Reply.ok(issue(user, store.find("sessions", str(refresh, "session_id"))));
    }

    /** The session of this device, or a new one if the user's device limit allows; null when it doesn't. */
    private JsonObject sessionFor(JsonObject user, String identity, JsonObject device) {
        List<JsonObject> sessions = store.where("sessions", "user_id", str(user, "id"));
        for (JsonObject session : sessions) {
            if (identity != null && identity.equals(str(session, "identity"))) {
                return session;
            }
        }
        if (sessions.size() >= num(user, "device_limit", Long.MAX_VALUE)) {
            return null;
        }
        JsonObject description = Store.pick(device, "app_version", "name", "os", "type");
        description.addProperty("ip", "127.0.0.1");
        String id = store.newId("d");
        return store.add("sessions", "d", obj("id", id, "device_id", id, "user_id", str(user, "id"), "identity", identity,
                "created_at", store.date(store.now()), "description", description));
    }

    /** A token pair for the session. */
    private JsonObject issue(JsonObject user, JsonObject session) {
        long ttl = store.config("token_ttl_seconds", 3600);
        long expiresOn = store.now() + ttl;
        String access = access(user, session, expiresOn);
        String refresh = UUID.randomUUID().toString().replace("-", "");
        store.add("refresh_tokens", "", obj("id", refresh, "user_id", str(user, "id"), "session_id", str(session, "id"),
                "used", false));
        return obj("access_token", access, "refresh_token", refresh, "expires_in", ttl, "expires_on", expiresOn,
                "device_id", str(session, "id"));
    }

    /**
     * An access token, Base64 of {"sub":user id,...} as the app decodes it; without a session it is a temporary
     * token, which only the /v3/sessions calls take.
     */
    private String access(JsonObject user, JsonObject session, long expiresOn) {
        JsonObject claims = obj("iss", "stand-in", "sub", str(user, "id"), "exp", String.valueOf(expiresOn),
                "nonce", store.newId("n"));
        String access = Base64.getEncoder().encodeToString(store.gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        store.add("tokens", "", obj("id", access, "user_id", str(user, "id"), "session_id", str(session, "id"),
                "expires_on", expiresOn));
        return access;
    }

    // ---- device limit: the refused sign-in's authorization code has the user's code mailed, which (with the
    // login as client_id) buys a temporary token for listing and ending the user's sessions

    private Reply generateDeviceCode(Call call) {
        JsonObject code = usableCode(str(call.json(), "code"));
        JsonObject user = code == null ? null : store.find("users", str(code, "user_id"));
        String oauth = URI.create(str(store.teamByHost(call.host.substring(6)), "domain")).getScheme() + "://" + call.host;
        JsonObject endpoints = obj("logout", oauth + "/logout", "oauth_token", oauth + "/oauth/token",
                "login", oauth + "/login", "oauth_authorization", oauth + "/oauth/authorize");
        long interval = store.config("send_interval_seconds", 60);
        long wait = store.where("device_codes", "user_id", str(user, "id")).stream()
                .mapToLong(sent -> num(sent, "sent_at", 0) + interval - store.now()).max().orElse(0);
        if (user == null || flag(user, "blocked")) {
            return Reply.errors(400, "code", "invalid_code");
        } else if (wait > 0) {
            return new Reply(429, obj("endpoints", endpoints, "errors", obj("send_interval", wait, "error", "code_already_sent")));
        }
        long ttl = store.config("code_ttl_seconds", 600);
        JsonObject sent = store.add("device_codes", "vc", obj("user_id", str(user, "id"), "code", str(user, "mailed_code"),
                "sent_at", store.now(), "expires_on", store.now() + ttl, "used", false));
        return Reply.ok(obj("endpoints", endpoints, "code", obj("id", str(sent, "id"), "send_interval", interval,
                "expires_in", ttl)));
    }

    private Reply confirmDeviceCode(Call call) {
        JsonObject body = call.json();
        JsonObject sent = store.find("device_codes", str(body, "id"));
        JsonObject user = store.userByLogin(String.valueOf(str(body, "client_id")).replace("\"", ""));
        if (sent == null || flag(sent, "used") || store.now() > num(sent, "expires_on", 0) || user == null
                || !str(user, "id").equals(str(sent, "user_id")) || !str(sent, "code").equals(str(body, "code"))) {
            return Reply.errors(400, "code", "invalid_code");
        }
        sent.addProperty("used", true);
        long ttl = store.config("token_ttl_seconds", 3600);
        long expiresOn = store.now() + ttl;
        return Reply.ok(obj("access_token", access(user, null, expiresOn), "expires_in", String.valueOf(ttl),
                "expires_on", String.valueOf(expiresOn)));
    }

    // ---- magic links: the link's token signs its user in on a session of its own

    private Reply resolveLinkToken(Call call) {
        Matcher link = LINK_TOKEN.matcher(String.valueOf(str(call.json(), "url")));
        JsonObject row = link.find() ? store.find("link_tokens", link.group(1)) : null;
        JsonObject user = row == null ? null : store.find("users", str(row, "user_id"));
        if (user == null) {
            return Reply.errors(404, "url", "invalid_token");
        } else if (flag(user, "blocked")) {
            return Reply.errors(400, "authentication", "user_is_blocked");
        }
        JsonObject session = sessionFor(user, "link-" + str(row, "id"), obj("name", "Magic link", "type", "mobile"));
        if (session == null) {
            int devices = store.where("sessions", "user_id", str(user, "id")).size();
            return new Reply(400, obj("errors", obj("device", "Too many devices", "device_count", devices)));
        }
        return Reply.ok(Store.data(issue(user, session)));
    }

    // ---- password recovery: {email} mails the user's code; {email, code, password} sets the password

    private Reply recover(Call call) {
        JsonObject body = call.json();
        JsonObject user = store.userByLogin(str(body, "email"));
        String password = plain(body, "password");
        if (user == null) {
            return Reply.errors(400, "email", "not_found");
        } else if (flag(user, "blocked")) {
            return Reply.errors(400, "authentication", "user_is_blocked");
        } else if (str(body, "code") == null) {
            return Reply.done();
        } else if (!str(body, "code").equals(str(user, "mailed_code"))) {
            return Reply.errors(400, "code", "invalid_code");
        } else if (password == null || password.length() < 6) {
            return new Reply(400, obj("errors", obj("code", "password_short", "required_length", 6)));
        }
        user.addProperty("password", password);
        user.addProperty("failed_logins", 0);
        return Reply.done();
    }

    /** Null when the call carries a live access token (the call then knows its user), else the 401 to answer. */
    Reply authorize(Call call) {
        String header = call.header("Authorization");
        String bearer = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        JsonObject token = store.find("tokens", bearer);
        JsonObject user = token == null ? null : store.find("users", str(token, "user_id"));
        if (user == null || flag(user, "blocked") || store.now() >= num(token, "expires_on", 0)
                || (str(token, "session_id") == null && !call.path.startsWith("/v3/sessions/"))) {
            return Reply.error(401, "message", "unauthorized");
        }
        call.user = user;
        call.token = token;
        return null;
    }

    private JsonObject loginOf(Call call) {
        String cookie = call.header("Cookie") == null ? "" : call.header("Cookie");
        for (String part : cookie.split(";")) {
            if (part.trim().startsWith("PHPSESSID=")) {
                return store.find("logins", part.trim().substring("PHPSESSID=".length()));
            }
        }
        return null;
    }

    private JsonObject usableCode(String id) {
        JsonObject code = store.find("codes", id);
        return code == null || flag(code, "used") || store.now() > num(code, "expires_on", 0) ? null : code;
    }

    /** The password as typed or as the app sends it: AES-encrypted and Base64-encoded (auth/AesCipher). */
    static boolean passwordMatches(JsonObject user, String given) {
        return given != null && (given.equals(str(user, "password")) || str(user, "password").equals(decrypt(given)));
    }

    /** A password of the body, decrypted when the body says is_crypted (and it decrypts). */
    static String plain(JsonObject body, String key) {
        String given = str(body, key);
        return flag(body, "is_crypted") && decrypt(given) != null ? decrypt(given) : given;
    }

    private static String decrypt(String value) {
        try {
            return value == null ? null : AesCipher.Companion.decrypt(value);
        } catch (Exception e) {
            return null;
        }
    }
}
