/*
 * Keeps the selected team in a key-value store and sets two host interceptors from that team's
 * domain. loadTeamsForUser saves the first fetched team and then runs restoreWorkspace.
 * restoreWorkspace rebuilds the interceptor settings from the stored team, and its Throwable
 * handler removes that team. getHostName and isSecureDomain read back the keys written during
 * setup.
 */
package app.engagement;

import com.oblezo.data.api.responses.ResponseVersion;
import com.oblezo.delivery.common.android.ThreadGuard;
import com.oblezo.domain.entity.Team;

import app.network.interceptors.HostSchemeInterceptor;
import app.prefs.KeyValueStore;
import app.team.TeamsApi;

import gm.e_2;

import ik.b_2;
import ik.d_2;
import ik.t_2;

import java.util.List;

import lm.s_2;

import ok.j_2;

import xl.k_2;

import yf.l_2;

public final class WorkspaceManager {
    private volatile HostSchemeInterceptor authInterceptor;
    private volatile HostSchemeInterceptor mainInterceptor;

    private final TeamsApi teamsApi;
    private final KeyValueStore keyValueStore;

    public WorkspaceManager(TeamsApi teamsApiStore, KeyValueStore keyValueStore, HostSchemeInterceptor authHostInterceptor, HostSchemeInterceptor mainHostInterceptor) {
        this.teamsApi = teamsApiStore;
        this.keyValueStore = keyValueStore;
        this.authInterceptor = authHostInterceptor;
        this.mainInterceptor = mainHostInterceptor;
    }

    public final b_2 restoreWorkspace() {
        // setupHostFromTeam runs inside b_2.h, and the Throwable handler drops the stored team, so
        // the next restore does not read that same team again.
        b_2 completable = b_2.h(() -> setupHostFromTeam(this)).n(it -> clearSelectedTeam(this, it));
        k_2.f(completable, "defer {\n            Main\u2026ants.KEY_SELECTED_TEAM) }");
        return completable;
    }

    public final b_2 loadTeamsForUser(String userId) {
        k_2.d(userId);
        // The fetched team list goes to saveAndSetupTeam, which stores a team and then reruns the
        // host setup.
        b_2 completable = b_2.of(teamsApi.fetchTeams(userId).flatMapCompletable(saveAndSetupTeam()));
        k_2.f(completable, "teamsApiStore.fetchTeams\u2026table(saveAndSetupTeam())");
        return completable;
    }

    private final j_2<List<Team>, d_2> saveAndSetupTeam() {
        return teams -> saveSelectedTeam(this, teams);
    }

    private static final d_2 saveSelectedTeam(WorkspaceManager this$0, List teams) {
        k_2.g(teams, "teams");
        // Only the first team is kept, and an empty list makes get(0) throw
        // IndexOutOfBoundsException. The team is stored before restoreWorkspace is chained,
        // because setupHostFromTeam reads it back from this key.
        this$0.keyValueStore.putObject("com.oblezo.key_selected_workspace", teams.get(0));
        return b_2.g().c(this$0.restoreWorkspace());
    }

    private static final d_2 setupHostFromTeam(WorkspaceManager this$0) {
        // The guard call comes before any store read or interceptor change.
        ThreadGuard.assertNotMainThread();

        Team team = (Team) this$0.keyValueStore.getObject("com.oblezo.key_selected_workspace", Team.class);
        k_2.d(team);
        l_2.k(team);
        s_2 config = s_2.r(team.getDomain());
        k_2.d(config);
        l_2.k(config);
        l_2.k(config.E());
        l_2.k(config.m());

        // The same m() value is saved as the host name and passed, with a prefix, as the second
        // argument to each interceptor. Example: if m() gives "demo", the auth interceptor gets
        // "oauth-demo" and the main one gets "api-demo"; both get E() as the first argument.
        this$0.keyValueStore.putObject("com.oblezo.key_host_name", config.m());
        this$0.authInterceptor.setHostAndScheme(config.E(), "oauth-" + config.m());
        this$0.mainInterceptor.setHostAndScheme(config.E(), "api-" + config.m());

        return b_2.g();

    }

    /**
     * Removes only the selected-team key; the stored host name stays.
     */
    private static final void clearSelectedTeam(WorkspaceManager this$0, Throwable it) {
        this$0.keyValueStore.removeValue("com.oblezo.key_selected_workspace");
    }

    public final t_2<Boolean> isVersionOutdated() {
        if (!k_2.b("com.example.learning", "com.example.learning")) {
            t_2<Boolean> result = t_2.of(teamsApi.checkLatestVersion().firstOrError()).u(responseVersions -> {
                k_2.g(responseVersions, "responseVersions");

                // The first entry that passes the OS test decides the result; with no such entry
                // the lambda returns FALSE.
                for (ResponseVersion version : (List<ResponseVersion>) responseVersions) {
                    if (k_2.b(version.getOs(), "android")) {
                        return !k_2.b(version.getVersion(), "2.21.0");
                    }
                }
                return Boolean.FALSE;
            }).B(Boolean.FALSE);
            k_2.f(result, "teamsApiStore.getLatestV\u2026.onErrorReturnItem(false)");

            return result;
        } else {
            t_2<Boolean> result = t_2.t(Boolean.FALSE);
            k_2.f(result, "{\n            Single.just(false)\n        }");
            return result;
        }
    }

    public final String getHostName() {
        // A missing host name comes back as an empty string instead of null.
        String str = keyValueStore.getObject("com.oblezo.key_host_name", String.class);
        return str == null ? "" : str;
    }

    public final boolean isSecureDomain() {
        Team selectedTeam = keyValueStore.getObject("com.oblezo.key_selected_workspace", Team.class);
        String domain = selectedTeam != null ? selectedTeam.getDomain() : null;
        // With no stored team, or a team without a domain, the answer is true.
        return domain != null ? e_2.l(domain, "http:", false, 2, null) : true;
    }
}
