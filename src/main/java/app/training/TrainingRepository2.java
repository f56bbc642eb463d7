/*
 * Combines a remote API, a local database reached through DAOs, and converters between response,
 * domain and storage types to serve training data as RxJava streams. Remote methods request
 * trainings, feeds, categories, tag searches and progress events, then map each response through a
 * converter. The two feed methods first receive a page of training IDs and then fetch the full
 * items for those IDs in a second request. Local reads stream trainings, cards, progress and card
 * completion from the DAOs, and completion is found by building a raw SQL query over the report
 * table. Writes go through attachProgress inside one database transaction, or through deferred
 * Completables that write nothing until subscribed.
 */
package app.training;

import android.util.Pair;

import app.card.data.CardDao;
import app.card.data.CardRepository;
import app.card.data.CardGuidType;
import app.card.data.TrainingCard;
import app.common.DataConverter;
import app.course.repository.CourseRepository;
import app.course.repository.Report;
import app.hashtag.TrainingHashTagObject;
import app.network.ApiService;
import app.progress.store.TrainingProgressDao;
import app.progress.store.TrainingProgressObject;
import app.training2.MelmeVioPageDao;
import app.training2.TrainingDao;
import app.training2.TrainingDataObject;
import app.training2.TrainingEntity;
import app.training2.TrainingJoinCardDao;
import app.training2.TrainingJoinCardObject;
import app.training2.TrainingObjectWithPosition;
import app.training2.TrainingQueryDao;

import kotlin.collections.CollectionsKt;

import com.oblezo.data.api.requests.RequestHashTagFilters;
import com.oblezo.data.api.requests.RequestIdFilter;
import com.oblezo.data.api.requests.filter.ReportFilter;
import com.oblezo.data.api.responses.ResponseHashTags;
import com.oblezo.data.api.responses.ResponseTraining;
import com.oblezo.data.api.responses.ResponseTrainingCategories;
import com.oblezo.data.api.responses.ResponseTrainingItem;
import com.oblezo.data.api.responses.ResponseTrainingsIds;
import com.oblezo.data.api.responses.progress.ResponseTrainingProgress;
import com.oblezo.data.api.responses.progress.ResponseTrainingProgressItem;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.progress.TrainingProgress;
import com.oblezo.domain.entity.progress.TrainingProgressItem;
import com.oblezo.domain.entity.training.TrainingCardItem;
import com.oblezo.domain.entity.training.TrainingCategoriesPageHolder;
import com.oblezo.domain.entity.training.TrainingIdsPageHolder;
import com.oblezo.domain.entity.training.TrainingItem;
import com.google.gson.Gson;

import androidx.sqlite.db.SimpleSQLiteQuery;

import hashtag.storage.HashtagDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.math.MathKt;

import media.MediaHelper;

import app.media.MediaPersistentStore;

import androidx.paging.DataSource;

import kotlin.ranges.RangesKt;

import org.reactivestreams.Publisher;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Holds no mutable state: every field is final, is set once by the constructor, and is shared by
 * all methods.
 */
public final class TrainingRepository2 implements TrainingRepository {
    private final ApiService api;
    private final SkillcupDatabase database;
    private final TrainingDao trainingDao;
    /**
     * Read only by findTrainingItem, whose getCategoryPage lookup by training GUID yields the data
     * object decoded there.
     */
    private final MelmeVioPageDao trainingJoinDao;
    private final CardRepository trainingCardDao;
    private final CardDao cardDao;
    private final TrainingQueryDao positionDao;
    private final HashtagDao hashTagDao;
    private final TrainingProgressDao progressDao;
    /**
     * Serves the report table for completion queries, the latest-report lookup in checkAccess and
     * the completed-card count in countMatching.
     */
    private final CourseRepository reportDao;
    private final TrainingJoinCardDao trainingJoinCardsDao;
    private final MediaPersistentStore mediaStore;
    private final Gson gson;
    private final DataConverter<ResponseTrainingProgressItem, TrainingProgress> trainingProgressConverter;
    private final DataConverter<ResponseTrainingItem, TrainingItem> trainingConverter;
    private final DataConverter<TrainingItem, List<TrainingJoinCardObject>> joinCardConverter;
    private final DataConverter<TrainingItem, TrainingEntity> entityToObjectConverter;
    private final DataConverter<TrainingCard, TrainingCardItem> cardConverter;
    private final DataConverter<TrainingItem, TrainingDataObject> dataConverter;
    private final DataConverter<TrainingProgress, TrainingProgressObject> progressConverter;
    private final DataConverter<TrainingItem, List<TrainingHashTagObject>> hashTagConverter;
    private final DataConverter<TrainingItem, TrainingObjectWithPosition> positionConverter;
    private final DataConverter<ResponseTrainingCategories, TrainingCategoriesPageHolder> trainingCategoriesConverter;

    public TrainingRepository2(
            TrainingDao dao, MelmeVioPageDao joinDao, CardRepository trainingCardDao,
            CardDao cardDao,
            TrainingQueryDao positionDao, HashtagDao hashTagDao, TrainingProgressDao progressDao,
            CourseRepository reportDao,
            TrainingJoinCardDao trainingJoinCardsDao, MediaPersistentStore mediaPersistentStore, SkillcupDatabase database,
            ApiService api, Gson gson,
            DataConverter<ResponseTrainingProgressItem, TrainingProgress> trainingProgressConverter,
            DataConverter<ResponseTrainingItem, TrainingItem> converter,
            DataConverter<TrainingItem, List<TrainingJoinCardObject>> trainingJoinCardObjectConverter,
            DataConverter<TrainingItem, TrainingEntity> trainingEntityToObject, DataConverter<TrainingCard, TrainingCardItem> cardConverter,
            DataConverter<TrainingItem, TrainingDataObject> dataConverter, DataConverter<TrainingProgress, TrainingProgressObject> progressConverter,
            DataConverter<TrainingItem, List<TrainingHashTagObject>> hashTagConverter, DataConverter<TrainingItem, TrainingObjectWithPosition> positionConverter,
            DataConverter<ResponseTrainingCategories, TrainingCategoriesPageHolder> trainingCategoriesConverter

    ) {
        this.trainingDao = dao;
        this.trainingJoinDao = joinDao;
        this.trainingCardDao = trainingCardDao;
        this.cardDao = cardDao;
        this.positionDao = positionDao;
        this.hashTagDao = hashTagDao;
        this.progressDao = progressDao;
        this.reportDao = reportDao;
        this.trainingJoinCardsDao = trainingJoinCardsDao;
        this.mediaStore = mediaPersistentStore;
        this.database = database;
        this.api = api;
        this.gson = gson;
        this.trainingProgressConverter = trainingProgressConverter;
        this.trainingConverter = converter;
        this.joinCardConverter = trainingJoinCardObjectConverter;
        this.entityToObjectConverter = trainingEntityToObject;
        this.cardConverter = cardConverter;
        this.dataConverter = dataConverter;
        this.progressConverter = progressConverter;
        this.hashTagConverter = hashTagConverter;
        this.positionConverter = positionConverter;
        this.trainingCategoriesConverter = trainingCategoriesConverter;
    }

    // Builds a query selecting the cards that have a "completed" report for their card type
    private String buildCompletedReportQuery(String taskGuid, String trainingGuid, List<String> cardGuids) {
        // The loop emits one clause for each row returned here, so a GUID with no matching card
        // adds nothing to the query.
        List<CardGuidType> cardTypes = cardDao.findCardsByGuids(cardGuids);

        // The WHERE clause is finished after the loop; with no card types it becomes "WHERE 0",
        // which matches no rows, rather than a dangling WHERE.
        StringBuilder builder = new StringBuilder("SELECT cardGuid FROM report WHERE ");
        for (CardGuidType cardType : cardTypes) {
            // The stored type index is used as an ordinal into BasicCard.Type.values(); an index
            // outside that range throws ArrayIndexOutOfBoundsException.
            final String reportKey = completedKey(BasicCard.Type.values()[cardType.getTypeIndex()]);
            // SQLite's IS also matches NULL, unlike "=", so a null taskGuid yields "taskGuid IS
            // NULL" and selects reports stored without a task. Two cards produce "(...) OR (...)
            // OR ", and the last four characters are then cut off.
            builder.append("(taskGuid IS ")
                    .append(taskGuid != null ? "'" + escapeSql(taskGuid) + "'" : "NULL")
                    .append(" AND trainingGuid IS '")
                    .append(escapeSql(trainingGuid))
                    .append("'")
                    .append(" AND cardGuid IS '")
                    .append(escapeSql(cardType.getCardGuid()))
                    .append("'")
                    .append(" AND reportKey IS '")
                    .append(reportKey)
                    .append("') OR ");
        }

        // Drop the trailing " OR "
        final String query = cardTypes.isEmpty()
                ? builder.append("0").toString()
                : builder.substring(0, builder.length() - 4);

        return query;
    }

    // Doubles single quotes so the value is safe inside an SQL string literal
    private static String escapeSql(String value) {
        // String.valueOf(Object) is the overload chosen here, so a null value becomes the text
        // "null" instead of throwing; for example O'Neil becomes O''Neil.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Used by fetchItems to turn the response's data list into domain TrainingItems.
     */
    private static List mapTrainings(final TrainingRepository2 repository, ResponseTraining it) {
        return repository.trainingConverter.convertList(it.getData());
    }

    /**
     * The result keeps the requested IDs that are not yet stored; for example [a, b, c] with
     * existing [b] gives [a, c]. The list is copied before removeAll so the caller's list stays
     * unchanged, and when nothing exists the original list is returned as is.
     */
    private static SingleSource removeExistingIds(List listId, List list) {
        if (!list.isEmpty()) {
            listId = CollectionsKt.toMutableList(listId);
            listId.removeAll(list);
        }
        return Single.just(listId);
    }

    private static TrainingCategoriesPageHolder toCategoriesPage(final TrainingRepository2 repository, ResponseTrainingCategories responseCategories) {
        return repository.trainingCategoriesConverter.encode(responseCategories);
    }

    private static List mapProgress(TrainingRepository2 repository, List it) {
        return repository.progressConverter.decodeAll(it);
    }

    /**
     * Drops the error and substitutes an empty list, so a failed progress read looks the same as
     * having no progress.
     */
    private static List emptyListOnError(Throwable it) {
        return CollectionsKt.emptyList();
    }

    /**
     * Used by fetchCardsForItem; convertCardList below does the same conversion for fetchCards.
     */
    private static List convertCards(final TrainingRepository2 repository, List inputs) {
        return repository.cardConverter.encodeAll(inputs);
    }

    private static List convertCardList(TrainingRepository2 repository, List it) {
        return repository.cardConverter.encodeAll(it);
    }

    private static TrainingItem toTrainingItem(final TrainingRepository2 repository, TrainingEntity output) {
        return repository.entityToObjectConverter.decode(output);
    }

    private static List toProgressList(final TrainingRepository2 repository, ResponseTrainingProgress response) {
        return repository.trainingProgressConverter.encodeAll(response.getData());
    }

    /**
     * An empty ID page short-circuits to an empty list without a second request; otherwise the
     * data list is passed on as the ID list to fetchItems.
     */
    private static SingleSource trainingsFromIdsResponse(final TrainingRepository2 repository, ResponseTrainingsIds it) {
        if (it.getData().isEmpty()) {
            Single just = Single.just(CollectionsKt.emptyList());
            return just;
        }
        else {
            return repository.fetchItems((List) it.getData());
        }
    }

    /**
     * Same branching as trainingsFromIdsResponse, used by the search-term feed in fetchItemsPage.
     */
    private static SingleSource trainingsFromIdsPage(final TrainingRepository2 repository, ResponseTrainingsIds it) {
        if (it.getData().isEmpty()) {
            Single just = Single.just(CollectionsKt.emptyList());
            return just;
        }
        else {
            return repository.fetchItems((List) it.getData());
        }
    }

    private static List extractHashTags(ResponseHashTags response) {
        return response.getData();
    }

    /**
     * Keeps the response's count and offset next to the ID list so callers can page further
     * without fetching full items.
     */
    private static TrainingIdsPageHolder toIdsPageHolder(ResponseTrainingsIds it) {
        return new TrainingIdsPageHolder(it.getCount(), it.getOffset(), (List) it.getData());
    }

    // Report key that marks a card of the given type as completed
    private String completedKey(BasicCard.Type type) {
        // Each card type maps to the report key that marks it completed, and VIDEO and YOUTUBE
        // share one key. Any type constant not listed reaches the default branch, which throws and
        // aborts the query build.
        switch (type) {
            case PHOTO:
                return "skillcup.photo.completed";
            case VIDEO:
            case YOUTUBE:
                return "skillcup.video.completed";
            case AUDIO:
                return "skillcup.audio.completed";
            case TIMELINE:
                return "skillcup.timeline.completed";
            case LONGREAD:
                return "skillcup.longread.completed";
            case TEST:
                return "skillcup.test.completed";
            case CASE:
                return "skillcup.case.completed";
            case PHOTOMARK:
                return "skillcup.photomarks.completed";
            case SURVEY:
                return "skillcup.survey.completed";
            case OPENQUESTION:
                return "skillcup.open_question.completed";
            case DUEL:
                return "skillcup.duel.completed";
            case EXAM:
                return "skillcup.exam.completed";
            case SCORM:
                return "skillcup.scorm.completed";
            case UNSUPPORTED:
                return "";
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Goes through storeProgress, so an empty list writes nothing.
     */
    private static void storeProgressList(TrainingRepository2 repository, List list) {
        repository.storeProgress(list);
    }

    /**
     * Writes the item's trainings and progress together in attachProgress's single transaction.
     */
    private static void storeTrainingProgressItem(TrainingRepository2 repository, TrainingProgressItem trainingItems) {
        repository.attachProgress(trainingItems.getTrainings(), trainingItems.getProgress());
    }

    /**
     * Runs only inside attachProgress's transaction. It inserts the training entities first, then
     * the extracted card media, then each training's card joins, image qualities and hashtags, and
     * finally the progress rows.
     */
    private static void storeTrainingsAndProgress(TrainingRepository2 repository, List trainingItems, List progressList) {
        repository.trainingDao.insertTrainings(repository.entityToObjectConverter.encodeAll(trainingItems));
        repository.mediaStore.storeCardMedia(MediaHelper.INSTANCE.extractMedia(trainingItems));
        Iterator iterator = trainingItems.iterator();
        while (iterator.hasNext()) {
            final TrainingItem training = (TrainingItem)iterator.next();
            repository.trainingJoinCardsDao.insertAll(
                    repository.joinCardConverter.encode(training)
            );
            Collection imageContent = training.getImageContent();
            // Image qualities are stored only for trainings that actually carry image content.
            if (!imageContent.isEmpty()) {
                repository.mediaStore.storeMediaQualities(
                        training.getImageContent()
                );
            }
            repository.hashTagDao.insertTrainingHashtags(
                    repository.hashTagConverter.encode(training)
            );
        }
        repository.storeProgress(progressList);
    }

    /**
     * Maps any emitted report to true, so checkAccess says nothing through the value; what matters
     * is whether and when getLatest emits.
     */
    private static Boolean alwaysTrue(Report it) {
        return Boolean.TRUE;
    }

    /**
     * The incoming value is ignored and only triggers the read, so the training is loaded from the
     * DAO when the stream is subscribed.
     */
    private static TrainingItem loadTrainingFromDao(final TrainingRepository2 repository, final String trainingGuid, Object it) {
        return repository.entityToObjectConverter.decode(repository.trainingDao.getTraining(trainingGuid));
    }

    /**
     * Builds the completed-report query for this training's cards and returns the report stream of
     * completed card GUIDs it selects.
     */
    private static Publisher queryCardReports(TrainingRepository2 repository, String taskGuid, TrainingItem trainingItem) {
        String guid = trainingItem.getGuid();
        String query = repository.buildCompletedReportQuery(taskGuid, guid, trainingItem.getCards());
        return repository.reportDao.queryIds(e1.j_2.of(new SimpleSQLiteQuery(query)));
    }

    private static Pair pairTrainingWithList(TrainingItem item, List list) {
        return Pair.create(item, list);
    }

    // For every card of the training, whether it is among the completed ones
    private static List mapCardCompletion(Pair pair) {
        // The result is positional: entry i tells whether card i's GUID is in the completed list.
        // For example, cards [a, b, c] with completed [c] give [false, false, true].
        Iterable cards = ((TrainingItem)pair.first).getCards();
        final Collection destination = new ArrayList();
        for (Object card : cards) {
            final String cardGuid = (String)card;
            final Collection collection = destination;
            Boolean value = ((List)pair.second).contains(cardGuid);
            collection.add(value);
        }

        return (List)destination;
    }

    // Share of completed cards in percent; 100 only when all cards are done
    private static Integer toCompletionPercent(List cardGuids, Integer it) {
        // With no cards the size, 0, is returned. Otherwise the result is capped at 99 until every
        // card is done: 2 of 3 gives 66.67, rounded to 67, while 199 of 200 gives 99.5, rounded to
        // 100 and then coerced down to 99.
        if (cardGuids.isEmpty()) {
            return cardGuids.size();
        }
        else {
            final int completed = it;
            return completed >= cardGuids.size()
                    ? 100
                    : RangesKt.coerceIn(
                            MathKt.roundToInt(completed * 100.0F / cardGuids.size()),
                            0,
                            99);
        }
    }

    /**
     * Reads stored progress filtered by task and training IDs and decodes it into domain objects;
     * any error becomes an empty list.
     */
    public Single<List<TrainingProgress>> getTrainingProgress(List<String> taskIds, List<String> trainingIds) {
        Single observables = this.progressDao.getProgressList(taskIds, trainingIds)
                .map(list -> mapProgress(this, list))
                .onErrorReturn(TrainingRepository2::emptyListOnError);
        return observables;
    }

    @Override
    public Flowable<TrainingItem> fetchTrainingItem(String trainingId) {
        Flowable map = this.trainingDao.observeTraining(trainingId)
                .map(entity -> toTrainingItem(this, entity));
        return map;
    }

    @Override
    public void attachProgress(List<? extends TrainingItem> trainingItems, List<TrainingProgress> progressList) {
        // Wraps every write of storeTrainingsAndProgress in one transaction.
        database.runInTransaction(() -> {
            storeTrainingsAndProgress(this, trainingItems, progressList);
        });
    }

    @Override
    public Single<List<TrainingProgress>> fetchProgress(List<String> trainingIds) {
        // Passes the literal text "null" as the only task ID, so it matches progress keyed the
        // same way that countItems builds with String.valueOf on a null task GUID.
        return getTrainingProgress(CollectionsKt.listOf("null"), trainingIds);
    }

    @Override
    public Flowable<Integer> countItems(String taskGuid, String trainingGuid) {
        // String.valueOf turns a null taskGuid into the text "null", the same key fetchProgress
        // looks up.
        return this.progressDao.getProgress(String.valueOf(taskGuid), trainingGuid);
    }

    @Override
    public Flowable<List<Boolean>> fetchAnswerResults(String taskGuid, String trainingGuid) {
        // One placeholder item triggers a single training read, then flatMap follows the report
        // stream, pairs each completed-GUID list with that training and maps it to per-card
        // booleans. The card list is read only once per subscription, and onBackpressureLatest
        // keeps only the newest list for a slow consumer.
        Flowable flowable = Flowable.just(new Object())
                .map(value -> loadTrainingFromDao(this, trainingGuid, value))
                .flatMap(item -> queryCardReports(this, taskGuid, item), (item, list) -> pairTrainingWithList(item, (List) list))
                .map(pair -> mapCardCompletion((Pair) pair))
                .onBackpressureLatest();
        return flowable;
    }

    @Override
    public Single<List<TrainingProgress>> fetchProgressForIds(List<String> taskIds, List<String> trainingIds) {
        // The filter is sent as JSON, and a null taskIds is passed on as a null task filter.
        // Errors become an empty list, so a network failure looks like having no progress.
        Single map = api.getTrainingEvents(
                this.gson.toJson(ReportFilter.Companion.byTraining(
                        CollectionsKt.toMutableList(trainingIds),
                        taskIds != null ? CollectionsKt.toMutableList(taskIds) : null)))
                .map(response -> toProgressList(this, response))
                .onErrorReturnItem(CollectionsKt.emptyList());
        return map;
    }

    @Override
    public Completable saveProgress(List<TrainingProgress> list) {
        // Deferred: nothing is written until subscription, and each subscription writes the list
        // again.
        Completable complete = Completable.fromRunnable(() -> storeProgressList(this, list));
        return complete;
    }

    @Override
    public TrainingItem findTrainingItem(String trainingGuid) {
        // Returns null when no row exists for the GUID; otherwise the row is decoded into a
        // TrainingItem.
        TrainingDataObject it = this.trainingJoinDao.getCategoryPage(trainingGuid);
        return it == null ? null : this.dataConverter.decode(it);
    }

    public void storeProgress(List<TrainingProgress> list) {
        // Skipping an empty list avoids converting and inserting nothing.
        if (!list.isEmpty()) {
            TrainingProgressDao trainingProgressDao = this.progressDao;
            List list2 = this.progressConverter.encodeAll(list);
            trainingProgressDao.insertAll(list2);
        }
    }

    @Override
    public Observable<Integer> getCount() {
        return this.progressDao.getCount();
    }

    @Override
    public Single<List<String>> fetchItemIdsPage(String searchTerm, int offset, int limit) {
        // The conditional is just an emptiness test: "" is sent as a null search term and "java"
        // as "java". The second filter is always null, and only the response's hashtag data is
        // returned.
        Single map = this.api.searchTrainingTags((searchTerm.length() == 0 ? 1 : 0) != 0 ? null : searchTerm, null, offset, limit)
                .map(TrainingRepository2::extractHashTags);
        return map;
    }

    @Override
    public Single<List<TrainingItem>> fetchItemsPage(String searchTerm, int offset, int limit) {
        // The feed returns a page of IDs, and the full items are then fetched for them; the page's
        // count and offset are dropped.
        Single flatMap = this.api.getTrainingsFeed(offset, limit, searchTerm, null).flatMap(
                ids -> trainingsFromIdsPage(this, ids));
        return flatMap;
    }

    @Override
    public Single<List<TrainingItem>> fetchItems(List<String> listId) {
        // All IDs go in one request as a JSON ID filter, and the items come back in whatever order
        // the API returns them.
        Single observable = this.api.getTrainings(this.gson.toJson(new RequestIdFilter(listId)))
                .map(training -> mapTrainings(this, training));
        return observable;
    }

    @Override
    public Flowable<Boolean> checkAccess(String taskGuid, String trainingGuid, String cardGuid) {
        Flowable map = this.reportDao.getLatest(taskGuid, trainingGuid, cardGuid)
                .map(TrainingRepository2::alwaysTrue);
        return map;
    }

    @Override
    public Single<List<TrainingCardItem>> fetchCards(String taskGuid, String trainingId) {
        Single observable = this.trainingCardDao.observeCards(taskGuid, trainingId)
                .map(list -> convertCardList(this, list));
        return observable;
    }

    @Override
    public DataSource.Factory<Integer, TrainingItem> fetchItemMap(List<String> trainingIds, String categoryGuid) {
        // Each page the paging source loads is converted with positionConverter, so the paging
        // keys stay those of the DAO's source.
        DataSource.Factory mapByPage = this.positionDao.createPagingSource(trainingIds, categoryGuid)
                .mapByPage(page -> positionConverter.decodeAll((List) page));
        return mapByPage;
    }

    @Override
    public Flowable<List<TrainingCardItem>> fetchCardsForItem(String taskGuid, TrainingItem item) {
        // Streams the item's cards by its GUID and converts each emitted list.
        Flowable observable = this.trainingCardDao.streamCards(taskGuid, item.getGuid())
                .map(list -> convertCards(this, list));
        return observable;
    }

    @Override
    public Single<List<String>> fetchValidIds(List<String> listId) {
        // If the DAO completes without emitting, defaultIfEmpty treats no IDs as stored and every
        // ID is returned. Any error also returns the full input list.
        Single listObservable = this.trainingDao.getExistingGuids(listId)
                .defaultIfEmpty(CollectionsKt.emptyList())
                .flatMapSingle(existing -> removeExistingIds(listId, existing))
                .onErrorReturnItem(listId);
        return listObservable;
    }

    @Override
    public Completable saveProgressItem(TrainingProgressItem trainingItems) {
        // Deferred like saveProgress; the transaction runs once per subscription.
        Completable complete = Completable.fromRunnable(() -> storeTrainingProgressItem(this, trainingItems));
        return complete;
    }

    @Override
    public Flowable<Integer> countMatching(String taskGuid, String trainingGuid, List<String> cardsGuids) {
        // The DAO takes its arguments as cards, training, task, and each count it emits is turned
        // into a capped percentage.
        Flowable map = this.reportDao.countMatching(cardsGuids, trainingGuid, taskGuid)
                .map(count -> toCompletionPercent(cardsGuids, count));
        return map;
    }

    @Override
    public Single<List<TrainingItem>> fetchItemsPageByIds(List<String> tags, int offset, int limit) {

        // No search term is sent; the tags are JSON-encoded as a hashtag filter, and the resulting
        // ID page is expanded to full items.
        Single observable = this.api.getTrainingsFeed(
                offset,
                limit,
                null,
                this.gson.toJson(new RequestHashTagFilters(tags)))
                .flatMap(ids -> trainingsFromIdsResponse(this, ids));

        return observable;
    }

    @Override
    public Single<TrainingCategoriesPageHolder> fetchCategoriesPage(int offset, int limit) {
        // This endpoint takes offset and limit as strings, and its third argument is null.
        Single observable = this.api.getTrainingCategories(
                String.valueOf(offset),
                String.valueOf(limit),
                null
        ).map(categories -> toCategoriesPage(this, categories));

        return observable;
    }

    @Override
    public Single<TrainingIdsPageHolder> fetchIdsPage(int offset, int limit) {
        // Returns only the page metadata and IDs; the items themselves are not fetched here.
        Single map = this.api.getUnfinishedTrainings(offset, limit)
                .map(ids -> toIdsPageHolder(ids));

        return map;
    }
}
