/*
 * Contract for duel game data: paged local sources for completed and in-progress games, a stream
 * of active games, remote fetches by page or by guid, game creation, and local writes that run
 * either at once (storeDuelGames) or deferred as a Completable (saveDuelGames).
 */
package duel;

import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.DuelGamesPageHolder;
import com.oblezo.domain.entity.cards.DuelCard;

import io.reactivex.Completable;
import ik.f_2;
import ik.t_2;

import java.util.List;

import androidx.paging.DataSource;

public interface DuelGameRepositoryApi {
    DataSource.Factory<Integer, DuelGameItem> completedDuelGamesDataSource();
    DataSource.Factory<Integer, DuelGameItem> inProgressDuelGamesDataSource();

    t_2<DuelGameItem> startDuelGame(DuelCard duelCard, String opponentUid);

    t_2<DuelGamesPageHolder> fetchInProgressGames(int offset, int limit);
    t_2<DuelGamesPageHolder> fetchCompletedGames(int offset, int limit);

    void deleteDuelGame(DuelGameItem duelGameItem);

    /**
     * clearAll set removes the stored games before the given ones are inserted.
     */
    void storeDuelGames(List<? extends DuelGameItem> duelGameItem, boolean clearAll);
    Completable saveDuelGames(final List<? extends DuelGameItem> duelGameItems, final boolean clearAll);

    t_2<List<DuelGameItem>> fetchGamesByGuids(List<String> gamesGuids);
    f_2<List<DuelGameItem>> subscribeActiveDuelGames();
}
