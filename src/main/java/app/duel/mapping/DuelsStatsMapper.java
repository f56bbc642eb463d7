/*
 * Turns a duel statistics response item into a DuelsStats domain entity by copying its six
 * counters across, one getter for each constructor argument.
 */
package app.duel.mapping;

import app.common.DataConverter;

import com.oblezo.data.api.responses.ResponseDuelsStatsItem;
import com.oblezo.domain.entity.DuelsStats;

import kotlin.jvm.internal.Intrinsics;

public final class DuelsStatsMapper extends DataConverter<ResponseDuelsStatsItem, DuelsStats> {

	@Override
	public DuelsStats encode(ResponseDuelsStatsItem responseItem) {
		// A null argument throws here, with the parameter name in the message, before any getter
		// runs.
		Intrinsics.checkNotNullParameter(responseItem, "responseItem");
		// The arguments are positional, so this order (games, draw, expired, in progress, win,
		// lose) must match the DuelsStats constructor.
		return new DuelsStats(
				responseItem.getGamesCount(),
				responseItem.getDrawCount(),
				responseItem.getExpiredCount(),
				responseItem.getInProgressCount(),
				responseItem.getWinCount(),
				responseItem.getLoseCount()
		);
	}

	@Override
	public ResponseDuelsStatsItem decode(DuelsStats duelsStats) {
		Intrinsics.checkNotNullParameter(duelsStats, "duelsStats");
		throw new RuntimeException("Not implemented!");
	}
}
