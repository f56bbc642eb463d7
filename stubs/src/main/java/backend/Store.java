// Stand-in for the app's backend (the real Skillcup/Oblezo server can't be had): its data, kept in memory as
// tables of JSON rows seeded from /backend/seed.json, and the small JSON helpers the handlers share.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    /** Card, post, comment and session dates. */
    private static final String PLAIN = "yyyy-MM-dd HH:mm:ss";
    /** Task, duel and game dates, which the app reads with "yyyy-MM-dd HH:mm:ssz". */
    private static final String ZONED = "yyyy-MM-dd HH:mm:ssZ";

    final Gson gson = new Gson();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final JsonObject config;
    private int sequence = 1000;

    private Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = rows(entry.getKey());
                entry.getValue().getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
            }
        }
        config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
    }

    static Store load(String resource) throws IOException {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new FileNotFoundException(resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** Adds the rows of another store's tables to this one's (data made for a test). */
    void addRows(Store more) {
        more.tables.forEach((table, rows) -> rows(table).addAll(rows));
    }

    // ---- tables

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, name -> new ArrayList<>());
    }

    List<JsonObject> select(String table, Predicate<JsonObject> test) {
        return rows(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The rows of a table whose {@code key} is {@code value}. */
    List<JsonObject> where(String table, String key, String value) {
        return select(table, row -> value != null && value.equals(str(row, key)));
    }

    JsonObject find(String table, String id) {
        return where(table, "id", id).stream().findFirst().orElse(null);
    }

    JsonObject add(String table, String prefix, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId(prefix));
        }
        rows(table).add(row);
        return row;
    }

    String newId(String prefix) {
        return prefix + (++sequence);
    }

    long config(String key, long fallback) {
        return num(config, key, fallback);
    }

    // ---- look-ups several areas need

    JsonObject userByLogin(String login) {
        return select("users", user -> login != null && login.trim().equalsIgnoreCase(str(user, "email"))).stream()
                .findFirst().orElse(null);
    }

    /** The team whose domain has this host name, e.g. "bmw.learning.example"; null when none. */
    JsonObject teamByHost(String host) {
        return select("teams", team -> host.equalsIgnoreCase(URI.create(str(team, "domain")).getHost())).stream()
                .findFirst().orElse(null);
    }

    /** A user as authors, initiators and players are shown: {id,image,firstname,lastname,middlename}. */
    JsonObject person(String userId) {
        JsonObject user = find("users", userId);
        JsonObject out = obj("id", userId);
        out.add("image", user == null ? null : user.get("image"));
        for (String key : new String[] {"firstname", "lastname", "middlename"}) {
            out.addProperty(key, str(user, key) == null ? "" : str(user, key));
        }
        return out;
    }

    /** The user's row in "likes" or "favorites" for this entity; null when there is none. */
    JsonObject mark(String table, String kind, String entityId, String userId) {
        return select(table, row -> kind.equals(str(row, "kind")) && entityId.equals(str(row, "entity_id"))
                && userId.equals(str(row, "user_id"))).stream().findFirst().orElse(null);
    }

    /** Ends a session: its access and refresh tokens stop working. */
    void dropSession(JsonObject session) {
        rows("sessions").remove(session);
        rows("tokens").removeAll(where("tokens", "session_id", str(session, "id")));
        rows("refresh_tokens").removeAll(where("refresh_tokens", "session_id", str(session, "id")));
    }

    // ---- time, in seconds

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    String date(long seconds) {
        return format(PLAIN).format(new Date(seconds * 1000));
    }

    String zoned(long seconds) {
        return format(ZONED).format(new Date(seconds * 1000));
    }

    /** Seconds of a date in either format; 0 when it can't be read. */
    static long parse(String date) {
        for (String pattern : new String[] {ZONED, PLAIN}) {
            try {
                return format(pattern).parse(date).getTime() / 1000;
            } catch (ParseException | RuntimeException e) {
                // try the next pattern
            }
        }
        return 0;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    // ---- JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static long num(JsonObject o, String key, long fallback) {
        JsonElement value = o == null ? null : o.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsLong();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    /** Adds {@code delta} to a counter of the row, never going below 0. */
    static void bump(JsonObject row, String key, int delta) {
        row.addProperty(key, Math.max(0, num(row, key, 0) + delta));
    }

    /** A JSON object from key, value pairs; values are strings, numbers, booleans, JSON or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            out.add((String) pairs[i], json(pairs[i + 1]));
        }
        return out;
    }

    static JsonElement json(Object value) {
        if (value == null || value instanceof JsonElement) {
            return value == null ? JsonNull.INSTANCE : (JsonElement) value;
        } else if (value instanceof Number || value instanceof Boolean) {
            return value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(value.toString());
    }

    static JsonObject data(Object value) {
        return obj("data", value);
    }

    /** The given keys of a row, those it has. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (row != null && row.has(key)) {
                out.add(key, row.get(key));
            }
        }
        return out;
    }

    /** A copy of a row without the given keys. */
    static JsonObject without(JsonObject row, String... keys) {
        JsonObject out = row.deepCopy();
        for (String key : keys) {
            out.remove(key);
        }
        return out;
    }

    /** The strings of an array (or of a single string) under {@code key}; null when the key is absent. */
    static Set<String> strings(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        JsonArray items = value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
        if (!value.isJsonArray()) {
            items.add(value);
        }
        Set<String> out = new LinkedHashSet<>();
        items.forEach(item -> out.add(item.isJsonNull() ? null : item.getAsString()));
        return out;
    }

    static Set<String> stringsOrEmpty(JsonObject o, String key) {
        Set<String> found = strings(o, key);
        return found == null ? new HashSet<>() : found;
    }

    /** A filter's list allows a value when the list is absent or holds it. */
    static boolean allows(Set<String> wanted, String value) {
        return wanted == null || wanted.contains(value);
    }

    static boolean overlaps(Set<String> wanted, Set<String> have) {
        return wanted == null || have.stream().anyMatch(wanted::contains);
    }

    /** A search term matches when it is absent or found, ignoring case, in one of the texts. */
    static boolean matches(String search, String... texts) {
        String term = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        return term.isEmpty() || Arrays.stream(texts).anyMatch(text -> text != null
                && text.toLowerCase(Locale.ROOT).contains(term));
    }

    /**
     * Sorts rows by the key and direction of a {@code sort} parameter such as {"created_at":"desc"}, or newest
     * first by the fallback key; dates sort by their time.
     */
    static void sort(List<JsonObject> rows, JsonObject sort, String fallbackKey) {
        Map.Entry<String, JsonElement> order = sort == null || sort.size() == 0 ? null : sort.entrySet().iterator().next();
        String key = order == null ? fallbackKey : order.getKey();
        Comparator<JsonObject> comparator = Comparator.comparing(row -> sortValue(row, key),
                Comparator.nullsFirst(Comparator.<Double>naturalOrder()));
        rows.sort(order != null && "asc".equalsIgnoreCase(order.getValue().getAsString()) ? comparator : comparator.reversed());
    }

    private static Double sortValue(JsonObject row, String key) {
        JsonElement value = row.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.getAsJsonPrimitive().isNumber() ? value.getAsDouble() : (double) parse(value.getAsString());
    }

    /** The page wrapper {"meta":{"count","offset"},"data":[...]} over the {@code offset}/{@code per_page} of the call. */
    static JsonObject page(List<? extends JsonElement> items, Http.Call call) {
        int offset = Math.max(0, call.qInt("offset", 0));
        JsonArray data = new JsonArray();
        items.stream().skip(offset).limit(call.qInt("per_page", Integer.MAX_VALUE)).forEach(data::add);
        return obj("meta", obj("count", items.size(), "offset", offset), "data", data);
    }

    /** Correct answer ids per question id, for the question blocks of a test, exam or duel. */
    static Map<String, Set<String>> answerKey(JsonArray blocks) {
        Map<String, Set<String>> key = new HashMap<>();
        for (JsonElement block : blocks == null ? new JsonArray() : blocks) {
            if (block.getAsJsonObject().has("answers")) {
                Set<String> correct = new HashSet<>();
                for (JsonElement answer : block.getAsJsonObject().getAsJsonArray("answers")) {
                    if (flag(answer.getAsJsonObject(), "is_correct")) {
                        correct.add(str(answer.getAsJsonObject(), "id"));
                    }
                }
                key.put(str(block.getAsJsonObject(), "id"), correct);
            }
        }
        return key;
    }
}
