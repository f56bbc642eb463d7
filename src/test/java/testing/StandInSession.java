package testing;

import app.engagement.ProfileInteractor;
import app.engagement.WorkspaceManager;
import app.prefs.KeyValueStore;

import backend.StandInBackend;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.Team;
import com.oblezo.domain.entity.device.DeviceInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

/**
 * Test helper: the stand-in backend on this machine, set as the proxy of every host the app calls, and the
 * app's own component (built by SkillcupApp) signed in there as Ann of the BMW team, the way the login screen
 * does it (team chosen, hosts set up, POST /login → /oauth/authorize → /oauth/token).
 */
public final class StandInSession implements AutoCloseable {

    public static final String EMAIL = "ann@bmw.example";
    public static final String PASSWORD = "secret";

    /** The stand-in of the running test. OkHttp clients keep the proxy selector they were built with, so one selector,
     * set once, sends the clients of every test to the stand-in of the test that runs. */
    private static volatile StandInBackend current;
    private static final ProxySelector TO_CURRENT = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, current.address()));
        }

        // Failures are not recorded; the call's own error reaches the caller.
        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException error) {
        }
    };

    public final StandInBackend backend;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private StandInSession() throws IOException {
        backend = StandInBackend.start();
        // OkHttp clients built before the first session (SkillcupApp builds its component first) hold the JVM's own
        // selector, which reads these properties on each call.
        System.setProperty("http.proxyHost", backend.address().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(backend.address().getPort()));
        System.setProperty("https.proxyHost", backend.address().getHostString());
        System.setProperty("https.proxyPort", String.valueOf(backend.address().getPort()));
        // Set before the default selector is replaced, so TO_CURRENT never finds current null.
        current = backend;
        ProxySelector.setDefault(TO_CURRENT);
    }

    /** The stand-in reached by the app, the BMW team chosen, nobody signed in yet. */
    public static StandInSession teamChosen() throws Exception {
        StandInSession session = new StandInSession();
        session.get(KeyValueStore.class).putObject("com.oblezo.key_selected_workspace",
                new Team("BMW", "https://bmw.learning.example", null, null));
        // restoreWorkspace runs only after the team is stored, and blocks, so the session is ready
        // when this returns.
        session.offMain(() -> { session.get(WorkspaceManager.class).restoreWorkspace().blockingAwait(); return null; });
        return session;
    }

    /** As {@link #teamChosen()}, then signed in as Ann. */
    public static StandInSession signedIn() throws Exception {
        StandInSession session = teamChosen();
        session.offMain(() -> {
            session.get(ProfileInteractor.class).authenticate(EMAIL, PASSWORD,
                    new DeviceInfo("device-1", "13", "2.21.0", "Pixel")).blockingAwait();
            return null;
        });
        return session;
    }

    /** The app component's instance of a type it provides (as an injected field would receive it). */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        Object component = SkillcupApp.getAppComponent();
        try {
            // Only an exact match of the Provider's type argument counts: a subtype, or a generic
            // argument that is no Class, never matches. The first matching field wins, and every
            // call asks its Provider again.
            for (Field field : component.getClass().getDeclaredFields()) {
                Type generic = field.getGenericType();
                if (Provider.class.isAssignableFrom(field.getType()) && generic instanceof ParameterizedType
                        && ((ParameterizedType) generic).getActualTypeArguments()[0] == type) {
                    field.setAccessible(true);
                    return ((Provider<T>) field.get(component)).get();
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("The component provides no " + type);
    }

    /** Runs a blocking call on a worker thread, as the app's io scheduler would (some calls refuse the main thread). */
    public <T> T offMain(Callable<T> call) throws Exception {
        // Blocks until the call ends, and any exception comes wrapped in ExecutionException. With
        // one worker thread, calls run one at a time, in order.
        return worker.submit(call).get();
    }

    @Override
    public void close() {
        worker.shutdownNow();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        backend.stop();
    }
}
