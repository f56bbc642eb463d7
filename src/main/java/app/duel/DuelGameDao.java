/*
 * Declares storage for DuelGame rows: bulk insert and clear, marking your result, two paged
 * queries and one observed query.
 */
package app.duel;

import androidx.paging.DataSource;
import ik.f_2;
import java.util.List;

public interface DuelGameDao {
    void deleteAll();

    void insertAll(List<DuelGame> duelGames);

    void markResultFromYou(String guid);

    DataSource.Factory<Integer, DuelGame> pageActiveDuels();

    DataSource.Factory<Integer, DuelGame> pagePendingDuels();

    f_2<List<DuelGame>> observeUnansweredDuels();
}
