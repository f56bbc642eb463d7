// Stand-in for the app's backend (the real Skillcup/Oblezo server can't be had): the /v3 calls on the user's
// progress, that is raw events and the stats drawn from them, tasks, duels and games, notifications, sessions
// and push tokens.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class ProgressArea {

    private final Store store;
    final Routes routes;

    ProgressArea(Store store) {
        this.store = store;
        routes = new Routes()
                .on("POST", "/v3/stats/raw/events", this::postEvents)
                .on("GET", "/v3/stats/events/raw", this::events)
                .on("GET", "/v3/stats/events/raw/last", call -> Reply.ok(Store.page(shown(onePer(userEvents(call), false)), call)))
                .on("GET", "/v3/stats/training/events/raw", this::trainingProgress)
                .on("GET", "/v3/stats/exam/attempts", this::examAttempts)
                .on("GET", "/v3/stats/duels", this::duelStats)
                .on("GET", "/v3/trainings/unfinished", this::unfinishedTrainings)
                .on("GET", "/v3/tasks", this::tasks)
                .on("GET", "/v3/tasks/cardless", this::taskCounts)
                .on("PATCH", "/v3/tasks/patch/{task}", this::patchTask)
                .on("GET", "/v3/duels", this::duels)
                .on("GET", "/v3/duels/{duel}/games/opponent", this::opponent)
                .on("POST", "/v3/duels/{duel}/games", this::createGame)
                .on("GET", "/v3/games", this::games)
                .on("POST", "/v3/games/{game}/answers", this::answers)
                .on("GET", "/v3/notifications", call -> Reply.ok(notificationPage(call, userNotifications(call))))
                .on("PATCH", "/v3/notifications/seen", this::seen)
                .on("PATCH", "/v3/notifications/allseen", this::allSeen)
                .on("GET", "/v3/sessions/list", this::sessions)
                .on("PATCH", "/v3/sessions/devices/clear", this::clearSessions)
                .on("PATCH", "/v3/sessions/clear/{device}", this::dropSession)
                .on("DELETE", "/v3/sessions/device/{device}", this::dropSession)
                .on("POST", "/v3/devices/push-token", this::pushToken)
                .on("DELETE", "/v3/devices/push-token/{device}", this::deletePushToken);
    }

    // ---- raw events and what is drawn from them

    private Reply postEvents(Call call) {
        JsonElement body = call.body();
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement element : body.isJsonArray() ? body.getAsJsonArray() : new JsonArray()) {
            JsonObject event = element.getAsJsonObject().deepCopy();
            if (str(event, "event") == null || str(event, "namespace") == null || !event.has("version")
                    || !event.has("timestamp")) {
                return Reply.errors(400, "events", "version, namespace, event and timestamp are required");
            }
            event.addProperty("user_id", call.userId());
            events.add(score(event));
        }
        events.forEach(event -> store.add("events", "e", event));
        return body.isJsonArray() ? new Reply(201, data(events.size())) : Reply.errors(400, "events", "an array is expected");
    }

    /** Sets percentage (and completed/total of a test or exam, from the answers against the card's key). */
    private JsonObject score(JsonObject event) {
        String name = str(event, "event");
        JsonObject body = event.has("body") && event.get("body").isJsonObject() ? event.getAsJsonObject("body") : new JsonObject();
        JsonObject card = store.find("cards", str(event, "card_id"));
        if (name.endsWith(".completed") && card != null && body.has("answers") && card.has("special")
                && Arrays.asList("test", "exam").contains(str(card, "type"))) {
            Map<String, Set<String>> key = Store.answerKey(card.getAsJsonObject("special").getAsJsonArray("blocks"));
            int completed = 0;
            for (JsonElement answer : body.getAsJsonArray("answers")) {
                Set<String> correct = answer.isJsonObject() ? key.get(str(answer.getAsJsonObject(), "q")) : null;
                completed += correct != null && correct.equals(stringsOrEmpty(answer.getAsJsonObject(), "a")) ? 1 : 0;
            }
            event.addProperty("completed", completed);
            event.addProperty("total", key.size());
            event.addProperty("percentage", key.isEmpty() ? 100 : completed * 100 / key.size());
        } else if (name.endsWith(".completed") || name.endsWith(".opened") || name.endsWith(".started")) {
            event.addProperty("percentage", name.endsWith(".completed") ? 100 : 0);
        } else if (name.endsWith(".in_progress") && num(body, "total", 0) > 0) {
            event.addProperty("percentage", Math.min(100, num(body, "elapsed", 0) * 100 / num(body, "total", 0)));
        } else if (name.endsWith(".in_progress") && body.has("scrolled")) {
            double scrolled = body.get("scrolled").getAsDouble();
            event.addProperty("percentage", Math.round(Math.min(100, scrolled <= 1 ? scrolled * 100 : scrolled)));
        }
        return event;
    }

    /** The user's events matching the call's ReportFilter {"cards","posts","tasks","trainings"}, oldest first. */
    private List<JsonObject> userEvents(Call call) {
        JsonObject f = call.qJson("filters");
        return store.where("events", "user_id", call.userId()).stream()
                .filter(e -> allows(strings(f, "cards"), str(e, "card_id")) && allows(strings(f, "posts"), str(e, "post_id"))
                        && allows(strings(f, "tasks"), str(e, "task_id")) && allows(strings(f, "trainings"), str(e, "training_id")))
                .collect(Collectors.toList());
    }

    private Reply events(Call call) {
        List<JsonObject> found = userEvents(call);
        found = flag(call.qJson("filters"), "best_result") ? onePer(found, true) : found;
        Store.sort(found, call.qJson("sort") == null ? obj("timestamp", "asc") : call.qJson("sort"), "timestamp");
        return Reply.ok(Store.page(shown(found), call));
    }

    /** One event per card/post/training/task (and event name, for the best): the best one or the last one. */
    private static List<JsonObject> onePer(List<JsonObject> events, boolean best) {
        Map<String, JsonObject> kept = new LinkedHashMap<>();
        for (JsonObject event : events) {
            String key = (best ? str(event, "event") : "") + "/" + str(event, "namespace") + "/" + str(event, "card_id")
                    + "/" + str(event, "post_id") + "/" + str(event, "training_id") + "/" + str(event, "task_id");
            JsonObject held = kept.get(key);
            if (held == null || (best ? num(event, "percentage", -1) >= num(held, "percentage", -1)
                    : num(event, "timestamp", 0) >= num(held, "timestamp", 0))) {
                kept.put(key, event);
            }
        }
        return new ArrayList<>(kept.values());
    }

    private static List<JsonObject> shown(List<JsonObject> events) {
        return events.stream().map(event -> Store.without(event, "id", "user_id")).collect(Collectors.toList());
    }

    /** Completed cards of the training (within the task, if given) and all its cards. */
    private int[] progress(String userId, JsonObject training, String taskId) {
        Set<String> cards = stringsOrEmpty(training, "cards");
        long done = store.where("events", "user_id", userId).stream()
                .filter(e -> str(e, "event").endsWith(".completed") && str(training, "id").equals(str(e, "training_id"))
                        && (taskId == null || taskId.equals(str(e, "task_id"))) && cards.contains(str(e, "card_id")))
                .map(e -> str(e, "card_id")).distinct().count();
        return new int[] {(int) done, cards.size()};
    }

    private Reply trainingProgress(Call call) {
        JsonObject filters = call.qJson("filters");
        JsonArray out = new JsonArray();
        for (String trainingId : stringsOrEmpty(filters, "trainings")) {
            JsonObject training = store.find("trainings", trainingId);
            List<String> taskIds = store.where("tasks", "training", trainingId).stream().map(task -> str(task, "id"))
                    .filter(task -> stringsOrEmpty(filters, "tasks").contains(task)).collect(Collectors.toList());
            for (String taskId : taskIds.isEmpty() ? Arrays.asList((String) null) : taskIds) {
                int[] p = training == null ? null : progress(call.userId(), training, taskId);
                if (p != null) {
                    out.add(obj("training_id", trainingId, "task_id", taskId, "completed", p[0], "total", p[1],
                            "percentage", p[1] == 0 ? 0 : p[0] * 100 / p[1]));
                }
            }
        }
        return Reply.ok(data(out));
    }

    /** Trainings the user has events in but hasn't completed every card of. */
    private Reply unfinishedTrainings(Call call) {
        List<JsonElement> ids = store.select("trainings", training -> {
            int[] p = progress(call.userId(), training, null);
            return p[0] < p[1] && store.where("events", "training_id", str(training, "id")).stream()
                    .anyMatch(e -> call.userId().equals(str(e, "user_id")));
        }).stream().map(training -> training.get("id")).collect(Collectors.toList());
        return Reply.ok(Store.page(ids, call));
    }

    private Reply examAttempts(Call call) {
        Map<String, JsonObject> attempts = new LinkedHashMap<>();
        for (JsonObject e : userEvents(call)) {
            if ("skillcup.exam.completed".equals(str(e, "event"))) {
                JsonObject item = Store.pick(e, "card_id", "post_id", "training_id", "task_id");
                Store.bump(attempts.computeIfAbsent(item.toString(), key -> item), "attempts_count", 1);
            }
        }
        return Reply.ok(data(store.gson.toJsonTree(attempts.values())));
    }

    // ---- tasks: in_progress, overdue (past the due date) or completed

    private String status(JsonObject task) {
        String due = str(task, "due_date");
        return flag(task, "is_completed") ? "completed" : due != null && Store.parse(due) < store.now() ? "overdue" : "in_progress";
    }

    private Reply tasks(Call call) {
        JsonObject filters = call.qJson("filters");
        List<JsonObject> found = store.where("tasks", "user_id", call.userId()).stream().filter(task -> {
            JsonObject entity = str(task, "card") != null ? store.find("cards", str(task, "card"))
                    : store.find("trainings", str(task, "training"));
            return allows(strings(filters, "id"), str(task, "id")) && allows(strings(filters, "status"), status(task))
                    && Store.overlaps(strings(filters, "tags"), stringsOrEmpty(entity, "tags"))
                    && Store.matches(call.q("search"), str(entity, "name"));
        }).map(task -> Store.pick(task, "id", "card", "training", "is_completed", "due_date", "completed_at", "created_at"))
                .collect(Collectors.toList());
        JsonObject sort = call.qJson("sort");
        if (sort != null && sort.has("overdue_at")) {
            sort = obj("due_date", sort.get("overdue_at"));
        }
        Store.sort(found, sort, "created_at");
        return Reply.ok(Store.page(found, call));
    }

    private Reply taskCounts(Call call) {
        JsonObject counts = obj("total", 0, "overdue", 0, "in_progress", 0, "completed", 0);
        for (JsonObject task : store.where("tasks", "user_id", call.userId())) {
            Store.bump(counts, "total", 1);
            Store.bump(counts, status(task), 1);
        }
        return Reply.ok(obj("meta", counts));
    }

    private Reply patchTask(Call call) {
        JsonObject task = store.find("tasks", call.param("task"));
        boolean completed = !call.json().has("completed") || flag(call.json(), "completed");
        if (task == null || !call.userId().equals(str(task, "user_id"))) {
            return Reply.notFound();
        }
        task.addProperty("is_completed", completed);
        task.add("completed_at", Store.json(completed ? store.zoned(store.now()) : null));
        return Reply.done();
    }

    // ---- duels and their games

    private Reply duels(Call call) {
        JsonObject filters = call.qJson("filters");
        List<JsonObject> found = store.select("duels", duel -> allows(strings(filters, "id"), str(duel, "id"))
                && Store.overlaps(strings(filters, "tags"), stringsOrEmpty(duel, "tags"))
                && Store.matches(call.q("search"), str(duel, "name"), str(duel, "description")))
                .stream().map(duel -> {
                    JsonObject item = duel.deepCopy();
                    item.addProperty("is_liked", store.mark("likes", "duels", str(duel, "id"), call.userId()) != null);
                    item.addProperty("is_favorite", store.mark("favorites", "duels", str(duel, "id"), call.userId()) != null);
                    return item;
                }).collect(Collectors.toList());
        Store.sort(found, call.qJson("sort"), "published_at");
        return Reply.ok(Store.page(found, call));
    }

    /** The first other active user, as the one to play against. */
    private Reply opponent(Call call) {
        List<JsonObject> others = store.select("users", user -> !flag(user, "blocked") && !call.userId().equals(str(user, "id")));
        if (store.find("duels", call.param("duel")) == null || others.isEmpty()) {
            return Reply.notFound();
        }
        return Reply.ok(obj("opponent", Store.without(store.person(str(others.get(0), "id")), "middlename")));
    }

    private Reply createGame(Call call) {
        JsonObject duel = store.find("duels", call.param("duel"));
        JsonObject opponent = store.find("users", str(call.json(), "opponent"));
        if (duel == null) {
            return Reply.notFound();
        } else if (opponent == null || flag(opponent, "blocked") || call.userId().equals(str(opponent, "id"))) {
            return Reply.errors(400, "opponent", "invalid_opponent");
        }
        JsonArray players = new JsonArray();
        for (String userId : new String[] {call.userId(), str(opponent, "id")}) {
            players.add(obj("id", store.newId("pl"), "user_id", userId, "has_results", false));
        }
        long now = store.now();
        long expiresOn = now + store.config("game_ttl_seconds", 86400);
        JsonObject game = store.add("games", "g", obj("duel_id", str(duel, "id"), "initiator_id", call.userId(),
                "state", "in_progress", "created_at", store.zoned(now), "expired_at", store.zoned(expiresOn), "players", players));
        return Reply.ok(renderGame(game));
    }

    /** The game's state, turning an in-progress game past its expiry into an expired one. */
    private String state(JsonObject game) {
        if ("in_progress".equals(str(game, "state")) && Store.parse(str(game, "expired_at")) < store.now()) {
            game.addProperty("state", "expired");
        }
        return str(game, "state");
    }

    private JsonObject renderGame(JsonObject game) {
        JsonObject duel = store.find("duels", str(game, "duel_id"));
        JsonArray players = new JsonArray();
        JsonObject winner = null;
        for (JsonElement element : game.getAsJsonArray("players")) {
            JsonObject player = Store.without(element.getAsJsonObject(), "user_id");
            player.add("user", store.person(str(element.getAsJsonObject(), "user_id")));
            players.add(player);
            winner = str(element.getAsJsonObject(), "user_id").equals(str(game, "winner_id")) ? player : winner;
        }
        return obj("id", str(game, "id"), "state", state(game), "duel", obj("id", str(duel, "id"), "name", str(duel, "name"),
                "is_published", str(duel, "published_at") != null, "is_deleted", false),
                "initiator", store.person(str(game, "initiator_id")), "winner", winner, "players", players,
                "created_at", str(game, "created_at"), "expired_at", str(game, "expired_at"));
    }

    private static JsonObject playerOf(JsonObject game, String userId) {
        List<JsonObject> players = new ArrayList<>();
        game.getAsJsonArray("players").forEach(player -> players.add(player.getAsJsonObject()));
        return players.stream().filter(player -> userId.equals(str(player, "user_id"))).findFirst().orElse(null);
    }

    private Reply games(Call call) {
        JsonObject filters = call.qJson("filters");
        List<JsonObject> found = store.select("games", game -> playerOf(game, call.userId()) != null
                && allows(strings(filters, "id"), str(game, "id")) && allows(strings(filters, "state"), state(game)))
                .stream().map(this::renderGame).collect(Collectors.toList());
        Store.sort(found, null, "created_at");
        return Reply.ok(Store.page(found, call));
    }

    /** Scores the user's answers; once every player has answered, the higher score wins, or the game is drawn. */
    private Reply answers(Call call) {
        JsonObject game = store.find("games", call.param("game"));
        JsonObject player = game == null ? null : playerOf(game, call.userId());
        JsonObject body = call.json();
        if (player == null) {
            return Reply.notFound();
        } else if (!"in_progress".equals(state(game)) || flag(player, "has_results")) {
            return Reply.errors(400, "game", "already_finished");
        }
        Map<String, Set<String>> key = Store.answerKey(store.find("duels", str(game, "duel_id")).getAsJsonArray("blocks"));
        int score = 0;
        for (JsonElement question : body.has("questions") ? body.getAsJsonArray("questions") : new JsonArray()) {
            Set<String> correct = key.get(str(question.getAsJsonObject(), "id"));
            String answer = str(question.getAsJsonObject().getAsJsonObject("answer"), "id");
            score += correct != null && correct.contains(answer) ? 1 : 0;
        }
        player.addProperty("score", score);
        player.add("game_start", body.get("game_start"));
        player.add("game_end", body.get("game_end"));
        player.addProperty("has_results", true);
        List<JsonObject> players = new ArrayList<>();
        game.getAsJsonArray("players").forEach(p -> players.add(p.getAsJsonObject()));
        if (players.stream().allMatch(p -> flag(p, "has_results"))) {
            Store.sort(players, null, "score");
            boolean draw = num(players.get(0), "score", 0) == num(players.get(1), "score", 0);
            game.addProperty("state", draw ? "draw" : "completed");
            game.add("winner_id", Store.json(draw ? null : str(players.get(0), "user_id")));
        }
        return Reply.done();
    }

    private Reply duelStats(Call call) {
        JsonObject counts = obj("games_count", 0, "draw_count", 0, "expired_count", 0, "in_progress_count", 0,
                "win_count", 0, "lose_count", 0);
        for (JsonObject game : store.select("games", game -> playerOf(game, call.userId()) != null)) {
            boolean won = call.userId().equals(str(game, "winner_id"));
            String state = state(game).equals("completed") ? (won ? "win" : "lose") : state(game);
            Store.bump(counts, "games_count", 1);
            Store.bump(counts, state + "_count", 1);
        }
        return Reply.ok(data(counts));
    }

    // ---- notifications, newest first, with the count of unseen ones

    private List<JsonObject> userNotifications(Call call) {
        List<JsonObject> found = store.where("notifications", "user_id", call.userId());
        Store.sort(found, null, "send_at");
        return found;
    }

    private JsonObject notificationPage(Call call, List<JsonObject> shown) {
        JsonObject page = Store.page(shown.stream().map(n -> Store.without(n, "user_id")).collect(Collectors.toList()), call);
        long unseen = userNotifications(call).stream().filter(n -> !flag(n, "is_seen")).count();
        page.getAsJsonObject("meta").addProperty("unseen", unseen);
        return page;
    }

    private Reply seen(Call call) {
        Set<String> ids = stringsOrEmpty(call.json(), "ids");
        List<JsonObject> marked = userNotifications(call).stream().filter(n -> ids.contains(str(n, "id")))
                .peek(n -> n.addProperty("is_seen", true)).collect(Collectors.toList());
        return Reply.ok(notificationPage(call, marked));
    }

    private Reply allSeen(Call call) {
        userNotifications(call).forEach(n -> n.addProperty("is_seen", true));
        return Reply.done();
    }

    // ---- sessions (one per device) and push tokens

    private JsonObject sessionOf(Call call, String idOrDevice) {
        return store.select("sessions", s -> call.userId().equals(str(s, "user_id")) && idOrDevice != null
                && (idOrDevice.equals(str(s, "id")) || idOrDevice.equals(str(s, "device_id")))).stream().findFirst().orElse(null);
    }

    private Reply sessions(Call call) {
        Set<String> ids = strings(call.qJson("filters"), "id");
        List<JsonObject> found = store.where("sessions", "user_id", call.userId()).stream()
                .filter(s -> ids == null || ids.contains(str(s, "id")) || ids.contains(str(s, "device_id")))
                .map(s -> Store.pick(s, "id", "device_id", "created_at", "description")).collect(Collectors.toList());
        Store.sort(found, call.qJson("sort"), "created_at");
        return Reply.ok(Store.page(found, call));
    }

    /** Ends every session of the user but the caller's own. */
    private Reply clearSessions(Call call) {
        store.where("sessions", "user_id", call.userId()).stream()
                .filter(session -> !str(session, "id").equals(str(call.token, "session_id"))).forEach(store::dropSession);
        return Reply.done();
    }

    private Reply dropSession(Call call) {
        JsonObject session = sessionOf(call, call.param("device"));
        if (session == null) {
            return Reply.notFound();
        }
        store.dropSession(session);
        return Reply.done();
    }

    private Reply pushToken(Call call) {
        JsonObject body = call.json();
        String device = str(body, "device_id") != null ? str(body, "device_id") : str(call.token, "session_id");
        JsonObject session = sessionOf(call, device);
        if (session == null || str(body, "push_token") == null) {
            return session == null ? Reply.notFound() : Reply.errors(400, "push_token", "required");
        }
        session.addProperty("push_token", str(body, "push_token"));
        return Reply.ok(obj("device_id", str(session, "id")));
    }

    private Reply deletePushToken(Call call) {
        JsonObject session = sessionOf(call, call.param("device"));
        if (session == null) {
            return Reply.notFound();
        }
        session.remove("push_token");
        return Reply.done();
    }
}
