/*
 * Loads feed cards from a feed data source, enriches them with reports, exam attempts and comment
 * statistics, and persists the combined result before exposing paged views to the UI. Loaders
 * return FeedCardItems, and feedDataMapper turns these into FeedInnerData by zipping the related
 * lookups. combineFeedData then writes attempts, reports, statistics and card flags in a fixed
 * sequence. Refresh methods fetch the first page of 10 and reset the stored page counter, while
 * continue methods read that counter, fetch the next offset and advance the counter only on
 * success. All three paged factories run each page through DataValidator with the user's first
 * name.
 */
package app.engagement;

import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.FeedCardItems;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.FeedInnerData;
import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.FeedPinnedCardItems;
import com.oblezo.domain.entity.PageInfo;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.MarksFoundable;

import app.errors.ErrorCallback;
import app.feed.filter.FilterState;
import app.feed2.FeedDataSource;
import app.report.ReportRepository;

import exam.ExamAttemptsRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lists.ListRepository;

import kotlin.Pair;

import io.reactivex.functions.Function;

import photomarks.PhotomarksState;

import app.prefs.KeyValueStore;

import app.validation.DataValidator;

import androidx.paging.DataSource;

/**
 * Repository for Feed related stuff.
 */
public class FeedRepository {
    /**
     * cardRepository holds the feed data source and not a CardRepository, and pinnedRepository is
     * the comment loader used for statistics.
     */
    private final ReportRepository reportRepository;
    private final FeedDataSource cardRepository;
    private final KeyValueStore keyValueStore;
    private final ListRepository listRepository;
    private final ErrorCallback exceptionReporter;
    private final ExamAttemptsRepository attemptsRepository;
    private final CommentLoader pinnedRepository;

    public FeedRepository(ReportRepository reportRepository, KeyValueStore keyValueStore, FeedDataSource cardRepository,
                          ListRepository listRepository, ErrorCallback exceptionReporter,
                          ExamAttemptsRepository attemptsRepository, CardRepository cardRepository1, CommentLoader pinnedRepository) {

        this.reportRepository = reportRepository;
        this.cardRepository = cardRepository;
        this.keyValueStore = keyValueStore;
        this.listRepository = listRepository;
        this.exceptionReporter = exceptionReporter;
        this.attemptsRepository = attemptsRepository;
        this.pinnedRepository = pinnedRepository;
    }

    private Completable combineFeedData(FeedInnerData feedInnerData, boolean deleteAll, boolean hide) {

        // With deleteAll the attempts store is cleared first, so the saved attempts replace the
        // old ones. The andThen steps run strictly in sequence, and a failure at any step stops
        // the rest, which leaves the card flags untouched.
        Completable completable = deleteAll ? attemptsRepository.deleteAll() : Completable.complete();

        return completable.andThen(attemptsRepository.saveAttempts(feedInnerData.getUserExamAttemptItems()))
                .andThen(reportRepository.markReportsDeleted(feedInnerData.getBasicReports()))
                .andThen(pinnedRepository.saveStatistics(feedInnerData.getCommentStatistics()))
                .andThen(cardRepository.updateCardFlagsAsync(feedInnerData.getFeedCardItems(), deleteAll, hide));
    }

    private Single<FeedCardItems> loadFeedCards(List<String> guids) {
        return cardRepository.getFeedCardsByGuids(guids);
    }

    private List<String> extractGuids(FeedCardItems feedCardItems) {
        // The empty case returns a shared immutable list instead of allocating a new one.
        if (feedCardItems.getFeeds().isEmpty()) {
            return Collections.emptyList();
        }

        // One guid per feed item, in feed order, with duplicates kept.
        List<String> extractedGuids = new ArrayList<>(feedCardItems.getFeeds().size());

        for (FeedItem feedItem : feedCardItems.getFeeds()) {
            extractedGuids.add(feedItem.getGuid());
        }

        return extractedGuids;
    }

    private SingleTransformer<FeedCardItems, FeedInnerData> feedDataMapper() {
        // Exposes mapFeedCards as a transformer, so any Single of FeedCardItems can be composed
        // into FeedInnerData.
        return this::mapFeedCards;
    }

    /**
     * Converts card's type names to their int representations
     */
    private Set<Integer> toCardTypeOrdinals(Set<String> typeNames) {
        Set<Integer> typeValues = new HashSet<>();

        for (String typeName : typeNames) {
            try {
                // valueOf throws for names that are not enum constants, and those names are
                // skipped; {"VIDEO", "bogus"} yields only VIDEO's ordinal, plus YOUTUBE's from the
                // step below.
                int ordinal = BasicCard.Type.valueOf(typeName).ordinal();
                typeValues.add(ordinal);
            } catch (Exception e) {
                // can't convert type name to valid type value. continue parsing remaining types
            }
        }

        // The values are enum ordinals, so they shift if the constants of BasicCard.Type are
        // reordered.
        if (typeValues.contains(BasicCard.Type.VIDEO.ordinal())) {
            // when user picks video, we show both Video and YouTube cards
            typeValues.add(BasicCard.Type.YOUTUBE.ordinal());
        }

        return typeValues;
    }

    private DataSource.Factory<Integer, FeedDataItem> pagedCardsOf(FilterState filter) {
        // Unlike toCardTypeOrdinals, the ordinals come ready-made from the filter and no names are
        // parsed.
        Set<Integer> typeValues = filter.getSelectedOrdinals();
        if (typeValues.contains(BasicCard.Type.VIDEO.ordinal())) {
            // when user picks video, we show both Video and YouTube cards
            typeValues.add(BasicCard.Type.YOUTUBE.ordinal());
        }

        return cardRepository.getFeedDataFactory(typeValues)
                .mapByPage(this::prepareCardListForPaging);
    }

    private PhotomarksState buildPhotomarksState(BasicReport photomarksReport, List<PhotomarksCard.PhotoTagsItem> foundTags, List<PhotomarksCard.PhotoTagsItem> allTags) {

        // For a completed report the state is complete only when no card tag remains unfound: 4
        // card tags with 4 found gives true, and 3 found gives false. An in-progress report keeps
        // the found tags but never reports completion.
        if (photomarksReport.getKey()
                .equals("skillcup.photomarks.completed")) {
            // determine if found tags is the same as all tags of photomarks
            if (allTags.size() > foundTags.size()) {
                return new PhotomarksState(false, foundTags);
            } else {
                return new PhotomarksState(true, foundTags);
            }
        } else if (photomarksReport.getKey()
                .equals("skillcup.photomarks.in_progress")) {
            // still in progress: not completed, with the tags found so far
            return new PhotomarksState(false, foundTags);
        }
        // unknown report key. setup the state with not completed photomarks
        return new PhotomarksState(false, new ArrayList<>(0));
    }

    private List<PhotomarksCard.PhotoTagsItem> foundTags(MarksFoundable marksReport, List<PhotomarksCard.PhotoTagsItem> cardTags) {

        // found holds indexes into the card's tag list, and more indexes than tags makes the whole
        // list count as found. Otherwise out-of-range indexes are dropped, so found [0, 2, 5] with
        // 3 tags yields tags 0 and 2.
        int foundTagsCount = marksReport.getFound().length;
        if (foundTagsCount > cardTags.size()) {
            // something went wrong: more tags are found than defined in the card
            return cardTags;
        }


        List<PhotomarksCard.PhotoTagsItem> foundTags = new ArrayList<>();

        for (int tagId : marksReport.getFound()) {
            if (tagId < cardTags.size()) {
                foundTags.add(cardTags.get(tagId));
            }
        }

        return foundTags;
    }

    /**
     * Sets show to false on each item in place; hideFeedItems returns the same object so that it
     * fits inside map.
     */
    private void hideFeeds(List<FeedItem> feedItems) {
        for (FeedItem feedItem : feedItems) {
            feedItem.setShow(false);
        }
    }

    private FeedCardItems hideFeedItems(FeedCardItems feedCardItems) {
        hideFeeds(feedCardItems.getFeeds());
        return feedCardItems;
    }

    private ObservableSource<FeedCardItems> feedPages(List<String> guidsChunks) {
        if (guidsChunks.isEmpty()) {
            return Observable.empty();
        }

        // Guids are grouped into lists of up to 20, each group is loaded with one request, and
        // every loaded item is hidden. For example, 45 guids make requests of 20, 20 and 5.
        // flatMapSingle can emit the groups in a different order from the input.
        return Observable.fromIterable(guidsChunks) // create chunks of 20 guids
                .buffer(20) // load the cards of each chunk
                .flatMapSingle(cardRepository::getFeedCardsByGuids) // hide all underlying feeds
                .map(this::hideFeedItems);
    }

    private CompletableSource feedDataAfterPinned(boolean deleteAll, FeedInnerData data) {
        return combineFeedData(data, deleteAll, true);
    }

    private SingleSource pinnedFeedPage(boolean deleteAll, FeedPinnedCardItems feedPinnedCardItems) {
        // The pinned cards are combined with hide set to true. Only after that save completes does
        // it emit the total count and offset taken from the pinned response.
        return Single.just(feedPinnedCardItems.getFeedCardItems())
                .compose(feedDataMapper())
                .flatMapCompletable(data -> feedDataAfterPinned(deleteAll, data))
                .andThen(Single.just(new PageInfo(feedPinnedCardItems.getTotalCount(), feedPinnedCardItems.getOffset())));
    }

    /**
     * Page info used when the pinned load fails: the stored card count, with offset 0.
     */
    private static PageInfo pageInfoOf(Integer count) {
        return new PageInfo(count, 0);
    }

    private CompletableSource feedCardsHidden(FeedCardItems feedCardItems) {
        // Hides the items in memory first, so that updateCardFlagsAsync persists the hidden flags;
        // deleteAll and hide are both false.
        hideFeeds(feedCardItems.getFeeds());
        return cardRepository.updateCardFlagsAsync(feedCardItems, false, false);
    }

    private static FeedCardItems markShownFeeds(List shownIds, FeedCardItems feedCardItems) {
        // show becomes true only for feeds whose guid is in shownIds, and every other feed is
        // switched off.
        for (FeedItem feedItem : feedCardItems.getFeeds()) {
            boolean eligible = shownIds.contains(feedItem.getGuid());
            feedItem.setShow(eligible);
        }

        return feedCardItems;
    }

    private SingleSource<FeedCardItems> loadShownFeeds(String cardId, List shownIds) {
        return loadFeedCards(Collections.singletonList(cardId))
                .map(feedCardItems -> markShownFeeds(shownIds, feedCardItems));
    }

    private CompletableSource feedCardsOf(FeedCardItems feedCardItems) {
        return cardRepository.updateCardFlagsAsync(feedCardItems, false, false);
    }

    private FeedDataItem prepareFeedDataItem(FeedDataItem feedDataItem) {
        // Validates a single item through the list-based validator, using the user's first name
        // from the key-value store.
        DataValidator.validateFeeds(Collections.singletonList(feedDataItem), UserNameKt.getUserFirstName(keyValueStore));
        return feedDataItem;
    }

    private SingleSource buildFeedInner(FeedCardItems feedCardItems) {
        // Only a non-empty batch triggers lookups; an empty one gets empty reports, attempts and
        // statistics without any request.
        if (!feedCardItems.getFeeds().isEmpty()) {

            // The attempts repository splits exam guids from self-test guids, and these become the
            // first two attempt filters while the other two stay null.
            Pair<List<String>, List<String>> pair = attemptsRepository.extractExamGuids(feedCardItems);
            List<String> examGuids = pair.getFirst();
            List<String> selfTestsGuids = pair.getSecond();

            // zip waits for all four sources and fails as soon as any of them fails. The argument
            // order must match the FeedInnerData constructor.
            return Single.zip(
                    Single.just(feedCardItems), reportRepository.getReportsByItemIds(extractGuids(feedCardItems)),
                    attemptsRepository.getAttempts(examGuids, selfTestsGuids, null, null),
                    pinnedRepository.loadFeedStatistics(feedCardItems.getFeeds()),
                    FeedInnerData::new);
        } else {
            return Single.just(new FeedInnerData(feedCardItems,
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList()));
        }
    }

    private SingleSource mapFeedCards(Single source) {
        return source.flatMap((Function<FeedCardItems, SingleSource>) this::buildFeedInner);
    }

    /**
     * Validates the page and returns the same list instance. prepareCardListForPaging,
     * prepareTypedCards and prepareSizedCards do the same work for their own factories.
     */
    private List prepareCardList(List feedDataItems) {
        DataValidator.validateFeeds(feedDataItems, UserNameKt.getUserFirstName(keyValueStore));
        return feedDataItems;
    }

    private List prepareCardListForPaging(List feedDataItems) {
        DataValidator.validateFeeds(feedDataItems, UserNameKt.getUserFirstName(keyValueStore));
        return feedDataItems;
    }

    private static boolean isMarksReport(BasicReport r) {
        return r instanceof MarksFoundable;
    }

    private PhotomarksState photomarksStateFor(PhotomarksCard photomarksCard, BasicReport basicReport) {
        // The cast is reached only after isMarksReport has passed the report, in
        // getPhotomarksState.
        return buildPhotomarksState(basicReport, foundTags((MarksFoundable) basicReport, photomarksCard.getItems()), photomarksCard.getItems());
    }

    private List prepareTypedCards(List feedCardDataItems) {
        DataValidator.validateFeeds(feedCardDataItems, UserNameKt.getUserFirstName(keyValueStore));
        return feedCardDataItems;
    }

    private List prepareSizedCards(List feedCardDataItems) {
        DataValidator.validateFeeds(feedCardDataItems, UserNameKt.getUserFirstName(keyValueStore));
        return feedCardDataItems;
    }

    private CompletableSource buildInitialFeedData(FeedInnerData feedData) {
        return combineFeedData(feedData, false, false);
    }

    private void saveLastFeedPage(int page) {
        // Stores the index of the last loaded page; the continue methods read it and add one.
        keyValueStore.put("com.activeleartn.last_feed_page", page);
    }

    private CompletableSource loadNextFeedPage() {
        // Without a stored timestamp no refresh has happened yet, so there is no page to continue
        // from and nothing is loaded.
        if (!keyValueStore.contains("com.activeleartn.last_feed_timestamp")) {
            return Completable.complete();
        }

        // With a page size of 10, a stored page 2 gives page 3 and offset 30.
        int currentPage = keyValueStore.get("com.activeleartn.last_feed_page", Integer.class) + 1;
        int offset = currentPage * 10;
        // The page number is saved only after the data is persisted, so a failed load is retried
        // at the same offset next time. Errors are reported and still passed on to the subscriber.
        return cardRepository.getFeedCardsForSection(offset, 10, null, null)
                .compose(feedDataMapper())
                .flatMapCompletable(this::buildInitialFeedData)
                .observeOn(hl.a_2.c())
                .doOnComplete(() -> saveLastFeedPage(currentPage))
                .doOnError(exceptionReporter::accept);
    }

    private CompletableSource buildPagedFeedData(FeedInnerData feedData) {
        return combineFeedData(feedData, false, false);
    }

    private void saveFeedPageNumber(int nextPage) {
        keyValueStore.put("com.activeleartn.last_feed_page", nextPage);
    }

    private CompletableSource buildFeedDataWithCache(FeedInnerData feedData) {
        // deleteAll is true here, so a refresh clears stored attempts before saving the first
        // page.
        return combineFeedData(feedData, true, false);
    }

    private void saveFeedTimestamp(long timestamp) {
        // Saving the timestamp also resets the page to 0, matching the first page just stored by
        // refreshFeed.
        keyValueStore.put("com.activeleartn.last_feed_timestamp", timestamp);
        keyValueStore.put("com.activeleartn.last_feed_page", 0);
    }

    private CompletableSource buildFeedDataWithCacheRefresh(FeedInnerData feedData) {
        return combineFeedData(feedData, true, false);
    }

    private void saveFeedTimestampReset(long timestamp) {
        // Same reset as for the unfiltered refresh, with the page set back to 0 after the filtered
        // first page is stored.
        keyValueStore.put("com.activeleartn.last_feed_timestamp", timestamp);
        keyValueStore.put("com.activeleartn.last_feed_page", 0);
    }

    private ObservableSource<List<BasicCard>> feedsForGuids(List<String> guids, List guidChunks) {
        // guidChunks is the same list as guids at the only call site, so the check just skips
        // empty input. Otherwise groups of up to 20 are loaded through listRepository.
        return guidChunks.isEmpty() ? Observable.empty() :
                Observable.fromIterable(guids).buffer(20) // split guid list to chunks of 20 elements
                        .flatMapSingle(listRepository::loadItems);
    }

    private ObservableSource<List<BasicCard>> feedsForCardIds(List<String> cardIds, List idChunks) {
        return idChunks.isEmpty() ? Observable.empty() :
                Observable.fromIterable(cardIds).buffer(20) // split id list to chunks of 20 elements
                        .flatMapSingle(listRepository::loadItems);
    }

    private SingleSource loadCardsFor(List feedCardItems) {
        // Inserts the cards first and then emits the same list to the caller.
        return cardRepository.insertCards(feedCardItems)
                .andThen(Single.just(feedCardItems));
    }

    public Completable continueFeed() {
        // defer re-reads the stored page on each subscription, so a resubscribed Completable uses
        // the current counter.
        return Completable.defer(this::loadNextFeedPage);
    }

    public Completable continueFilteredFeed(FilterState filter) {
        if (!keyValueStore.contains("com.activeleartn.last_feed_timestamp")) {
            return Completable.complete();
        }

        // Unlike continueFeed, the page is read when this method is called, not when the
        // Completable is subscribed.
        int nextPage = keyValueStore.get("com.activeleartn.last_feed_page", Integer.class) + 1;
        int from = nextPage * 10;

        List<String> types = new ArrayList<>(filter.getSelectedTypeValues());
        return cardRepository.getFeedCardsByIds(from, 10, types).compose(feedDataMapper())
                .flatMapCompletable(this::buildPagedFeedData)
                .observeOn(hl.a_2.c())
                .doOnComplete(() -> saveFeedPageNumber(nextPage))
                .doOnError(exceptionReporter::accept);
    }

    public Completable refreshFeed() {
        // The timestamp is taken at call time, before the request runs, and is saved only after
        // the first page of 10 is stored.
        long timestamp = System.currentTimeMillis();
        return cardRepository.getFeedCardsForSection(0, 10, null, null)
                .compose(feedDataMapper())
                .flatMapCompletable(this::buildFeedDataWithCache)
                .doOnComplete(() -> saveFeedTimestamp(timestamp))
                .doOnError(exceptionReporter::accept);
    }

    public Completable refreshFilteredFeed(FilterState filter) {
        long timestamp = System.currentTimeMillis();

        int from = 0;
        List<String> types = new ArrayList<>(filter.getSelectedTypeValues());
        return cardRepository.getFeedCardsByIds(from, 10, types).compose(feedDataMapper())
                .flatMapCompletable(this::buildFeedDataWithCacheRefresh)
                .doOnComplete(() -> saveFeedTimestampReset(timestamp))
                .doOnError(exceptionReporter::accept);
    }

    public Single<List<FeedCardItems>> loadFeedsByGuids(List<String> guids) {
        // Guids are first resolved through getCardTagsByIds, then loaded and hidden in groups. The
        // batches are gathered into one list.
        return cardRepository.getCardTagsByIds(guids)
                .flatMapObservable(this::feedPages)
                .toList();
    }

    public Single<PageInfo> getPinnedFeed(int from, int size, Set<String> types, boolean deleteAll) {
        // Any error from the load or the save is replaced by page info built from the local card
        // count with offset 0, so the original error does not reach callers.
        return cardRepository.getPinnedCards(from, size, types)
                .flatMap(feedCardItems -> pinnedFeedPage(deleteAll, feedCardItems))
                .onErrorResumeNext(cardRepository.countFeedCards().map(FeedRepository::pageInfoOf));
    }


    public ik.f_2<CommentStatisticItem> getCommentStatistics(BasicCard basicCardItem) {
        return pinnedRepository.getCommentStatistics(basicCardItem);
    }

    public Completable loadAndHideFeeds(List<String> cardIds) {
        return loadFeedCards(cardIds)
                .flatMapCompletable(this::feedCardsHidden);
    }

    public Observable<Integer> countSurveyAttempts(String examId, String examAttemptsId, String userId, SurveyCard surveyCard) {
        return reportRepository.saveSurveyReport(examId, examAttemptsId, userId, surveyCard).toObservable();
    }

    public Completable loadFeedCard(String guid) {
        // filterTags returns the ids to show. The card is loaded by its guid, and its flags are
        // stored with only the listed feeds shown.
        return cardRepository.filterTags(Collections.singletonList(guid))
                .flatMap(ids -> loadShownFeeds(guid, ids))
                .flatMapCompletable(this::feedCardsOf);
    }

    public Completable loadAndSortCards(List<String> guids) {
        return Single.just(guids)
                .flatMapObservable(chunks -> feedsForGuids(guids, chunks))
                .flatMap(Observable::fromIterable)
                .toList()
                .flatMapCompletable(cardRepository::insertCards);
    }

    public Single<List<BasicCard>> loadCardsWithDetails(List<String> ids) {
        // Loads in groups of 20 the same way, then inserts the combined list and emits it.
        return Single.just(ids)
                .flatMapObservable(cardIds -> feedsForCardIds(ids, cardIds))
                .flatMap(Observable::fromIterable)
                .toList()
                .flatMap(this::loadCardsFor);
    }

    public Single<List<String>> loadGuids(List<String> ids) {
        return cardRepository.filterTags(ids);
    }

    public Maybe<FeedDataItem> loadFeedDataItem(String itemGuid) {
        return cardRepository.getFeedDataItem(itemGuid)
                .map(this::prepareFeedDataItem);
    }

    public DataSource.Factory<Integer, FeedDataItem> feedPagedByFilter(FilterState filter) {
        DataSource.Factory dataSourceFactory;
        // Unfiltered uses the full data source, and any filter goes through pagedCardsOf for type
        // filtering.
        if (filter.isUnfiltered()) {
            dataSourceFactory = cardRepository.getFeedDataSource().mapByPage(this::prepareCardList);
        } else {
            dataSourceFactory = pagedCardsOf(filter);
        }

        return dataSourceFactory;
    }

    public Single<PhotomarksState> getPhotomarksState(String userId, String examId, String attemptId, PhotomarksCard photomarksCard) {
        // Asks for the completed report first, and for the in-progress one only if none comes
        // back. A report that is not MarksFoundable, or no report at all, gives an incomplete
        // state with no tags.
        return reportRepository.savePhotomarksReport("skillcup.photomarks.completed", userId, examId, attemptId, photomarksCard)
                .switchIfEmpty(reportRepository.savePhotomarksReport("skillcup.photomarks.in_progress", userId, examId, attemptId, photomarksCard))
                .filter(FeedRepository::isMarksReport)
                .map(r -> photomarksStateFor(photomarksCard, r))
                .switchIfEmpty(Single.just(new PhotomarksState(false, new ArrayList<>(0))));
    }

    public DataSource.Factory<Integer, FeedDataItem> pagedCardsOfType(int size, Set<String> filteredTypes) {
        // Type names are converted to ordinals first, so unknown names are dropped without error.
        return cardRepository.getFeedDataSourceFor(size, toCardTypeOrdinals(filteredTypes))
                .mapByPage(this::prepareTypedCards);
    }

    public DataSource.Factory<Integer, FeedDataItem> cardsOfTypes(Set<String> filteredTypes) {
        return cardRepository.getFeedDataSourceByIds(toCardTypeOrdinals(filteredTypes))
                .mapByPage(this::prepareSizedCards);
    }
}
