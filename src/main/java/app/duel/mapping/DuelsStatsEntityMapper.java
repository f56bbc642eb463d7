/*
 * Copies the six duel statistics counters between the domain DuelsStats and the DuelsStatsEntity
 * storage record, in the same order both ways.
 */
package app.duel.mapping;

import com.oblezo.domain.entity.DuelsStats;

import app.common.DataConverter;
import app.duel.DuelsStatsEntity;

public class DuelsStatsEntityMapper extends DataConverter<DuelsStats, DuelsStatsEntity> {


    @Override
    public DuelsStatsEntity encode(DuelsStats data) {

        // Argument order must match each constructor. Swapping two counters would still compile
        // but would mix up the stored values.
        return new DuelsStatsEntity(
                data.getGamesCount(),
                data.getDrawCount(),
                data.getExpiredCount(),
                data.getInProgressCount(),
                data.getWinCount(),
                data.getLoseCount());
    }


    @Override
    public DuelsStats decode(DuelsStatsEntity data) {
        return new DuelsStats(
                data.getGamesCount(),
                data.getDrawCount(),
                data.getExpiredCount(),
                data.getInProgressCount(),
                data.getWinCount(),
                data.getLoseCount());
    }
}
