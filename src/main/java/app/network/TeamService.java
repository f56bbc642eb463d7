/*
 * Declares Retrofit endpoints on the v1 API for a user's teams and for versions. getUserTeams
 * wraps its list in retrofit2.Response, which keeps the status and headers, while getVersions
 * yields only the body list.
 */
package app.network;

import retrofit2.Response;

import com.oblezo.data.api.responses.ResponseTeamItem;
import com.oblezo.data.api.responses.ResponseVersion;

import retrofit2.http.GET;
import retrofit2.http.Path;

import ik.t_2;

import java.util.List;

public interface TeamService {

    @GET("/v1/users/{user_id}/teams")
    t_2<Response<List<ResponseTeamItem>>> getUserTeams(@Path("user_id") String userId);

    @GET("/v1/versions")
    t_2<List<ResponseVersion>> getVersions();

}
