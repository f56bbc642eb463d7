package app.network;

import cn.r_2;

import com.oblezo.data.api.responses.ResponseTeamItem;
import com.oblezo.data.api.responses.ResponseVersion;

import fn.f_2;
import fn.s_2;

import ik.t_2;

import java.util.List;

public interface TeamService {

    @f_2("/v1/users/{user_id}/teams")
    t_2<r_2<List<ResponseTeamItem>>> getUserTeams(@s_2("user_id") String userId);

    @f_2("/v1/versions")
    t_2<List<ResponseVersion>> getVersions();

}
