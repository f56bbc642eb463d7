package app.favorite;

import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.CounterUpdater;
import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.FavoriteItem;
import com.oblezo.domain.entity.basic.IFavoritable;

import ik.b_2;
import ik.f_2;
import ik.j_2;
import ik.t_2;

import java.util.List;

/**
 * Favorites kept in the `favorite` table until they reach the server, the counters they change,
 * and the favorites list read back from the server. {@link FavoriteRepositoryImpl} is the implementation.
 */
public interface FavoriteRepository {

    /** Pages of favorites with their post, duel or training. */
    y0.d_2.b_2<Integer, FavoriteDataItem> favoritesPagingSource();

    /** Whether the item is a favorite and its favorites count, a pending local change included. */
    f_2<CheckCount> observeCheckCount(IFavoritable favoritable);

    /** The favorites added or removed here and not sent yet. */
    j_2<List<FavoriteItem>> observeFavorites();

    /** Stores a favorite change to send later. */
    b_2 addFavorite(FavoriteItem item);

    /** The user's favorite duels, trainings and posts, from the server. */
    t_2<List<FavoriteItem>> getFavorites();

    /** Sends each change to the server; the counters of the ones it accepted. */
    t_2<List<CounterUpdater>> prepareCounterUpdates(List<FavoriteItem> favorites);

    /** Drops the sent changes and applies the counters, in one transaction. */
    b_2 updateCounters(List<? extends CounterUpdater> counterUpdaters, List<FavoriteItem> favoriteItems);

    /** The number of favorites, from the server. */
    t_2<Integer> getFavoritesCount();

    /** Stores these favorites. */
    b_2 removeFavorites(List<FavoriteItem> favorites);

    /** Every favorite in the table. */
    j_2<List<FavoriteItem>> observeAllFavorites();
}
