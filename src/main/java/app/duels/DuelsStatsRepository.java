package app.duels;

import com.oblezo.domain.entity.DuelsStats;

import io.reactivex.Completable;
import ik.f_2;
import ik.t_2;

/**
 * Both methods are separate: in DuelsStatsRepositoryImpl, fetched stats reach observeStats only
 * after they are passed to saveStats.
 */
public interface DuelsStatsRepository {

    /**
     * Listening for the changes of stats
     *
     * @return stats
     */
    f_2<DuelsStats> observeStats();

    /**
     * Fetch the stats from the API server
     */
    t_2<DuelsStats> fetchStats();

    /**
     * Clear the locally stored duel stats
     */
    void clearStats();

    /**
     * Persist data on device
     *
     * @param duelsStats stats to be stored
     */
    Completable saveStats(DuelsStats duelsStats);
}
