// Stand-in for the app's backend (the real Skillcup/Oblezo server can't be had): the HTTP side of it, that is
// one call as the handlers see it, the reply they give, and a table of routes with {named} path segments.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {

    private Http() {
    }

    interface Handler {
        Reply handle(Call call);
    }

    /** One request. The app comes through a proxy setting, so the request line carries the absolute URI. */
    static final class Call {
        final String method;
        final String host;
        final String path;
        final Map<String, String> params = new HashMap<>();
        private final Map<String, String> query = new HashMap<>();
        private final HttpExchange exchange;
        private final String body;
        JsonObject user;
        JsonObject token;

        Call(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            this.path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(decode(parts[0], true), parts.length < 2 ? "" : decode(parts[1], true));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            this.body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }

        String param(String name) {
            return params.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        int qInt(String name, int fallback) {
            try {
                return q(name) == null ? fallback : Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A query parameter carrying JSON, as {@code filters} and {@code sort} do; null when absent. */
        JsonObject qJson(String name) {
            JsonElement parsed = q(name) == null ? null : JsonParser.parseString(q(name));
            return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        }

        JsonElement body() {
            return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        JsonObject json() {
            return body().isJsonObject() ? body().getAsJsonObject() : new JsonObject();
        }

        String userId() {
            return Store.str(user, "id");
        }
    }

    static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply done() {
            return new Reply(204, null);
        }

        /** {@code {"errors":{key:value}}}, the error shape of the oauth and API hosts. */
        static Reply errors(int status, String key, Object value) {
            return new Reply(status, Store.obj("errors", Store.obj(key, value)));
        }

        /** {@code {"error":{key:value}}}, the error shape of login and share links. */
        static Reply error(int status, String key, String value) {
            return new Reply(status, Store.obj("error", Store.obj(key, value)));
        }

        static Reply notFound() {
            return error(404, "message", "not_found");
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Routes tried in the order they were added; a pattern segment in braces matches any one segment. */
    static final class Routes {
        private final List<String[]> patterns = new ArrayList<>();
        private final List<Handler> handlers = new ArrayList<>();

        Routes on(String method, String pattern, Handler handler) {
            patterns.add((method + pattern).split("/"));
            handlers.add(handler);
            return this;
        }

        /** The reply of the first route matching the call, or null when none does. */
        Reply dispatch(Call call) {
            String[] path = (call.method + call.path.replaceAll("/+$", "")).split("/");
            for (int route = 0; route < handlers.size(); route++) {
                String[] pattern = patterns.get(route);
                boolean match = pattern.length == path.length;
                for (int i = 0; i < pattern.length && match; i++) {
                    match = pattern[i].startsWith("{") || pattern[i].equals(path[i]);
                }
                for (int i = 0; i < pattern.length && match; i++) {
                    if (pattern[i].startsWith("{")) {
                        call.params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(path[i], false));
                    }
                }
                if (match) {
                    return handlers.get(route).handle(call);
                }
            }
            return null;
        }
    }

    private static String decode(String raw, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? raw : raw.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return raw;
        }
    }
}
