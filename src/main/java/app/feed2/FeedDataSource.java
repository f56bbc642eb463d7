/*
 * Contract for feed card data. It counts cards, looks up and filters tags, and fetches card pages
 * by offset and limit, optionally narrowed by guids, ids, section or tag. It also builds paging
 * factories of FeedDataItem, reads pinned cards and single items by guid, and writes cards and
 * their favorite and react flags. Reads come back wrapped in t_2 or j_2, and paged lists as a
 * DataSource.Factory keyed by Integer.
 */
package app.feed2;

import androidx.paging.DataSource;

import com.oblezo.domain.entity.FeedCardItems;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.FeedPinnedCardItems;
import com.oblezo.domain.entity.cards.BasicCard;

import io.reactivex.Completable;

import ik.j_2;
import ik.t_2;

import java.util.List;
import java.util.Set;

public interface FeedDataSource {

	t_2<Integer> countFeedCards();

	t_2<List<String>> getCardTags(String query, int offset, int limit);

	t_2<List<String>> getCardTagsByIds(List<String> ids);

	t_2<FeedCardItems> getFeedCards(int offset, int limit, List<String> guids);

	DataSource.Factory<Integer, FeedDataItem> getFeedDataFactory(Set<Integer> ids);

	t_2<FeedCardItems> getFeedCardsByGuids(List<String> guids);

	t_2<FeedCardItems> getFeedCardsByIds(int offset, int limit, List<String> ids);

	t_2<FeedCardItems> getFeedCardsForSection(int offset, int limit, String section, List<String> guids);

	t_2<FeedCardItems> getFeedCardsForTag(String tag, int offset, int limit);

	DataSource.Factory<Integer, FeedDataItem> getFeedDataSource();

	DataSource.Factory<Integer, FeedDataItem> getFeedDataSourceByIds(Set<Integer> ids);

	j_2<FeedDataItem> getFeedDataItem(String guid);

	DataSource.Factory<Integer, FeedDataItem> getFeedDataSourceFor(int id, Set<Integer> ids);

	t_2<FeedPinnedCardItems> getPinnedCards(int offset, int limit, Set<String> guids);

	Completable insertCards(List<? extends BasicCard> cards);

	t_2<List<String>> filterTags(List<String> tags);

	void saveFeedCards(List<? extends FeedCardItems> cards);

	/**
	 * Returns nothing, unlike updateCardFlagsAsync, whose Completable reports completion or
	 * failure to the caller.
	 */
	void updateCardFlags(FeedCardItems cards, boolean isFavorite, boolean isReact);

	Completable updateCardFlagsAsync(FeedCardItems feedCardItems, boolean isFavorite, boolean isReact);
}
