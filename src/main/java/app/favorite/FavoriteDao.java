/*
 * Declares reactive access to favorite items: adding and removing them, reading them as an
 * Observable, a Maybe or a paging DataSource.Factory keyed by Integer, counting them, checking an
 * IFavoritable entity, and preparing and then applying counter updates.
 */
package app.favorite;

import androidx.paging.DataSource;

import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.CounterUpdater;
import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.FavoriteItem;
import com.oblezo.domain.entity.basic.IFavoritable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface FavoriteDao {
    Completable addFavorite(FavoriteItem item);

    Observable<List<FavoriteItem>> getFavoritesList();

    Completable removeFavorites(List<FavoriteItem> items);

    Maybe<List<FavoriteItem>> getFavorites();

    DataSource.Factory<Integer, FavoriteDataItem> favoritesPagingSource();

    Observable<Integer> getFavoritesCount();

    Single<CheckCount> observeCheckCount(IFavoritable entity);

    Maybe<List<FavoriteItem>> observeFavorites();

    /**
     * Yields CounterUpdater lists, the element type that updateCounters accepts together with the
     * matching favorite items.
     */
    Observable<List<CounterUpdater>> prepareCounterUpdates(List<FavoriteItem> items);

    Completable updateCounters(List<? extends CounterUpdater> counterUpdates, List<FavoriteItem> favIds);
}
