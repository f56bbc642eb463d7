// Stand-in for the app's backend (the real Skillcup/Oblezo server can't be had): a local HTTP server that keeps
// its data in memory, seeded from /backend/seed.json, and answers the calls of the app's
// Retrofit services (app/network/ApiService, AuthService, AutologinService, TeamService).
package backend;

import backend.Http.Call;
import backend.Http.Reply;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app reaches it through a setting, never a fixed address: the JVM's default ProxySelector is pointed at
 * {@link #address()}, so each call arrives as a proxy request naming its host. The host picks the area:
 * {@code teams.*} the team directory, {@code oauth-<team host>} sign-in and tokens, {@code api-<team host>} the
 * /v3 API, which wants a live bearer token (but to resolve a magic link). Calls are served one at a time against
 * the in-memory store.
 */
public final class StandInBackend {

    private final HttpServer server;
    private final ExecutorService executor;
    private final TlsFront front;

    private StandInBackend(HttpServer server, ExecutorService executor) throws IOException {
        this.server = server;
        this.executor = executor;
        this.front = new TlsFront(server.getAddress());
    }

    /** Binds 127.0.0.1 on an ephemeral port, with fresh data from /backend/seed.json, plus the rows of the resource
     * that the setting {@code backend.moreSeed} names, when set. */
    public static StandInBackend start() throws IOException {
        Store store = Store.load("/backend/seed.json");
        if (System.getProperty("backend.moreSeed") != null) {
            store.addRows(Store.load(System.getProperty("backend.moreSeed")));
        }
        AuthArea auth = new AuthArea(store);
        ContentArea content = new ContentArea(store);
        ProgressArea progress = new ProgressArea(store);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            Reply reply;
            try {
                Call call = new Call(exchange);
                synchronized (store) {
                    reply = route(call, store, auth, content, progress);
                }
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
                reply = Reply.errors(400, "error", "invalid_data");
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.error(500, "message", String.valueOf(e));
            }
            send(exchange, reply, store);
        });
        server.start();
        return new StandInBackend(server, executor);
    }

    /** The proxy address for the app: plain calls and CONNECTs to the https hosts (see {@link TlsFront}). */
    public InetSocketAddress address() {
        return front.address();
    }

    public void stop() {
        front.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    private static Reply route(Call call, Store store, AuthArea auth, ContentArea content, ProgressArea progress) {
        Reply reply = null;
        if (call.host.startsWith("teams.")) {
            reply = auth.teams.dispatch(call);
        } else if (call.host.startsWith("oauth-") && store.teamByHost(call.host.substring(6)) != null) {
            reply = auth.oauth.dispatch(call);
        } else if (call.host.startsWith("api-") && store.teamByHost(call.host.substring(4)) != null) {
            reply = auth.open.dispatch(call);
            reply = reply != null ? reply : auth.authorize(call);
            reply = reply != null ? reply : content.routes.dispatch(call);
            reply = reply != null ? reply : progress.routes.dispatch(call);
        }
        return reply != null ? reply : Reply.notFound();
    }

    private static void send(HttpExchange exchange, Reply reply, Store store) throws IOException {
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        byte[] body = reply.body == null ? new byte[0] : store.gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        if (body.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(reply.status, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
