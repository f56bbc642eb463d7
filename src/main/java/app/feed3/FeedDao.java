package app.feed3;

import androidx.paging.DataSource;

import java.util.List;
import java.util.Set;

import ik.n_2;
import ik.t_2;
import io.reactivex.Maybe;

/**
 * The `feed` table. Names are the ones its callers use ({@code app.feed2.FeedRepository},
 * {@code app.favorite.FavoriteRepositoryImpl}, {@code app.like.data.LikeRepositoryImpl},
 * {@code app.sharing.ShareRepositoryImpl}); {@link FeedDaoImpl} is its Room implementation.
 * "Pinned" posts have `is_pinned = 1`; every query reads only posts with `show = 1`.
 */
public interface FeedDao {

    /** Inserts or replaces the rows. */
    void insertFeeds(List<FeedItem2> feeds);

    /** Deletes the shown pinned posts. */
    void deletePinnedFeeds();

    /** Deletes the shown posts that are not pinned. */
    void deleteFeeds();

    /** Sets the post's favorites count and whether the user added it. */
    void updateFavoriteCount(String guid, int favorites, boolean favorite);

    /** Sets the post's likes count and whether the user liked it. */
    void updateLikesCount(String guid, int likesCnt, boolean like);

    /** Counts one more share of the posts of that card and marks them shared. */
    void sharePost(String cardGuid);

    /** Marks the posts of that card not shareable. */
    void unsharePost(String cardGuid);

    /** The number of shown pinned posts. */
    t_2<Integer> getCachedPinnedFeedsCount();

    /** Shown unpinned posts, newest first. */
    DataSource.Factory<Integer, FeedWithRelations> getFeeds();

    /** Shown unpinned posts whose card type is one of these, newest first. */
    DataSource.Factory<Integer, FeedWithRelations> getFilteredFeeds(Set<Integer> cardTypes);

    /** At most {@code limit} shown pinned posts, latest pinned first. */
    DataSource.Factory<Integer, FeedWithRelations> getFeedsByCardType(int limit);

    /** At most {@code limit} shown pinned posts whose card type is one of these, latest pinned first. */
    DataSource.Factory<Integer, FeedWithRelations> getFeedsByCardTypeAndFilters(int limit, Set<Integer> cardTypes);

    /** All shown pinned posts, latest pinned first. */
    DataSource.Factory<Integer, FeedWithRelations> getAllFeedEntries();

    /** Shown pinned posts whose card type is one of these, latest pinned first. */
    DataSource.Factory<Integer, FeedWithRelations> getFeedEntriesByFilters(Set<Integer> cardTypes);

    /** The post, emitted again whenever `feed` changes. */
    n_2<FeedItem2> getFeedObservable(String guid);

    /** The post with its card and relations, if its card is cached. */
    Maybe<FeedWithRelations> getFeedDataObjectById(String guid);

    /** Those of the guids that are in `feed`. */
    Maybe<List<String>> getExistedFeed(List<String> guids);
}
