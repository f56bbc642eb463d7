/*
 * Fetches feed pages from the remote API, attaches the cards those feeds reference, and writes
 * feeds, cards, media and hashtags into local storage; it also exposes paged local queries that
 * turn stored rows into FeedDataItem. Most remote methods serialize a filter object with Gson,
 * pass it to api.getFeed, convert the page data with feedToEntityConverter, and then hand the
 * FeedItem list to createFeedCardItems, which requests the referenced cards by guid and combines
 * both lists into FeedCardItems. Write paths wrap their work in lambdas given to database.D, and a
 * clean write deletes the old feed rows before the new ones are stored.
 */
package app.feed2;

import app.network.ApiService;

import com.oblezo.data.api.requests.FeedFilterTypes;
import com.oblezo.data.api.requests.RequestHashTagFilters;
import com.oblezo.data.api.requests.RequestIdFilter;
import com.oblezo.data.api.requests.filter.FeedFilterPinned;
import com.oblezo.data.api.requests.filter.RequestPostFilter;
import com.oblezo.data.api.responses.ResponseCardItem;
import com.oblezo.data.api.responses.ResponseCards;
import com.oblezo.data.api.responses.ResponseFeedItem;
import com.oblezo.data.api.responses.ResponseHashTags;
import com.oblezo.data.api.responses.ResponsePageFeed;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.FeedCardItems;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.FeedPinnedCardItems;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.google.gson.Gson;

import app.cache.FeedCacheUtils;
import app.card.data.CardDao;
import app.card.data.CardEntity;
import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.VideoCard;
import app.common.DataConverter;
import app.feed3.FeedDao;
import app.feed3.FeedItem2;
import app.feed3.FeedWithRelations;
import app.feed.query.FeedGuidSource;
import app.hashtag.CardHashTagObject;
import app.media.MediaPersistentStore;

import hashtag.storage.HashtagDao;

import ik.t_2;
import ik.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ml.l_2;

import ok.j_2;

import xl.k_2;

public final class FeedRepository implements FeedDataSource {
    /**
     * Receives the media collected from the cards, plus the video, audio and image quality lists
     * of each card, in writeCardsToStores.
     */
    private final MediaPersistentStore mediaStore;
    private final SkillcupDatabase database;
    private final FeedDao dao;
    private final CardDao cardDao;
    private final HashtagDao hashTagDao;
    private final ApiService api;
    private final Gson gson;
    /**
     * Shared by every remote page conversion; it turns raw ResponseFeedItem entries into FeedItem
     * values.
     */
    private final DataConverter<ResponseFeedItem, FeedItem> feedToEntityConverter;
    /**
     * Used only by insertFeedItems to turn FeedItem values into the FeedItem2 rows that the dao
     * stores.
     */
    private final DataConverter<FeedItem, FeedItem2> feedEntityToObjectConverter;
    /**
     * Turns joined FeedWithRelations rows into FeedDataItem for all the local paged sources and
     * for the single-item lookup.
     */
    private final DataConverter<FeedWithRelations, FeedDataItem> feedDataConverter;
    private final DataConverter<BasicCard, CardEntity> cardEntityToObjectConverter;
    private final DataConverter<ResponseCardItem, BasicCard> cardResponseConverter;
    /**
     * Maps one card to its hashtag rows; it is applied card by card, not to the whole list.
     */
    private final DataConverter<BasicCard, List<CardHashTagObject>> hashTagConverter;
    /**
     * Used only by getCardTagsByIds to find which of the given guids are already stored.
     */
    private final FeedGuidSource feedCardDao;


    /**
     * All fourteen collaborators are injected and kept in final fields; the repository creates
     * none of them and holds no other state.
     */
    public FeedRepository(  FeedDao dao,
                            FeedGuidSource feedCardDao,
                            CardDao cardDao,
                            HashtagDao hashTagDao,
                            SkillcupDatabase database,
                            MediaPersistentStore mediaPersistentStore,
                            ApiService api,
                            Gson gson,
                            DataConverter<ResponseFeedItem, FeedItem> converterToEntity,
                            DataConverter<FeedItem, FeedItem2> feedEntityToObject,
                            DataConverter<FeedWithRelations, FeedDataItem> feedDataObjectToFeedDataItem,
                            DataConverter<BasicCard, CardEntity> cardsEntityToObject,
                            DataConverter<ResponseCardItem, BasicCard> cardsResponseToEntity,
                            DataConverter<BasicCard, List<CardHashTagObject>> hashTagConverter) {
        k_2.g(dao, "dao");
        k_2.g(feedCardDao, "feedCardDao");
        k_2.g(cardDao, "cardDao");
        k_2.g(hashTagDao, "hashTagDao");
        k_2.g(database, "database");
        k_2.g(mediaPersistentStore, "mediaPersistentStore");
        k_2.g(api, "api");
        k_2.g(gson, "gson");
        k_2.g(converterToEntity, "converterToEntity");
        k_2.g(feedEntityToObject, "feedEntityToObject");
        k_2.g(feedDataObjectToFeedDataItem, "feedDataObjectToFeedDataItem");
        k_2.g(cardsEntityToObject, "cardsEntityToObject");
        k_2.g(cardsResponseToEntity, "cardsResponseToEntity");
        k_2.g(hashTagConverter, "hashTagConverter");

        this.dao = dao;
        this.feedCardDao = feedCardDao;
        this.cardDao = cardDao;
        this.hashTagDao = hashTagDao;
        this.database = database;
        mediaStore = mediaPersistentStore;
        this.api = api;
        this.gson = gson;
        this.feedToEntityConverter = converterToEntity;
        this.feedEntityToObjectConverter = feedEntityToObject;
        this.feedDataConverter = feedDataObjectToFeedDataItem;
        this.cardEntityToObjectConverter = cardsEntityToObject;
        this.cardResponseConverter = cardsResponseToEntity;
        this.hashTagConverter = hashTagConverter;
    }

    // Loads the cards referenced by the feeds and pairs them with the feeds.
    private final j_2<List<FeedItem>, x_2<? extends FeedCardItems>> createFeedCardItems() {
        // The returned function is reused by most remote page methods, and each call of it starts
        // a fresh card lookup for the list it is given.
        return list -> fetchFeedCardItems(FeedRepository.this, list);
    }

    /**
     * Builds the card request from the feeds' card guids. Because they go into a Set, repeated
     * guids are sent once: feeds pointing at cards A, A and B request only A and B.
     */
    private static final x_2 fetchFeedCardItems(FeedRepository this$0, List feeds) {
        k_2.g(this$0, "this$0");
        k_2.g(feeds, "feeds");
        Collection collection = new ArrayList(l_2.l(feeds, 10));
        Iterator iterator = feeds.iterator();
        while (iterator.hasNext()) {
            collection.add(((FeedItem)iterator.next()).getCardGuid());
        }
        Set set = l_2.O((Collection)collection);
        t_2 observable = t_2.t((Object)feeds);
        t_2 observable2;
        String message;
        // An empty guid set skips the card request, and the feeds are paired with an empty card
        // list.
        if (set.isEmpty()) {
            observable2 = t_2.t(new ArrayList(0));
            message = "just(ArrayList(0))";
        } else {
            // The guid set is wrapped in RequestIdFilter and sent as JSON; convertCardsResponse
            // turns the response data into BasicCard values.
            observable2 = this$0.api.getCards(this$0.gson.toJson((Object)new RequestIdFilter(set))).u(cards -> convertCardsResponse(this$0, cards));
            message = "api.getCards(gson.toJson\u2026ty.encodeAll(it.data) }";
        }
        k_2.f(observable2, message);
        // The combining lambda gets the feed list and the card list and keeps them as two separate
        // lists in FeedCardItems; cards are not matched to feeds, and their order is the response
        // order.
        return t_2.L(observable, observable2, (list, list1) -> newFeedCardItems((List)list, (List)list1));
    }

    private static final List convertCardsResponse(FeedRepository this$0, ResponseCards it) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)it, (String)"it");
        return (List)this$0.cardResponseConverter.encodeAll((List)((List)it.getData()));
    }

    private static final FeedCardItems newFeedCardItems(List feedList, List cards) {
        k_2.g(feedList, (String)"feedList");
        k_2.g(cards, (String)"cards");
        return new FeedCardItems(feedList, cards);
    }

    /**
     * Keeps only the page data as FeedItem values; the page count and offset are dropped here,
     * unlike on the pinned path. Used by fetchFeedByFilter.
     */
    private static final List<FeedItem> convertHomeFeedPage(FeedRepository this$0, ResponsePageFeed response) {
        k_2.g((Object)this$0, (String)"this$0");
        k_2.g((Object)response, (String)"response");
        return this$0.feedToEntityConverter.encodeAll((List)((List)response.getData()));
    }

    /**
     * Same conversion as convertHomeFeedPage, used by getFeedCardsForSection.
     */
    private static final List<FeedItem> convertHashTagFeedPage(FeedRepository this$0, ResponsePageFeed response) {
        k_2.g((Object)this$0, (String)"this$0");
        k_2.g((Object)response, (String)"response");
        return this$0.feedToEntityConverter.encodeAll((List)((List)response.getData()));
    }

    /**
     * Same conversion as convertHomeFeedPage, used by getFeedCardsByIds.
     */
    private static final List<FeedItem> convertTypeFeedPage(FeedRepository this$0, ResponsePageFeed response) {
        k_2.g((Object)this$0, (String)"this$0");
        k_2.g((Object)response, (String)"response");
        return this$0.feedToEntityConverter.encodeAll((List)((List)response.getData()));
    }

    /**
     * The response is captured by the last lambda, so its count and offset can still be attached
     * after the card lookup has replaced the stream's value with FeedCardItems.
     */
    private static final x_2 fetchPinnedFeedPage(FeedRepository this$0, ResponsePageFeed response) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)response, (String)"response");
        return t_2.t(response.getData()).u(list -> convertFeedItems(this$0, (List)list)).n(this$0.createFeedCardItems()).u(items -> toPinnedFeedCardItems(response, items));
    }

    private static final List<FeedItem> convertFeedItems(FeedRepository this$0, List it) {
        k_2.g(this$0, (String)"this$0");
        k_2.g(it, (String)"it");
        return this$0.feedToEntityConverter.encodeAll(it);
    }

    private static final FeedPinnedCardItems toPinnedFeedCardItems(ResponsePageFeed $response, FeedCardItems data) {
        k_2.g($response, (String)"$response");
        k_2.g((Object)data, (String)"data");
        return new FeedPinnedCardItems($response.getCount(), $response.getOffset(), data);
    }

    /**
     * Passes the stored ids first and the requested ids second to getMissingIds; the order of the
     * two arguments decides which list is filtered against which.
     */
    private static final List filterExistingFeedIds(List $listFeedId, List exists) {
        k_2.g((Object)$listFeedId, (String)"$listFeedId");
        k_2.g((Object)exists, (String)"exists");
        return FeedCacheUtils.INSTANCE.getMissingIds((List<String>)exists, (List<String>)$listFeedId);
    }

    /**
     * Whatever Throwable it is given, the result is 0; countFeedCards passes it as its error
     * handler.
     */
    private static final Integer zeroOnError(Throwable it) {
        k_2.g((Object)it, (String)"it");
        return 0;
    }

    private static final FeedDataItem toFeedDataItem(FeedRepository this$0, FeedWithRelations input) {
        k_2.g((Object)this$0, (String)"this$0");
        k_2.g((Object)input, (String)"input");
        return (FeedDataItem)this$0.feedDataConverter.encode(input);
    }

    /**
     * Converts a loaded page of stored rows for getFeedDataSource.
     */
    private static final List toFeedDataItems(FeedRepository this$0, List inputs) {
        k_2.g((Object)this$0, (String)"this$0");
        k_2.g((Object)inputs, (String)"inputs");
        return (List)this$0.feedDataConverter.encodeAll((List)inputs);
    }

    /**
     * Returns the response's tag data unchanged; no converter is applied.
     */
    private static final List extractHashTags(ResponseHashTags obj) {
        k_2.g((Object)obj, (String)"obj");
        return (List)obj.getData();
    }

    /**
     * Same conversion as toFeedDataItems, used by getFeedDataSourceFor.
     */
    private static final List toFilteredFeedDataItems(FeedRepository this$0, List inputs) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)inputs, (String)"inputs");
        return (List)this$0.feedDataConverter.encodeAll((List)inputs);
    }

    /**
     * Same conversion as toFeedDataItems, used by getFeedDataSourceByIds.
     */
    private static final List toTypedFeedDataItems(FeedRepository this$0, List inputs) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)inputs, (String)"inputs");
        return (List)this$0.feedDataConverter.encodeAll((List)inputs);
    }

    /**
     * Same conversion as convertHomeFeedPage, used by getFeedCards.
     */
    private static final List<FeedItem> convertSearchFeedPage(FeedRepository this$0, ResponsePageFeed response) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)response, (String)"response");
        return this$0.feedToEntityConverter.encodeAll((List)((List)response.getData()));
    }

    /**
     * Same conversion as convertHomeFeedPage, used by getFeedCardsForTag.
     */
    private static final List<FeedItem> convertQueryFeedPage(FeedRepository this$0, ResponsePageFeed response) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)response, (String)"response");
        return this$0.feedToEntityConverter.encodeAll((List)((List)response.getData()));
    }

    /**
     * An empty list makes no database.D call at all; otherwise every store write for the cards
     * happens inside one lambda.
     */
    private final void storeCards(List<? extends BasicCard> cards) {
        if (!cards.isEmpty()) {
            this.database.D(() -> writeCardsToStores(this, cards));
        }
    }

    /**
     * Writes card rows first, then the media gathered by getCardMedia, then for each card its
     * quality lists and hashtag rows. A VideoCard stores its video and image qualities, an
     * AudioCard its audio and image qualities, and any other card only its image qualities.
     */
    private static final void writeCardsToStores(FeedRepository this$0, List $cards) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)$cards, (String)"$cards");
        this$0.cardDao.insertCards((List)this$0.cardEntityToObjectConverter.encodeAll((List)$cards));
        this$0.mediaStore.storeCardMedia(FeedCacheUtils.INSTANCE.getCardMedia((List<? extends BasicCard>)$cards));
        Iterator iterator = $cards.iterator();
        while (iterator.hasNext()) {
            BasicCard basicCard = (BasicCard)iterator.next();
            if (basicCard instanceof VideoCard) {
                this$0.mediaStore.storeMediaQualities((List<? extends MediaQuality>)((VideoCard)basicCard).getVideoContent());
            }
            if (basicCard instanceof AudioCard) {
                this$0.mediaStore.storeMediaQualities((List<? extends MediaQuality>)((AudioCard)basicCard).getAudioContent());
            }
            this$0.mediaStore.storeMediaQualities((List<? extends MediaQuality>)basicCard.getImageContent());
            this$0.hashTagDao.insertBasicHashtags((List<CardHashTagObject>)this$0.hashTagConverter.encode(basicCard));
        }
    }

    /**
     * Body of the runnable built by insertCards, so the write starts only when that runnable runs.
     */
    private static final void storeCardsInBackground(FeedRepository this$0, List $cards) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)$cards, (String)"$cards");
        this$0.storeCards((List<? extends BasicCard>)$cards);
    }

    /**
     * Both writes depend on the feeds list: a page with no feeds stores none of its cards either.
     * storeCards makes its own database.D call, which here runs from inside the caller's
     * database.D lambda.
     */
    private final void storeFeedCardItems(FeedCardItems item) {
        Collection collection = item.getFeeds();
        k_2.f(collection, "item.feeds");
        if (!((Collection)collection).isEmpty()) {
            collection = item.getFeeds();
            k_2.f(collection, "item.feeds");
            this.insertFeedItems((List)collection);
            collection = item.getCards();
            k_2.f(collection, "item.cards");
            this.storeCards((List)collection);
        }
    }

    /**
     * With clean set, the pinned flag picks which feed rows are deleted before the new page is
     * stored, and both steps run in the same lambda. Example: clean true and isPinned false calls
     * deleteFeeds, then inserts the page; clean false keeps the old rows and only adds.
     */
    private static final void writeFeedCardItems(boolean $clean, boolean $isPinned, FeedRepository this$0, FeedCardItems $item) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)$item, (String)"$item");
        if ($clean) {
            FeedDao feedDao = this$0.dao;
            if ($isPinned) {
                feedDao.deletePinnedFeeds();
            } else {
                feedDao.deleteFeeds();
            }
        }
        this$0.storeFeedCardItems($item);
    }

    /**
     * Delegates to updateCardFlags, so running the completable's runnable only schedules
     * writeFeedCardItems through database.D.
     */
    private static final void storeFeedCardItemsInBackground(FeedRepository this$0, FeedCardItems $feedCardItems, boolean $clean, boolean $isPinned) {
        k_2.g(this$0, (String)"this$0");
        k_2.g((Object)$feedCardItems, (String)"$feedCardItems");
        this$0.updateCardFlags($feedCardItems, $clean, $isPinned);
    }

    /**
     * Items are stored in list order, each through storeFeedCardItems, so items whose feeds list
     * is empty are skipped one by one.
     */
    private static final void storeFeedCardItemsList(List $list, FeedRepository this$0) {
        k_2.g((Object)$list, (String)"$list");
        k_2.g(this$0, (String)"this$0");
        if (!$list.isEmpty()) {
            Iterator iterator = $list.iterator();
            while (iterator.hasNext()) {
                this$0.storeFeedCardItems((FeedCardItems)iterator.next());
            }
        }
    }

    /**
     * Sends null for the first three getFeed arguments, with only the post filter built from
     * listIds, and returns plain FeedItem values with no card lookup; getFeedCardsByGuids adds
     * that lookup.
     */
    public t_2<List<FeedItem>> fetchFeedByFilter(List<String> listIds) {
        k_2.g(listIds, (String)"listIds");
        t_2 observable = this.api.getFeed(null, null, null, this.gson.toJson((Object)new RequestPostFilter(l_2.M(listIds)))).u(feed -> convertHomeFeedPage(this, feed));
        k_2.f(observable, (String)"api.getFeed(\n           \u2026vertList(response.data) }");
        return observable;
    }

    @Override
    public t_2<Integer> countFeedCards() {
        // Reads the dao's count of cached pinned feeds, with zeroOnError as the handler for
        // failures.
        t_2<Integer> observable = this.dao.getCachedPinnedFeedsCount().A(e -> zeroOnError(e));
        k_2.f(observable, (String)"dao.cachedPinnedFeedsCount.onErrorReturn { 0 }");
        return observable;
    }

    @Override
    public t_2<FeedCardItems> getFeedCards(int i, int i2, List<String> list) {
        k_2.g(list, (String)"hashTags");
        // Both ints are sent as decimal strings, so 20 and 40 become "20" and "40"; the query
        // argument is null and the hashtags travel in RequestHashTagFilters.
        t_2 observable = this.api.getFeed(String.valueOf(i), String.valueOf(i2), null, this.gson.toJson((Object)new RequestHashTagFilters(list))).u(feed -> convertSearchFeedPage(this, feed)).n(this.createFeedCardItems());
        k_2.f(observable, (String)"api.getFeed(\n           \u2026ap(createFeedCardItems())");
        return observable;
    }

    @Override
    public y0.d_2.b_2<Integer, FeedDataItem> getFeedDataFactory(Set<Integer> set) {
        k_2.g(set, (String)"filters");
        // Each page that the dao's filtered source loads is converted as a whole list by
        // feedDataConverter.encodeAll.
        y0.d_2.b_2 b22 = y0.d_2.b_2.of(this.dao.getFilteredFeeds(set)).c((o.a_2<List, List>)this.feedDataConverter::encodeAll);
        k_2.f(b22, (String)"dao.getFilteredFeeds(fil\u2026eedDataItem::convertList)");
        return b22;
    }

    @Override
    public t_2<FeedCardItems> getFeedCardsForSection(int i, int i2, String str, List<String> list) {
        String string;
        ApiService oblezoService = this.api;
        String string2 = String.valueOf(i);
        String string3 = String.valueOf(i2);
        // An empty hashtag list is sent as no filter at all.
        if (list != null) {
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                string = this.gson.toJson((Object)new RequestHashTagFilters(list));
                // Non-empty hashtags are serialized into RequestHashTagFilters, and str is passed
                // through unchanged as the third argument.
                t_2 observable = oblezoService.getFeed(string2, string3, str, string).u(feed -> convertHashTagFeedPage(this, feed)).n(this.createFeedCardItems());
                k_2.f(observable, (String)"api.getFeed(\n           \u2026ap(createFeedCardItems())");
                return observable;
            }
        }
        // Reached when list is null or empty, so the request carries str with a null filter.
        string = null;
        t_2 observable = oblezoService.getFeed(string2, string3, str, string).u(feed -> convertHashTagFeedPage(this, feed)).n(this.createFeedCardItems());
        k_2.f(observable, (String)"api.getFeed(\n           \u2026ap(createFeedCardItems())");
        return observable;
    }

    @Override
    public void saveFeedCards(List<? extends FeedCardItems> list) {
        k_2.g(list, (String)"list");
        // This is true only for a non-empty list; an empty list makes no database.D call.
        if (list.isEmpty() ^ true) {
            this.database.D(() -> storeFeedCardItemsList(list, this));
        }
    }

    @Override
    public t_2<List<String>> getCardTags(String str, int i, int i2) {
        k_2.g(str, (String)"searchQuery");
        // An empty search string is sent as null, so "" becomes null while "art" is sent as is;
        // unlike getFeed, the two ints are passed as numbers, not strings.
        t_2 observable = this.api.searchFeedTags((str.length() == 0 ? 1 : 0) != 0 ? null : str, null, i, i2).u(tags -> extractHashTags(tags));
        k_2.f(observable, (String)"api.getHashTagsFeed(sear\u2026nseHashTags -> obj.data }");
        return observable;
    }

    @Override
    public t_2<FeedPinnedCardItems> getPinnedCards(int i, int i2, Set<String> set) {
        k_2.g(set, (String)"filters");
        ApiService oblezoService = this.api;
        String string = String.valueOf(i);
        String string2 = String.valueOf(i2);
        Gson gson = this.gson;
        // An empty filter set becomes a null list inside FeedFilterPinned, while the pinned flag
        // is always true.
        if (set.isEmpty()) {
            set = null;
        }
        List list;
        if (set != null) {
            list = l_2.K((Set)set);
        } else {
            list = null;
        }
        // fetchPinnedFeedPage returns a stream of its own, which converts the page, adds its cards
        // and attaches count and offset.
        t_2 invoke = oblezoService.getFeed(string, string2, null, gson.toJson((Object)new FeedFilterPinned(true, list))).n(feed -> fetchPinnedFeedPage(this, feed));
        k_2.f(invoke, (String)"api.getFeed(\n           \u2026offset, data) }\n        }");
        return invoke;
    }

    @Override
    public t_2<FeedCardItems> getFeedCardsForTag(String query, int i, int i2) {
        k_2.g(query, "query");
        // The query goes in the third getFeed argument, and no JSON filter is sent.
        t_2 observable = this.api.getFeed(String.valueOf(i), String.valueOf(i2), query, null).u(feed -> convertQueryFeedPage(this, feed)).n(this.createFeedCardItems());
        k_2.f(observable, (String)"api.getFeed(\n           \u2026ap(createFeedCardItems())");
        return observable;
    }

    @Override
    public ik.b_2 insertCards(List<? extends BasicCard> cards) {
        k_2.g(cards, "cards");
        // Wraps storeCards, so an empty cards list produces a completable that writes nothing.
        ik.b_2 completable = ik.b_2.u(() -> storeCardsInBackground(this, cards));
        k_2.f(completable, "fromRunnable { storeCards(cards) }");
        return completable;
    }

    @Override
    public t_2<List<String>> filterTags(List<String> listId) {
        k_2.g((Object)listId, (String)"listId");
        // Returns the ids from listId that the dao reports as stored, and falls back to the given
        // list value when the dao source emits nothing; no tag data is involved.
        t_2<List<String>> ap = t_2.of(this.dao.getExistedFeed((List<String>)listId).switchIfEmpty(t_2.t(l_2.f())));
        k_2.f(ap, (String)"dao.getExistedFeed(listI\u2026ust(emptyList<String>()))");
        return ap;
    }

    @Override
    public t_2<FeedCardItems> getFeedCardsByIds(int i, int i2, List<String> list) {
        k_2.g(list, (String)"filters");
        // The filters are sent as FeedFilterTypes; the query argument is null.
        t_2 invoke = this.api.getFeed(String.valueOf(i), String.valueOf(i2), null, this.gson.toJson((Object)new FeedFilterTypes(list))).u(feed -> convertTypeFeedPage(this, feed)).n(this.createFeedCardItems());
        k_2.f(invoke, (String)"api.getFeed(\n           \u2026ap(createFeedCardItems())");
        return invoke;
    }

    @Override
    public void updateCardFlags(FeedCardItems feedCardItems, boolean clean, boolean isPinned) {
        k_2.g(feedCardItems, (String)"item");
        // Only schedules writeFeedCardItems through database.D, which deletes old rows when clean
        // is set and then stores the item.
        this.database.D(() -> writeFeedCardItems(clean, isPinned, this, feedCardItems));
    }

    @Override
    public y0.d_2.b_2<Integer, FeedDataItem> getFeedDataSource() {
        FeedDao feedDao = this.dao;
        // Exposes every stored feed, each loaded page converted through toFeedDataItems.
        return y0.d_2.b_2.of(feedDao.getFeeds()).c((o.a_2<List, List>)list -> toFeedDataItems(this, list));
    }

    @Override
    public y0.d_2.b_2<Integer, FeedDataItem> getFeedDataSourceFor(int cardType, Set<Integer> set) {
        k_2.g(set, (String)"filterTypes");
        // An empty filterTypes set queries by card type alone; otherwise the card type and the
        // filters are combined in one dao query.
        y0.d_2.b_2 ap = y0.d_2.b_2.of(set.isEmpty() ? this.dao.getFeedsByCardType(cardType) : this.dao.getFeedsByCardTypeAndFilters(cardType, (Set<Integer>)set)).c((o.a_2<List, List>)list -> toFilteredFeedDataItems(this, list));
        k_2.f(ap, (String)"if (filterTypes.isEmpty(\u2026ertList(inputs)\n        }");
        return ap;
    }

    public void insertFeedItems(List<? extends FeedItem> list) {
        k_2.g(list, (String)"feedItems");
        // Converts to FeedItem2 rows and inserts them; storeFeedCardItems calls it inside
        // database.D, but as a public method it can also be called outside one.
        this.dao.insertFeeds((List)this.feedEntityToObjectConverter.encodeAll((List<FeedItem>)list));
    }

    @Override
    public t_2<List<String>> getCardTagsByIds(final List<String> listFeedId) {
        k_2.g(listFeedId, (String)"listFeedId");
        // Looks up which guids are already stored, uses an empty list as the fallback passed to G,
        // and then hands both lists to filterExistingFeedIds.
        return this.feedCardDao.queryGuids((List<String>)listFeedId).G(t_2.t(Collections.emptyList())).u(exists -> filterExistingFeedIds(listFeedId, exists));
    }

    @Override
    public ik.b_2 updateCardFlagsAsync(final FeedCardItems feedCardItems, final boolean clean, final boolean isPinned) {
        k_2.g(feedCardItems, (String)"feedCardItems");
        // The caller decides when the write is scheduled by running the completable; the flags
        // reach writeFeedCardItems unchanged.
        return ik.b_2.u(() -> storeFeedCardItemsInBackground(this, feedCardItems, clean, isPinned));
    }

    @Override
    public ik.j_2<FeedDataItem> getFeedDataItem(String feedId) {
        k_2.g(feedId, "feedId");
        // Converts the single joined row found by id with feedDataConverter.encode rather than
        // encodeAll.
        ik.j_2 s = new ik.j_2<>(this.dao.getFeedDataObjectById(feedId).map(input -> toFeedDataItem(this, input)));
        k_2.f(s, "dao.getFeedDataObjectByI\u2026DataItem.convert(input) }");
        return s;
    }

    @Override
    public t_2<FeedCardItems> getFeedCardsByGuids(List<String> listIds) {
        k_2.g(listIds, (String)"listId");
        // Same request as fetchFeedByFilter, with no paging values, followed by the card lookup.
        t_2 observable = this.fetchFeedByFilter((List)listIds).n(this.createFeedCardItems());
        k_2.f(observable, (String)"fetchFeedByFilter(listId\u2026ap(createFeedCardItems())");
        return observable;
    }

    @Override
    public y0.d_2.b_2<Integer, FeedDataItem> getFeedDataSourceByIds(Set<Integer> filters) {
        k_2.g((Object)filters, (String)"filters");
        // An empty filters set loads all entries; otherwise only the entries that match the
        // filters are loaded.
        y0.d_2.b_2 ap = y0.d_2.b_2.of(filters.isEmpty() ? this.dao.getAllFeedEntries() : this.dao.getFeedEntriesByFilters(filters)).c((o.a_2<List, List>)list -> toTypedFeedDataItems(this, list));
        k_2.f(ap, (String)"if (filters.isEmpty()) {\u2026ertList(inputs)\n        }");
        return ap;
    }
}
