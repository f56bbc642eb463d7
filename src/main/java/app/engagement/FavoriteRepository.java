package app.engagement;

import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.basic.IFavoritable;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.paging.DataSource;

/**
 * Provides methods for handling favorites
 */
public interface FavoriteRepository {

    /**
     * Performs marking of the specified entity as favorite/non-favorite
     */
    void toggleFavorite(IFavoritable item);

    /**
     * Returns factory to get the list of items marked as favorites.
     */
     DataSource.Factory<Integer, FavoriteDataItem> getFavoritesFactory();

    /**
     * Updates list of favorites.
     */
    Completable syncFavorites();


    /**
     * Checks the favorite state of the item.
     *
     * @param item the item to check.
     */
    ik.f_2<CheckCount> checkFavorite(IFavoritable item);

    /**
     * Adds some item to favorites.
     */
    Completable addFavorite(IFavoritable item);

    /**
     * Removes item from favorites.
     */
    Completable removeFavorite(IFavoritable item);

    /**
     * Returns total favorites count.
     */
    Single<Integer> getFavoritesCount();

    /**
     * Deletes all registered items from favorites
     */
    Completable syncPendingFavorites();
}
