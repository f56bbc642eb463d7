package api.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import app.auth.AuthInterceptorFactory;
import app.auth2.AuthorizationStorage;
import app.engagement.WorkspaceManager;
import app.network.ApiService;
import app.network.AuthService;
import app.network.TeamService;
import app.network.interceptors.ApiVersionInterceptor;
import app.network.interceptors.HostSchemeInterceptor;
import app.network.interceptors.JsonContentTypeInterceptor;
import app.network.interceptors.MissingHostException;
import app.prefs.SharedPreferencesStore;
import app.team.TeamRepositoryImpl;

import com.google.gson.Gson;
import com.oblezo.domain.entity.auth.AuthentificationCookie;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.device.DeviceInfo;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unauthorized.DeviceLimitException;
import unauthorized.ErrorType;

/** Sign-in, the token store and the hosts, against a local stand-in for the backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Context context = RuntimeEnvironment.getApplication();
    private final DeviceInfo device = new DeviceInfo("device-1", "13", "2.21.0", "Pixel");

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** The app's clients never follow redirects: the oauth code comes in the 302. */
    private <T> T service(Class<T> type, String baseUrl, Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder().followRedirects(false).proxy(java.net.Proxy.NO_PROXY)
                .dns(host -> Collections.singletonList(InetAddress.getByName(server.getHostName())));
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder().baseUrl(baseUrl).client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(en.a_2.f())
                .build().create(type);
    }

    private AuthRepository repository() {
        return new AuthRepositoryImpl(service(AuthService.class, server.url("/").toString()), gson);
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setBody(body);
    }

    private static <T> T onWorker(Callable<T> job) throws Exception {
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    private static Throwable errorOf(Callable<?> call) {
        RuntimeException error = assertThrows(RuntimeException.class, call::call);
        return error.getCause() != null ? error.getCause() : error;
    }

    @Test
    public void signInStoresTheTokenOfItsUser() throws Exception {
        String access = Base64.encodeToString("{\"sub\":\"u1\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        server.enqueue(json(200, "{\"authenticated\":true,\"session_id\":\"s1\"}"));
        server.enqueue(new MockResponse().setResponseCode(302)
                .setHeader("Location", "http://app.example/oauth/blank.html?code=abc123&expires_on=1700000000"));
        server.enqueue(json(200, "{\"access_token\":\"" + access + "\",\"refresh_token\":\"r1\",\"expires_in\":3600,"
                + "\"expires_on\":1700000000,\"device_id\":\"d1\"}"));

        AuthRepository auth = repository();
        AuthentificationCookie cookie = auth.authenticate("ann@bmw.example", "secret", device).blockingGet();
        String code = auth.fetchAuthorizationCode(cookie).blockingGet();
        AuthorizationToken token = auth.requestAuthorizationToken(code, cookie, device).blockingGet();
        new AuthorizationStorage(new SharedPreferencesStore(context, "com.oblezo.key_val"), gson, null).setToken(token);

        assertEquals("abc123", code);
        AuthorizationStorage reopened = new AuthorizationStorage(new SharedPreferencesStore(context, "com.oblezo.key_val"), gson, null);
        assertEquals("r1", reopened.getToken().getRefreshToken());
        assertEquals("u1", reopened.getUserId());
        RecordedRequest login = server.takeRequest();
        assertEquals("/login", login.getPath());
        assertTrue(login.getBody().readUtf8().contains("ann@bmw.example"));
        assertEquals("PHPSESSID=s1", server.takeRequest().getHeader("Cookie"));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("abc123"));
    }

    @Test
    public void rejectedSignInsBecomeTheAppsErrors() {
        AuthRepository auth = repository();
        server.enqueue(json(401, "{\"error\":{\"message\":\"invalid_credentials\"}}"));
        server.enqueue(json(401, "{\"error\":{\"message\":\"user_is_blocked\"}}"));
        server.enqueue(json(400, "{\"errors\":{\"device\":\"Too many devices\",\"device_count\":3}}"));

        Throwable wrongPassword = errorOf(() -> auth.authenticate("ann", "bad", device).blockingGet());
        Throwable blocked = errorOf(() -> auth.authenticate("ann", "secret", device).blockingGet());
        Throwable tooManyDevices = errorOf(() -> auth.requestAuthorizationToken("c", new AuthentificationCookie("s1"), device).blockingGet());

        assertEquals("INVALID_CREDENTIALS", wrongPassword.getMessage());
        assertEquals("USER_BLOCKED", blocked.getMessage());
        assertTrue(tooManyDevices instanceof DeviceLimitException);
        assertTrue(wrongPassword instanceof ErrorType);
    }

    @Test
    public void apiCallsGoToTheChosenTeamWithTokenAndVersion() throws Exception {
        String base = "http://dummy.learning.example:" + server.getPort() + "/";
        SharedPreferencesStore prefs = new SharedPreferencesStore(context, "com.oblezo.key_val");
        AuthorizationStorage tokens = new AuthorizationStorage(prefs, gson, null);
        tokens.setToken(new AuthorizationToken("access-1", "r1", 0L));
        HostSchemeInterceptor oauthHost = new HostSchemeInterceptor();
        HostSchemeInterceptor apiHost = new HostSchemeInterceptor();
        ApiService api = service(ApiService.class, base, apiHost, AuthInterceptorFactory.newInstance(tokens),
                new JsonContentTypeInterceptor(), new ApiVersionInterceptor());
        assertTrue(errorOf(() -> api.getProfile().blockingGet()) instanceof MissingHostException);

        server.enqueue(json(200, "[{\"name\":\"BMW\",\"domain\":\"http://bmw.learning.example\"}]"));
        server.enqueue(json(200, "{\"data\":{\"id\":\"u1\",\"firstname\":\"Ann\"}}"));
        WorkspaceManager workspace = new WorkspaceManager(new TeamRepositoryImpl(
                service(TeamService.class, base), tokens, gson), prefs, oauthHost, apiHost);
        onWorker(() -> { workspace.loadTeamsForUser("ann@bmw.example").blockingAwait(); return null; });
        api.getProfile().blockingGet();

        server.takeRequest();
        RecordedRequest profile = server.takeRequest();
        assertEquals("api-bmw.learning.example:" + server.getPort(), profile.getHeader("Host"));
        assertEquals("Bearer access-1", profile.getHeader("Authorization"));
        assertEquals("1.13", profile.getHeader("X-API-Version"));
        assertEquals("bmw.learning.example", workspace.getHostName());
    }
}
