package mappers;

import com.oblezo.data.api.responses.ResponseTeamItem;
import com.oblezo.domain.entity.Team;

import java.util.ArrayList;
import java.util.List;

/** Maps the teams answer of GET /v1/users/{user_id}/teams to Team entities; an item without a domain can't be a workspace and is left out. */
public final class TeamMapper {

    public List<Team> map(List<ResponseTeamItem> items) {
        List<Team> teams = new ArrayList<>();
        for (ResponseTeamItem item : items) {
            if (item == null || item.getDomain() == null) {
                continue;
            }
            String name = item.getName() != null ? item.getName() : item.getDomain();
            teams.add(new Team(name, item.getDomain(), item.getNamespace(), item.getHost()));
        }
        return teams;
    }
}
