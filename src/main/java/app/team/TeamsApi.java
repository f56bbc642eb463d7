package app.team;

import com.oblezo.data.api.responses.ResponseVersion;
import com.oblezo.domain.entity.Team;

import java.util.List;

import io.reactivex.Observable;

public interface TeamsApi {

    /**
     * Fetches teams for the given login
     *
     * @param login - the user's login
     * @return observable that emits a list of teams
     */
    Observable<List<Team>> fetchTeams(String login);

    /**
     * Emits the version list as the server returns it, without mapping.
     */
    Observable<List<ResponseVersion>> checkLatestVersion();

}
