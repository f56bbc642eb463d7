/*
 * Builds the network stack: interceptors set from the stored workspace, several lm.w_2 clients
 * assembled from them, cn.s_2 instances with fixed base URLs, and service interfaces obtained from
 * those instances. The two workspace-aware HostSchemeInterceptor methods read the same preferences
 * key and differ only in the prefix they add. WorkspaceManager and AuthTokenRepositoryImpl receive
 * HostSchemeInterceptor instances. Each client method starts a new builder, feeds it interceptors
 * through a(...) in a fixed order and finishes with d(), so the order of those calls is the order
 * the builder receives them.
 */
package app.di2;

import android.content.Context;

import com.oblezo.domain.entity.Team;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import app.engagement.AuthTokenRepository;
import app.engagement.AuthTokenRepositoryImpl;
import app.engagement.ForwardingStudyStore;
import app.engagement.WorkspaceManager;
import app.network.ApiService;
import app.network.AuthService;
import app.network.AutologinService;
import app.network.TeamService;
import app.network.interceptors.ApiVersionInterceptor;
import app.network.interceptors.HostSchemeInterceptor;
import app.network.interceptors.JsonContentTypeInterceptor;
import app.network.interceptors.NetworkConnectivityInterceptor;
import auth.TokenAuthenticator;
import app.auth.AuthInterceptor;
import app.prefs.KeyValueStore;
import app.team.TeamsApi;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NetworkModule {

    /**
     * Parses the team's domain with lm.s_2.r and passes baseUrl.E() together with the prefix
     * joined to baseUrl.m() to setHostAndScheme. For example, a prefix of "api-" and an m() value
     * of "x.example" give "api-x.example". The setter is the last step, so a throw from any
     * earlier call leaves the interceptor exactly as it was.
     */
    private void addTeamHeader(HostSchemeInterceptor mainInterceptor, Team  team,
                               String prefix) {
        try {
            yf.l_2.k(team);
            lm.s_2 baseUrl = lm.s_2.r(team.getDomain());
            yf.l_2.k(baseUrl);
            yf.l_2.k(baseUrl.E());
            yf.l_2.k(baseUrl.m());
            mainInterceptor.setHostAndScheme(
                    baseUrl.E(),
                    prefix + baseUrl.m()
            );
        } catch (Exception ex) {
            // an unusable workspace domain leaves the interceptor unchanged
        }
    }

    en.a_2 provideTokenStore() {
        return en.a_2.f();
    }

    /**
     * With no stored workspace this returns an interceptor with nothing set; otherwise the second
     * value carries the "oauth-" prefix.
     */
    HostSchemeInterceptor provideOAuthHeaders(KeyValueStore prefs) {
        HostSchemeInterceptor mainInterceptor = new HostSchemeInterceptor();
        // Must match the key in provideApiHeaders so that both interceptors follow the same
        // workspace.
        final String key_selected_workspace = "com.oblezo.key_selected_workspace";
        Team  selectedEntity = prefs.getObject(key_selected_workspace, Team .class);

        if (selectedEntity != null) {
            addTeamHeader(mainInterceptor, selectedEntity, "oauth-");
        }
        return mainInterceptor;
    }

    /**
     * Left unconfigured; no workspace is read.
     */
    HostSchemeInterceptor provideDefaultHeaders() {
        HostSchemeInterceptor mainInterceptor = new HostSchemeInterceptor();
        return mainInterceptor;
    }

    /**
     * Identical to provideOAuthHeaders except for the "api-" prefix.
     */
    HostSchemeInterceptor provideApiHeaders(KeyValueStore prefs) {
        HostSchemeInterceptor mainInterceptor = new HostSchemeInterceptor();
        final String key_selected_workspace = "com.oblezo.key_selected_workspace";
        Team  selectedEntity = prefs.getObject(key_selected_workspace, Team .class);

        if (selectedEntity != null) {
            addTeamHeader(mainInterceptor, selectedEntity, "api-");
        }

        return mainInterceptor;
    }

    vm.a_2 provideHttpLogging() {
        vm.a_2 interceptor = new vm.a_2();
        interceptor.d(vm.a_2.a_3.NONE);
        return interceptor;
    }

    NetworkConnectivityInterceptor provideAuthInterceptor(Context context, ForwardingStudyStore
                                                                    store) {
        return new NetworkConnectivityInterceptor(context, store);
    }


    /**
     * Feeds five interceptors in this order, including a c9.a_2 built here from the Context
     * instead of being injected. It then makes the same e, f and 30-second g and h calls as
     * provideHttpClientBasic.
     */
    lm.w_2 provideHttpClientWithoutInterceptors(
            vm.a_2 httpLoggingInterceptor,
            HostSchemeInterceptor authInterceptor,
            JsonContentTypeInterceptor refreshInterceptor,
            ApiVersionInterceptor headerInterceptor,
            Context context) {

        lm.w_2.b_2 okHttpClient = new lm.w_2.b_2();
        okHttpClient
                .a(httpLoggingInterceptor)
                .a(authInterceptor)
                .a(new c9.a_2.a_3(context).a())
                .a(refreshInterceptor)
                .a(headerInterceptor)
                .e(false)
                .f(false)
                .g(30, TimeUnit.SECONDS)
                .h(30, TimeUnit.SECONDS);

        return okHttpClient.d();
    }

    /**
     * Takes the c9.a_2 as a parameter instead of building one, and adds it last, after the header,
     * oauth and logging interceptors.
     */
    lm.w_2 provideHttpClientBasic(c9.a_2 errorInterceptor,
                                  ApiVersionInterceptor headerInterceptor,
                                  HostSchemeInterceptor oauthInterceptor,
                                  vm.a_2 httpLoggingInterceptor) {
        lm.w_2.b_2 okHttpClient = new lm.w_2.b_2();
        okHttpClient
                .e(false)
                .f(false)
                .g(30, TimeUnit.SECONDS)
                .h(30, TimeUnit.SECONDS)
                .a(headerInterceptor)
                .a(oauthInterceptor)
                .a(httpLoggingInterceptor)
                .a(errorInterceptor);
        return okHttpClient.d();
    }


    /**
     * The fullest client: seven a(...) interceptors in order, the Stetho interceptor through b(),
     * the TokenAuthenticator through c(), then e(false) and the two 30-second values. Unlike the
     * two clients above, it makes no f(false) call.
     */
    lm.w_2 provideHttpClient(
            vm.a_2 loggingInterceptor,
            HostSchemeInterceptor interceptor,
            NetworkConnectivityInterceptor authInterceptor,
            JsonContentTypeInterceptor refreshInterceptor,
            ApiVersionInterceptor headerInterceptor,
            AuthInterceptor httpClient,
            TokenAuthenticator tokenAuthenticator,
            Context context) {
        lm.w_2.b_2 okHttpClient = new lm.w_2.b_2();
        okHttpClient
                .a(loggingInterceptor)
                .a(interceptor)
                .a(new c9.a_2.a_3(context).a())
                .a(authInterceptor)
                .a(refreshInterceptor)
                .a(headerInterceptor)
                .a(httpClient)
                .b(new StethoInterceptor())
                .c(tokenAuthenticator)
                .e(false)
                .g(30, TimeUnit.SECONDS)
                .h(30, TimeUnit.SECONDS);

        return okHttpClient.d();
    }

    /**
     * Sets only the two 30-second values and the injected c9.a_2; no workspace interceptor is
     * added.
     */
    lm.w_2 provideMinimalHttpClient(c9.a_2 errorInterceptor) {
        lm.w_2.b_2 okHttpClient = new lm.w_2.b_2();
        okHttpClient
                .g(30, TimeUnit.SECONDS)
                .h(30, TimeUnit.SECONDS)
                .a(errorInterceptor);
        return okHttpClient.d();
    }

    /**
     * Same construction as the inline c9.a_2 in the two larger clients; each call returns a new
     * instance.
     */
    c9.a_2 provideErrorInterceptor(Context context) {
        return new c9.a_2.a_3(context).a();
    }

    JsonContentTypeInterceptor provideRefreshInterceptor() {
        return new JsonContentTypeInterceptor();
    }

    /**
     * Objects.requireNonNull throws NullPointerException at build time if lm.s_2.r returns null
     * for the URL string; this holds for all four cn.s_2 methods.
     */
    cn.s_2 provideApiRetrofit(dn.h_2 converterFactory,
                              en.a_2 tokenStore,
                              lm.w_2 apiClient) {
        return new cn.s_2.b_2()
                .c(Objects.requireNonNull(lm.s_2.r("http://dummy.learning.example")))
                .f(apiClient)
                .a(converterFactory)
                .b(tokenStore)
                .d();
    }

    /**
     * Same URL and inputs as provideApiRetrofit and provideFallbackRetrofit; only the order of the
     * c and f calls differs.
     */
    cn.s_2 provideDummyRetrofit(dn.h_2 converterFactory, en.a_2 tokenStore,
                                lm.w_2 apiClient) {
        return new cn.s_2.b_2()
                .f(apiClient)
                .c(Objects.requireNonNull(lm.s_2.r("http://dummy.learning.example")))
                .a(converterFactory)
                .b(tokenStore)
                .d();
    }

    /**
     * The only cn.s_2 method here with a different base URL.
     */
    cn.s_2 provideTeamsRetrofit(dn.h_2 converterFactory,
                                en.a_2 tokenStore,
                                lm.w_2 apiClient) {
        return new cn.s_2.b_2()
                .f(apiClient)
                .c(Objects.requireNonNull(lm.s_2.r("https://teams.learning.example")))
                .a(converterFactory)
                .b(tokenStore)
                .d();
    }

    cn.s_2 provideFallbackRetrofit(dn.h_2 converterFactory,
                                   en.a_2 tokenStore,
                                   lm.w_2 apiClient) {
        return new cn.s_2.b_2()
                .c(Objects.requireNonNull(lm.s_2.r("http://dummy.learning.example")))
                .f(apiClient)
                .a(converterFactory)
                .b(tokenStore)
                .d();
    }

    /**
     * Each service method passes an interface class to b() of whatever cn.s_2 it is given; which
     * of the four instances that is depends on how the graph wires them.
     */
    AuthService provideAccountApi(cn.s_2 retrofit) {
        return retrofit.b(AuthService.class);
    }

    AuthTokenRepository provideTeamRepository(AutologinService service, HostSchemeInterceptor preferences) {
        return new AuthTokenRepositoryImpl(service, preferences);
    }

    ApiVersionInterceptor provideHeaderStore() {
        return new ApiVersionInterceptor();
    }

    /**
     * The two HostSchemeInterceptor parameters share a type, so only position tells them apart.
     * The first goes to WorkspaceManager as its third argument and the second as its fourth, and
     * swapping them at the call site would still compile.
     */
    WorkspaceManager provideSessionRepository(
            TeamsApi api,
            KeyValueStore preferences,
            HostSchemeInterceptor oauthInterceptor,
            HostSchemeInterceptor authInterceptor
    ) {
        return new WorkspaceManager(api, preferences, oauthInterceptor, authInterceptor);
    }

    AutologinService provideTeamApi(cn.s_2 retrofit) {
        return retrofit.b(AutologinService.class);
    }

    ApiService provideSyncApi(cn.s_2 retrofit) {
        return retrofit.b(ApiService.class);
    }

    TeamService provideContentApi(cn.s_2 retrofit) {
        return retrofit.b(TeamService.class);
    }

}
