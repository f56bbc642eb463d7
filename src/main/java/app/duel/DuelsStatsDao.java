package app.duel;

import com.oblezo.domain.entity.DuelsStats;

import ik.b_2;
import ik.f_2;

/** Room DAO of the `duels_stats` table. */
public interface DuelsStatsDao {

    f_2<DuelsStats> subscribeForDuelsStats();

    void clearStats();

    b_2 insert(DuelsStatsEntity stats);
}
