package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.auth2.TokenProvider;
import app.events.DeliveryPresenter;
import app.network.ApiService;
import app.network.AuthService;
import app.network.interceptors.MissingHostException;
import app.prefs.KeyValueStore;

import auth.AuthenticatorFactory;

import com.google.gson.Gson;
import com.oblezo.domain.entity.Team;
import com.oblezo.domain.entity.auth.AuthorizationToken;

import errors.ErrorType;

import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import network.ConnectivityMonitor;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The API client as the app's component joins it (NetworkModule, AppModule, the refresh authenticator), with
 * this machine's stand-in backend set as the proxy of the team's hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Captured before any test replaces the default selector, so stop() can restore it and later
     * tests in the same JVM do not route through a shut-down server.
     */
    private final ProxySelector systemProxies = ProxySelector.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppModule app = new AppModule(context, null);
    private final NetworkModule network = new NetworkModule();
    private final Gson gson = app.provideGson();
    private final KeyValueStore prefs = app.provideKeyValueStore(context);
    private final TokenProvider tokens = app.newSerializer(prefs, gson);
    private final DeliveryPresenter events = app.newDeliveryPresenter(new ConnectivityMonitor());

    @Before
    public void pointHostsAtTheLocalServer() throws IOException {
        server.start();
        // Every URI, whatever its host, goes through the mock server as an HTTP proxy, so the
        // team's hosts need no DNS and the Host header shows which host the client aimed at.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.toProxyAddress().address()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException error) {
            }
        });
        // The selected team's address is the base the clients derive their hosts from; the tests
        // expect the api- and oauth- prefixed forms of this host.
        prefs.putObject("com.oblezo.key_selected_workspace", new Team("BMW", "http://bmw.learning.example", null, null));
        // The first call should carry access-1, and the refresh request should carry r1.
        tokens.setToken(new AuthorizationToken("access-1", "r1", 0L));
    }

    @After
    public void stop() throws IOException {
        ProxySelector.setDefault(systemProxies);
        server.shutdown();
    }

    private ApiService api() {
        // The auth client is built first because the token authenticator needs it to ask for a new
        // token.
        AuthService auth = network.provideAccountApi(network.provideDummyRetrofit(app.provideDefaultInstance(),
                network.provideTokenStore(), network.provideHttpClientBasic(network.provideErrorInterceptor(context),
                        network.provideHeaderStore(), network.provideOAuthHeaders(prefs), network.provideHttpLogging())));
        auth.TokenAuthenticator refresher = app.bindTokenAuthenticator(
                AuthenticatorFactory.newInstance(tokens, auth, events, app.bindStore(tokens), gson));
        return network.provideSyncApi(network.provideApiRetrofit(app.provideDefaultInstance(), network.provideTokenStore(),
                network.provideHttpClient(network.provideHttpLogging(), network.provideApiHeaders(prefs),
                        network.provideAuthInterceptor(context, new app.engagement.ForwardingStudyStore(events)),
                        network.provideRefreshInterceptor(), network.provideHeaderStore(), app.bindStore(tokens),
                        refresher, context)));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        // Responses are served in queue order: a 401 for the first call, then the token answer to
        // the refresh, then the body of the retried call.
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"access-2\",\"refresh_token\":\"r2\","
                + "\"expires_in\":3600,\"expires_on\":1700000000}"));
        server.enqueue(new MockResponse().setBody("{\"data\":{\"id\":\"u1\",\"firstname\":\"Ann\"}}"));

        api().getProfile().blockingGet();

        RecordedRequest first = server.takeRequest();
        assertEquals("api-bmw.learning.example", first.getHeader("Host"));
        assertEquals("Bearer access-1", first.getHeader("Authorization"));
        assertEquals("1.13", first.getHeader("X-API-Version"));
        RecordedRequest refresh = server.takeRequest();
        assertEquals("oauth-bmw.learning.example", refresh.getHeader("Host"));
        assertTrue(refresh.getBody().readUtf8().contains("\"refresh_token\":\"r1\""));
        assertEquals("Bearer access-2", server.takeRequest().getHeader("Authorization"));
        assertEquals("r2", tokens.getToken().getRefreshToken());
    }

    @Test
    public void withNoTeamChosenNoCallLeavesTheApp() {
        // With no team selected there is no host to call. The request must fail before any
        // connection, so the server counts zero requests.
        prefs.removeValue("com.oblezo.key_selected_workspace");

        // blockingGet rethrows a checked error wrapped in a RuntimeException, so the test checks
        // the cause.
        RuntimeException error = assertThrows(RuntimeException.class, () -> api().getProfile().blockingGet());

        assertTrue(error.getCause() instanceof MissingHostException);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aRefusedRefreshClearsTheTokenAndForcesLogout() {
        // Subscribed before the call so the logout event sent during the failed refresh is caught.
        TestObserver<ErrorType> logouts = events.observeErrorEvents().test();
        server.enqueue(new MockResponse().setResponseCode(401));
        // The 400 body names the refresh token as already used; the test expects that to end as
        // TOKEN_ALREADY_USED, with the stored token cleared.
        server.enqueue(new MockResponse().setResponseCode(400)
                .setBody("{\"errors\":{\"refresh_token\":\"The provided refresh token is already used\"}}"));

        RuntimeException error = assertThrows(RuntimeException.class, () -> api().getProfile().blockingGet());

        assertTrue(error.getCause() instanceof ErrorType);
        assertNull(tokens.getToken());
        logouts.assertValue(e -> e.getReason() == ErrorType.ErrorCode.TOKEN_ALREADY_USED);
    }
}
