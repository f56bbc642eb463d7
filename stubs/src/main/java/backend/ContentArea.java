// Stand-in for the app's backend (the real Skillcup/Oblezo server can't be had): the /v3 calls on content,
// that is profile, password and uploads, feed, cards, trainings, tags, share links, likes, favorites and comments.
package backend;

import static backend.Store.allows;
import static backend.Store.data;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;
import static backend.Store.strings;
import static backend.Store.stringsOrEmpty;

import backend.Http.Call;
import backend.Http.Reply;
import backend.Http.Routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class ContentArea {

    /** Share link kinds: path word, table, the type named in the link and its resolution, and its error codes' word. */
    private static final String[][] SHARES = {
            {"cards", "posts", "post", "card"}, {"trainings", "trainings", "training", "training"},
            {"categories", "categories", "category", "category"}, {"duels", "duels", "duel", "duel"}};
    private static final Pattern SHARE_URL = Pattern.compile("/(post|training|category|duel)/([^/?#]+)");
    private static final String CDN = "http://cdn.learning.example";
    private static final List<String> LIKABLE = Arrays.asList("posts", "duels");
    private static final List<String> FAVORABLE = Arrays.asList("posts", "trainings", "duels");

    private final Store store;
    final Routes routes;

    ContentArea(Store store) {
        this.store = store;
        routes = new Routes()
                .on("GET", "/v3/user/profile", call -> Reply.ok(data(Store.pick(call.user, "id", "email", "phone", "firstname",
                        "middlename", "lastname", "image", "position", "location", "department", "roles", "groups"))))
                .on("PATCH", "/v3/user/profile", this::updateProfile)
                .on("PUT", "/v3/user/password", this::changePassword)
                .on("POST", "/v3/resources/upload", this::upload)
                .on("GET", "/v3/feed", this::feed)
                .on("GET", "/v3/cards", this::cards)
                .on("GET", "/v3/trainings", this::trainings)
                .on("GET", "/v3/trainings/feed", this::trainingsFeed)
                .on("GET", "/v3/trainings/categories", this::categories)
                .on("GET", "/v3/tags/{area}", this::tags)
                .on("GET", "/v3/share/{kind}/{id}", this::shareLink)
                .on("POST", "/v3/share/resolve", this::resolveShare)
                .on("POST", "/v3/likes/{kind}", call -> mark(call, "likes", str(call.json(), "entity_id"), true))
                .on("DELETE", "/v3/likes/{kind}/{id}", call -> mark(call, "likes", call.param("id"), false))
                .on("GET", "/v3/favorites/counts", this::favoriteCounts)
                .on("GET", "/v3/favorites/{kind}", this::favorites)
                .on("POST", "/v3/favorites/{kind}", call -> mark(call, "favorites", str(call.json(), "entity_id"), true))
                .on("DELETE", "/v3/favorites/{kind}/{id}", call -> mark(call, "favorites", call.param("id"), false))
                .on("GET", "/v3/comments/stats/card", this::commentStats)
                .on("GET", "/v3/comments/card/{card}", this::comments)
                .on("GET", "/v3/comments/card/{card}/task/{task}", this::comments)
                .on("GET", "/v3/comments/card/{card}/training/{training}", this::comments)
                .on("GET", "/v3/comments/card/{card}/training/{training}/task/{task}", this::comments)
                .on("POST", "/v3/comments/card/{card}", this::postComment);
    }

    /** Names change when given; the link of an upload becomes the user's picture, any other image (or none) clears it. */
    private Reply updateProfile(Call call) {
        JsonObject body = call.json();
        for (String key : new String[] {"firstname", "middlename", "lastname"}) {
            if (str(body, key) != null) {
                call.user.addProperty(key, str(body, key));
            }
        }
        if (!String.valueOf(str(body, "image")).startsWith(CDN + "/uploads/")) {
            call.user.remove("image");
        } else {
            JsonArray versions = new JsonArray();
            versions.add(obj("version", "default", "width", 256, "height", 256, "ext", obj("jpg", 0)));
            call.user.add("image", obj("id", str(body, "image"), "type", "image", "url", str(body, "image"),
                    "has_versions", true, "versions", versions));
        }
        return Reply.done();
    }

    /** The old password must match, as typed or AES-encrypted; the new one is decrypted when is_crypted. */
    private Reply changePassword(Call call) {
        String password = AuthArea.plain(call.json(), "password_new");
        if (!AuthArea.passwordMatches(call.user, str(call.json(), "password_old"))) {
            return Reply.errors(400, "password", "Old password does not match");
        } else if (password == null || password.isEmpty()) {
            return Reply.errors(400, "password", "New password can't be empty");
        } else if (password.length() < 6) {
            return Reply.errors(400, "password", "Password can't be less than 6 symbols long");
        }
        call.user.addProperty("password", password);
        return Reply.done();
    }

    /** Keeps a picture sent as Base64 (its size only) and gives its link on the CDN host. */
    private Reply upload(Call call) {
        String extension = String.valueOf(str(call.json(), "extension")).toLowerCase(Locale.ROOT);
        int size;
        try {
            size = Base64.getMimeDecoder().decode(String.valueOf(str(call.json(), "body"))).length;
        } catch (IllegalArgumentException e) {
            size = 0;
        }
        if (size == 0 || !extension.matches("jpe?g|png|webp")) {
            return Reply.errors(400, "body", "invalid_file");
        }
        JsonObject file = store.add("uploads", "f", obj("user_id", call.userId(), "extension", extension, "size", size));
        return Reply.ok(obj("link", CDN + "/uploads/" + str(file, "id") + "." + extension));
    }

    // ---- feed and cards

    private Reply feed(Call call) {
        JsonObject filters = call.qJson("filters");
        String pinned = str(filters, "is_pinned");
        List<JsonObject> found = store.select("posts", post -> {
            JsonObject card = store.find("cards", str(post, "card_id"));
            return card != null && allows(strings(filters, "posts"), str(post, "id"))
                    && allows(strings(filters, "types"), str(card, "type"))
                    && (pinned == null || Boolean.parseBoolean(pinned) == flag(post, "is_pinned"))
                    && Store.overlaps(strings(filters, "tags"), stringsOrEmpty(card, "tags"))
                    && Store.matches(call.q("search"), str(card, "name"), str(card, "description"));
        }).stream().map(post -> renderPost(post, call.userId())).collect(Collectors.toList());
        Store.sort(found, null, Boolean.parseBoolean(pinned) ? "pinned_at" : "published_at");
        return Reply.ok(Store.page(found, call));
    }

    private JsonObject renderPost(JsonObject post, String userId) {
        JsonObject card = store.find("cards", str(post, "card_id"));
        JsonObject out = counted(Store.without(post, "card_id"));
        out.add("card", Store.pick(card, "id", "name", "type"));
        out.addProperty("is_liked", store.mark("likes", "posts", str(post, "id"), userId) != null);
        out.addProperty("is_favorite", store.mark("favorites", "posts", str(post, "id"), userId) != null);
        return out;
    }

    /** Cards as the app's card deserializer reads them: {"card":{...},"special":{...}}. */
    private Reply cards(Call call) {
        JsonArray out = new JsonArray();
        store.select("cards", card -> allows(strings(call.qJson("filters"), "id"), str(card, "id")))
                .forEach(card -> out.add(obj("card", counted(Store.without(card, "special")), "special", card.get("special"))));
        return Reply.ok(data(out));
    }

    // ---- trainings and their categories

    private Reply trainings(Call call) {
        List<JsonObject> found = store.select("trainings", t -> allows(strings(call.qJson("filters"), "id"), str(t, "id")))
                .stream().map(training -> {
                    JsonObject item = counted(training.deepCopy());
                    JsonArray cards = new JsonArray();
                    stringsOrEmpty(training, "cards").forEach(card -> cards.add(obj("id", card)));
                    item.add("cards", cards);
                    item.addProperty("is_liked", false);
                    JsonObject favorite = store.mark("favorites", "trainings", str(training, "id"), call.userId());
                    item.addProperty("is_favorite", favorite != null);
                    return item;
                }).collect(Collectors.toList());
        return Reply.ok(Store.page(found, call));
    }

    private Reply trainingsFeed(Call call) {
        List<JsonElement> ids = store.select("trainings", training ->
                Store.overlaps(strings(call.qJson("filters"), "tags"), stringsOrEmpty(training, "tags"))
                        && Store.matches(call.q("search"), str(training, "name"), str(training, "description")))
                .stream().map(training -> training.get("id")).collect(Collectors.toList());
        return Reply.ok(Store.page(ids, call));
    }

    private Reply categories(Call call) {
        Set<String> ids = strings(call.qJson("filters"), "categoryIds");
        List<JsonObject> found = store.select("categories", category -> allows(ids, str(category, "id"))
                && (!category.has("is_published") || flag(category, "is_published"))).stream()
                .map(category -> Store.pick(category, "id", "name", "position", "is_shareable", "trainings"))
                .collect(Collectors.toList());
        Store.sort(found, obj("position", "asc"), "position");
        return Reply.ok(Store.page(found, call));
    }

    // ---- tags: those of the posts' cards, of trainings, of duels or of the user's tasks

    private Reply tags(Call call) {
        Set<String> tags = new TreeSet<>();
        List<JsonObject> tagged = new ArrayList<>();
        switch (call.param("area")) {
            case "feed":
                store.rows("posts").forEach(post -> tagged.add(store.find("cards", str(post, "card_id"))));
                break;
            case "training":
            case "duel":
                tagged.addAll(store.rows(call.param("area") + "s"));
                break;
            case "task":
                for (JsonObject task : store.where("tasks", "user_id", call.userId())) {
                    tagged.add(store.find("cards", str(task, "card")));
                    tagged.add(store.find("trainings", str(task, "training")));
                }
                break;
            default:
                return Reply.notFound();
        }
        tagged.forEach(row -> tags.addAll(stringsOrEmpty(row, "tags")));
        return Reply.ok(Store.page(tags.stream().filter(tag -> Store.matches(call.q("search"), tag))
                .map(Store::json).collect(Collectors.toList()), call));
    }

    // ---- share links, <team share domain>/<type>/<id>: generating one counts a share, resolving one a view

    private Reply shareLink(Call call) {
        for (String[] share : SHARES) {
            JsonObject entity = share[0].equals(call.param("kind")) ? shared(share, call.param("id")) : null;
            if (entity != null && entity.has("is_published") && !flag(entity, "is_published")) {
                return Reply.error(403, "code", share[3] + "_not_published");
            } else if (entity != null) {
                Store.bump(entity, "referral_shares_count", 1);
                JsonObject team = store.teamByHost(call.host.replaceFirst("^api-", ""));
                String domain = str(team, team.has("share_domain") ? "share_domain" : "domain");
                return Reply.ok(data(obj("url", domain + "/" + share[2] + "/" + str(entity, "id"))));
            }
        }
        return Reply.notFound();
    }

    private Reply resolveShare(Call call) {
        Matcher link = SHARE_URL.matcher(String.valueOf(str(call.json(), "url")));
        for (String[] share : SHARES) {
            JsonObject entity = link.find(0) && share[2].equals(link.group(1)) ? shared(share, link.group(2)) : null;
            if (entity != null && entity.has("is_published") && !flag(entity, "is_published")) {
                return Reply.error(403, "code", share[3] + "_not_published");
            } else if (entity != null) {
                Store.bump(entity, "referral_views_count", 1);
                return Reply.ok(data(obj("id", str(entity, "id"), "type", share[2])));
            }
        }
        return Reply.error(404, "code", "not_found");
    }

    /** The entity of a share kind; a post also by its card's id, which is what the app sends to share a card. */
    private JsonObject shared(String[] share, String id) {
        JsonObject entity = store.find(share[1], id);
        return entity != null || !"posts".equals(share[1]) ? entity
                : store.where("posts", "card_id", id).stream().findFirst().orElse(null);
    }

    // ---- likes and favorites

    /** Likes or unlikes, favors or unfavors an entity, moving its counter; answers with the entity's counters. */
    private Reply mark(Call call, String table, String id, boolean on) {
        String kind = call.param("kind");
        JsonObject entity = (table.equals("likes") ? LIKABLE : FAVORABLE).contains(kind) ? store.find(kind, id) : null;
        JsonObject mark = entity == null ? null : store.mark(table, kind, id, call.userId());
        String counter = table.equals("likes") ? "likes_count" : "favorites_count";
        if (entity == null) {
            return Reply.notFound();
        } else if (on && mark == null) {
            mark = store.add(table, "m", obj("kind", kind, "entity_id", id, "user_id", call.userId(),
                    "created_at", store.date(store.now())));
            Store.bump(entity, counter, 1);
        } else if (!on && mark != null) {
            store.rows(table).remove(mark);
            Store.bump(entity, counter, -1);
        }
        return Reply.ok(obj("entity_id", id, "created_at", str(mark, "created_at"),
                "likes_count", num(entity, "likes_count", 0), "favorites_count", num(entity, "favorites_count", 0)));
    }

    private Reply favorites(Call call) {
        String kind = call.param("kind");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject mark : store.where("favorites", "user_id", call.userId())) {
            JsonObject entity = kind.equals(str(mark, "kind")) ? store.find(kind, str(mark, "entity_id")) : null;
            if (entity != null) {
                found.add(obj("type", kind.replaceFirst("s$", ""), "entity_id", str(entity, "id"),
                        "created_at", str(mark, "created_at"), "likes_count", num(entity, "likes_count", 0),
                        "favorites_count", num(entity, "favorites_count", 0), "card_id", str(entity, "card_id")));
            }
        }
        Store.sort(found, call.qJson("sort"), "created_at");
        return FAVORABLE.contains(kind) ? Reply.ok(Store.page(found, call)) : Reply.notFound();
    }

    private Reply favoriteCounts(Call call) {
        JsonObject counts = obj("posts", 0, "duels", 0, "trainings", 0);
        store.where("favorites", "user_id", call.userId()).forEach(mark -> Store.bump(counts, str(mark, "kind"), 1));
        return Reply.ok(data(counts));
    }

    // ---- comments: a card's own, or those made within a training and/or task

    private Reply comments(Call call) {
        List<JsonObject> found = store.where("comments", "card_id", call.param("card")).stream()
                .filter(comment -> Objects.equals(call.param("training"), str(comment, "training_id"))
                        && Objects.equals(call.param("task"), str(comment, "task_id")))
                .map(comment -> obj("id", str(comment, "id"), "author", store.person(str(comment, "author_id")),
                        "text", str(comment, "text"), "parent", str(comment, "parent"), "entity", str(comment, "entity"),
                        "created_at", str(comment, "created_at")))
                .collect(Collectors.toList());
        Store.sort(found, null, "created_at");
        return Reply.ok(Store.page(found, call));
    }

    private Reply postComment(Call call) {
        JsonObject body = call.json();
        String text = str(body, "text") == null ? "" : str(body, "text").trim();
        if (store.find("cards", call.param("card")) == null) {
            return Reply.notFound();
        } else if (text.isEmpty()) {
            return Reply.errors(400, "text", "required");
        }
        JsonObject comment = store.add("comments", "cm", obj("card_id", call.param("card"), "post_id", str(body, "post_id"),
                "training_id", str(body, "training_id"), "task_id", str(body, "task_id"), "author_id", call.userId(),
                "text", text, "parent", null, "entity", call.param("card"), "created_at", store.date(store.now())));
        return new Reply(201, data(obj("id", str(comment, "id"))));
    }

    /** Comment counts per card, split by the training and task they were made in. */
    private Reply commentStats(Call call) {
        JsonObject filters = call.qJson("filters");
        JsonArray out = new JsonArray();
        for (String card : stringsOrEmpty(filters, "cards")) {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            groups.put("null/null", statsOf(card, null, null));
            for (JsonObject comment : store.where("comments", "card_id", card)) {
                String training = str(comment, "training_id");
                String task = str(comment, "task_id");
                if ((training == null || allows(strings(filters, "trainings"), training))
                        && (task == null || allows(strings(filters, "tasks"), task))) {
                    JsonObject group = groups.computeIfAbsent(training + "/" + task, key -> statsOf(card, training, task));
                    Store.bump(group, "total_comments_count", 1);
                    Store.bump(group, "user_comments_count", call.userId().equals(str(comment, "author_id")) ? 1 : 0);
                }
            }
            groups.values().forEach(out::add);
        }
        return Reply.ok(data(out));
    }

    private static JsonObject statsOf(String card, String training, String task) {
        return obj("card_id", card, "training_id", training, "task_id", task, "user_comments_count", 0, "total_comments_count", 0);
    }

    /** Fills the counters the app reads as numbers when the seed leaves them out. */
    private static JsonObject counted(JsonObject row) {
        for (String key : new String[] {"likes_count", "favorites_count", "referral_shares_count", "referral_views_count"}) {
            if (!row.has(key)) {
                row.addProperty(key, 0);
            }
        }
        return row;
    }
}
