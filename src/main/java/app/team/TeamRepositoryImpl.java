/*
 * Fetches a user's teams and the list of app versions through TeamService for callers of TeamsApi.
 * fetchTeams turns the service call into an Observable and composes checkTeamsResponse. That
 * transformer maps each Retrofit Response to domain Team objects with a new TeamMapper. An
 * exception thrown during that mapping reaches subscribers as an error signal instead of a list.
 * checkLatestVersion passes the service result through unchanged.
 */
package app.team;

import app.auth2.TokenProvider;

import com.oblezo.data.api.responses.ResponseTeamItem;
import com.oblezo.data.api.responses.ResponseVersion;
import com.oblezo.domain.entity.Team;
import com.google.gson.Gson;

import retrofit2.Response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mappers.TeamMapper;

import app.network.ApiException;
import app.network.TeamService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.functions.Function;

public final class TeamRepositoryImpl implements TeamsApi {

    private final TeamService api;
    private final TokenProvider tokenProvider;

    public TeamRepositoryImpl(TeamService api,
                              TokenProvider tokenProvider,
                              Gson gson) {
        // Each dependency is checked for null at construction, so a missing one fails here rather
        // than on first use.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(tokenProvider, "tokenProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.api = api;
        this.tokenProvider = tokenProvider;
    }

    private ObservableTransformer<Response<List<ResponseTeamItem>>, List<Team>> checkTeamsResponse() {
        return (upstream) -> flatMapTeams(upstream);
    }

    private static ObservableSource flatMapTeams(Observable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.map((Function<Response, List>) response -> extractTeams(response));
    }

    /**
     * Runs inside map for every emitted Response, so throwing ApiException here ends the
     * Observable with that error.
     */
    private static List extractTeams(Response response) throws ApiException {
        Intrinsics.checkNotNullParameter(response, "response");
        List teams;
        // A 204 or an empty body means no teams were returned
        if (response.code() == 204 || response.body() == null) {
            throw new ApiException();
        }

        List<ResponseTeamItem> teamsResponse = (List) response.body();
        // A new mapper is created for each response.
        TeamMapper teamMapper = new TeamMapper();
        teams = teamMapper.map(teamsResponse);
        return teams;
    }

    @Override
    public Observable<List<Team>> fetchTeams(String login) {
        Intrinsics.checkNotNullParameter(login, "login");
        // toObservable lets the Observable-based transformer be composed onto the service result.
        Observable observable = api.getUserTeams(login).toObservable().compose(checkTeamsResponse());
        Intrinsics.checkNotNullExpressionValue(observable, "api.fetchTeams(login)\n  \u2026ose(checkTeamsResponse())");
        return observable;
    }

    @Override
    public Observable<List<ResponseVersion>> checkLatestVersion() {
        Observable<List<ResponseVersion>> observable = api.getVersions().toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "api.checkLatestVersion()");
        return observable;
    }
}
