/*
 * Keeps favorites of posts, trainings and duels in step between a local store and the server.
 * Items are written to favoriteDao, sent one by one through postFavorite or removeFavorite, and
 * each server response becomes a CounterUpdater carrying the new favorite and like counts.
 * updateCounters then deletes the sent rows by object guid and writes those counts into the duel,
 * training and feed DAOs. Other methods read the local data back as observed lists, a paged source
 * with related feed, duel or training content, and per-item CheckCount state. favoriteTypeToPath
 * and toCounterType each throw IllegalArgumentException for a type outside POST, TRAINING and
 * DUEL.
 */
package app.favorite;

import app.card.data.CardDao;
import app.card.data.CardEntity;
import app.common.DataConverter;
import app.duel.DuelDao;
import app.duel.DuelData;
import app.duel.PlayerProfile;
import app.favorite2.SyncPayload;
import app.favorite2.FavoriteObject;
import app.favorite2.FavoriteState;
import app.favorite2.FavoriteStateSource;
import app.favorite2.FavoriteStore;
import app.feed3.FeedDao;
import app.feed3.FeedWithRelations;
import app.network.ApiService;
import app.training2.TrainingDao;
import app.training2.TrainingDataObject;
import app.training2.TrainingEntity;

import retrofit2.HttpException;

import com.oblezo.data.api.requests.RequestFavoriteItem;
import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.data.api.responses.ResponseFavoriteItem;
import com.oblezo.data.api.responses.ResponseFavorites;
import com.oblezo.data.api.responses.ResponsePostFavorite;
import com.oblezo.data.api.responses.favorite.ResponseFavoritesCount;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.CounterUpdater;
import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.FavoriteItem;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.training.TrainingItem;
import com.google.gson.Gson;

import ik.b_2;
import ik.f_2;
import ik.j_2;
import ik.n_2;
import ik.q_2;
import ik.t_2;
import ik.x_2;

import yf.k_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawTypes")
public final class FavoriteRepositoryImpl implements FavoriteRepository {

    /**
     * Local favorite rows. insertFavorite and storeFavorites write to it, applyCounterUpdates
     * deletes from it by guid, and the read methods observe or page it.
     */
    private final FavoriteStore favoriteDao;
    /**
     * Supplies the FavoriteState for one post, training or duel, keyed by the favoritable's parent
     * id; only observeCheckCount uses it.
     */
    private final FavoriteStateSource favoriteJoinDao;
    private final FeedDao feedDao;
    private final DuelDao duelDao;
    private final TrainingDao trainingDao;
    private final CardDao cardDao;
    /**
     * Used only by updateCountersInTransaction, which routes all deletes and counter writes of one
     * updateCounters call through a single call to its D method.
     */
    private final SkillcupDatabase database;
    private final ApiService api;
    private final DataConverter<FavoriteItem, RequestFavoriteItem> favoriteEntityToRequest;
    private final DataConverter<ResponseFavoriteItem, FavoriteItem> favoriteResponseToEntity;
    /**
     * Used in both directions. encode and encodeAll turn FavoriteItem into the stored
     * FavoriteObject, and decode and decodeAll turn stored rows back into FavoriteItem.
     */
    private final DataConverter<FavoriteItem, FavoriteObject> converter;
    private final DataConverter<FeedWithRelations, FeedDataItem> feedDataItemConverter;
    private final DataConverter<DuelCard, DuelData> duelDataObjectConverter;
    private final DataConverter<TrainingItem, TrainingDataObject> trainingDataConverter;
    /**
     * Serializes the sort filter in getFavorites to the JSON string passed to the list endpoints.
     */
    private final Gson gson;

    public FavoriteRepositoryImpl(FavoriteStore favoriteDao,
                                  FavoriteStateSource favoriteJoinDao,
                                  FeedDao feedDao,
                                  DuelDao duelDao,
                                  TrainingDao trainingDao,
                                  CardDao cardDao,
                                  SkillcupDatabase database,
                                  ApiService api,
                                  DataConverter<FavoriteItem, RequestFavoriteItem> favoriteEntityToRequest,
                                  DataConverter<ResponseFavoriteItem, FavoriteItem> favoriteResponseToEntity,
                                  DataConverter<FavoriteItem, FavoriteObject> converter,
                                  DataConverter<BasicCard, CardEntity> cardsConverter,
                                  DataConverter<TrainingItem, TrainingEntity> trainingsConverter,
                                  DataConverter<DuelCard, PlayerProfile> duelsConverter,
                                  DataConverter<FeedWithRelations, FeedDataItem> feedDataItemConverter,
                                  DataConverter<DuelCard, DuelData> duelDataObjectConverter,
                                  DataConverter<TrainingItem, TrainingDataObject> trainingDataConverter,
                                  Gson gson) {
        this.favoriteDao = favoriteDao;
        this.favoriteJoinDao = favoriteJoinDao;
        this.feedDao = feedDao;
        this.duelDao = duelDao;
        this.trainingDao = trainingDao;
        this.cardDao = cardDao;
        this.database = database;
        this.api = api;
        this.favoriteEntityToRequest = favoriteEntityToRequest;
        this.favoriteResponseToEntity = favoriteResponseToEntity;
        this.converter = converter;
        this.feedDataItemConverter = feedDataItemConverter;
        this.duelDataObjectConverter = duelDataObjectConverter;
        this.trainingDataConverter = trainingDataConverter;
        this.gson = gson;
    }

    /**
     * Turns a post response into an add counter. The id comes from the response, not from the
     * item, and a null id yields k_2.a() with no counter. Null counts default to 0, so id "x" with
     * favoritesCount 7 and likesCount null gives createAdd(type, "x", cardGuid, 7, 0).
     */
    private static final k_2<CounterUpdater> mapPostFavoriteToAddCounter(FavoriteRepositoryImpl repository, FavoriteItem favoriteItem, ResponsePostFavorite response) {
        String id = response.getId();
        k_2<CounterUpdater> result;
        if (id != null) {
            // Throws IllegalArgumentException for a type other than POST, TRAINING or DUEL, so the
            // stream's mapping step fails for that item.
            CounterUpdater.Type type = repository.toCounterType(favoriteItem);
            int likesCountValue = 0;
            String cardGuid = favoriteItem.getCardGuid();
            Integer favoritesCount = response.getFavoritesCount();
            int favoritesCountValue = favoritesCount != null ? favoritesCount.intValue() : 0;
            Integer likesCount = response.getLikesCount();
            if (likesCount != null) {
                likesCountValue = likesCount.intValue();
            }
            result = k_2.d(CounterUpdater.createAdd(type, id, cardGuid, favoritesCountValue, likesCountValue));
            if (result != null) {
                return result;
            }
        }
        return k_2.a();
    }

    /**
     * Error handler that postFavorite passes to z; processError decides which failures are turned
     * into an empty result.
     */
    private static final x_2<k_2<CounterUpdater>> recoverFromPostError(FavoriteRepositoryImpl repository, Throwable it) {
        return repository.processError(it);
    }

    // A local change that is not yet synced overrides the stored flag and shifts the count by one
    private final CheckCount toCheckCount(FavoriteState favoriteState) {
        // Example: stored count 5, isFavorite false, cacheSync false and addToCache true give
        // CheckCount(true, 6). With addToCache false the flag becomes false and the count drops to
        // 4. A null or true cacheSync, or a null addToCache, keeps the stored values.
        int hearts = favoriteState.getFavoriteCount();
        boolean favCount = favoriteState.isFavorite();
        if (favoriteState.getCacheSync() != null && !favoriteState.getCacheSync() && favoriteState.getAddToCache() != null) {
            favCount = favoriteState.getAddToCache();
            if (favoriteState.getAddToCache()) {
                hearts++;
            } else {
                hearts--;
            }
        }
        return new CheckCount(favCount, hearts);
    }

    private static final q_2<FavoriteItem> mapFavoritesResponse(FavoriteRepositoryImpl repository, ResponseFavorites response) {
        // The response data is cast to a list of ResponseFavoriteItem and converted in one batch.
        // The result goes to n_2.e0 so that the R step in getFavorites can merge the items of all
        // three responses.
        return n_2.e0(repository.favoriteResponseToEntity.encodeAll((List<ResponseFavoriteItem>) response.getData()));
    }

    private static final List<FavoriteItem> convertAddedFavoriteOutputs(FavoriteRepositoryImpl repository, List<FavoriteObject> outputs) {
        return repository.converter.decodeAll(outputs);
    }

    /**
     * Gives the API path segment for the item's type. postFavorite and removeFavorite call it
     * while building the request, so an unsupported type throws before any request is made.
     */
    private final String favoriteTypeToPath(FavoriteItem favoriteItem) {
        IFavoritable.Type type = favoriteItem.getType();
        String str;
        switch (type) {
            case POST:
                str = "posts";
                break;
            case TRAINING:
                str = "trainings";
                break;
            case DUEL:
                str = "duels";
                break;
            default:
                throw new IllegalArgumentException("Not implemented!");
        }
        return str;
    }

    private static final Integer extractFavoritesCount(ResponseFavoritesCount response) {
        // A response whose data is null throws NullPointerException inside the u mapping of
        // getFavoritesCount.
        return response.getData().getTotalCount();
    }

    private static final List<FavoriteItem> convertNotSentOutputs(FavoriteRepositoryImpl repository, List<FavoriteObject> outputs) {
        return repository.converter.decodeAll(outputs);
    }

    /**
     * Has the same three cases as favoriteTypeToPath. Adding a favorite type needs a case in both
     * switches, or one of them throws.
     */
    private final CounterUpdater.Type toCounterType(FavoriteItem favoriteItem) {
        IFavoritable.Type favoriteType = favoriteItem.getType();
        CounterUpdater.Type type;
        switch (favoriteType) {
            case POST:
                type = CounterUpdater.Type.POST;
                break;
            case TRAINING:
                type = CounterUpdater.Type.TRAINING;
                break;
            case DUEL:
                type = CounterUpdater.Type.DUEL;
                break;
            default:
                throw new IllegalArgumentException("What is the type?");
        }
        return type;
    }

    /**
     * Adapts toFavoriteDataItems to the o.a_2 form that favoritesPagingSource passes to c, so that
     * each loaded page of SyncPayload becomes FavoriteDataItem.
     */
    private final o.a_2<List<SyncPayload>, List<FavoriteDataItem>> mapFavoritesToEntities() {
        FavoriteRepositoryImpl repository = this;
        return list -> toFavoriteDataItems(repository, list);
    }

    /**
     * The stored int type is used as an index into IFavoritable.Type.values(), so it must be a
     * valid ordinal or ArrayIndexOutOfBoundsException is thrown. Each payload is matched only
     * against the related list for its own type, and only the first element of that list is used.
     * An empty list leaves that slot null.
     */
    private static final List<FavoriteDataItem> toFavoriteDataItems(FavoriteRepositoryImpl repository, List<SyncPayload> list) {
        List<FavoriteDataItem> itemList = new ArrayList<>();
        for (SyncPayload obj : list) {
            IFavoritable.Type type = IFavoritable.Type.values()[obj.getFavorite().getType()];
            FavoriteItem favorite = repository.converter.decode(obj.getFavorite());
            // The three related slots start as null, and the type checks below fill at most one of
            // them.
            FavoriteDataItem dataItem = new FavoriteDataItem(favorite, null, null, null);
            if (type == IFavoritable.Type.POST && !obj.getFeed().isEmpty()) {
                // Feed uses encode while duel and training use decode, because the converters
                // point in opposite directions: FeedWithRelations to FeedDataItem, but DuelCard
                // from DuelData and TrainingItem from TrainingDataObject.
                dataItem.setFeedDataItem(repository.feedDataItemConverter.encode(obj.getFeed().get(0)));
            }
            if (type == IFavoritable.Type.DUEL && !obj.getDuel().isEmpty()) {
                dataItem.setDuelCardItem(repository.duelDataObjectConverter.decode(obj.getDuel().get(0)));
            }
            if (type == IFavoritable.Type.TRAINING && !obj.getTraining().isEmpty()) {
                dataItem.setTrainingItem(repository.trainingDataConverter.decode(obj.getTraining().get(0)));
            }
            itemList.add(dataItem);
        }
        return itemList;
    }

    private static final x_2<k_2<CounterUpdater>> addOrRemoveFavorite(FavoriteRepositoryImpl repository, FavoriteItem it) {
        // isAdd alone decides between the POST request and the DELETE request for the item.
        return it.isAdd() ? repository.postFavorite(it) : repository.removeFavorite(it);
    }

    /**
     * prepareCounterUpdates keeps only the entries for which c() is true; those are the responses
     * that yielded a counter.
     */
    private static final boolean isCounterPresent(k_2<CounterUpdater> it) {
        return it.c();
    }

    /**
     * Called only after isCounterPresent has passed, and unwraps the counter with b().
     */
    private static final CounterUpdater getCounter(k_2<CounterUpdater> it) {
        return it.b();
    }

    // 404, 409 and 410 give an empty result instead of an error
    private final t_2<k_2<CounterUpdater>> processError(Throwable it) {
        if (it instanceof HttpException) {
            int statusCode = ((HttpException) it).code();
            t_2<k_2<CounterUpdater>> error;
            if (statusCode != 404 && statusCode != 409 && statusCode != 410) {
                error = t_2.l(it);
            } else {
                error = t_2.t(k_2.a());
            }
            return error;
        }
        t_2<k_2<CounterUpdater>> error = t_2.l(it);
        return error;
    }

    /**
     * Same as mapPostFavoriteToAddCounter, but builds the counter with createRemove. The delete
     * endpoint also answers with ResponsePostFavorite, and a null id again yields k_2.a().
     */
    private static final k_2<CounterUpdater> mapPostFavoriteToRemoveCounter(FavoriteRepositoryImpl repository, FavoriteItem favoriteItem, ResponsePostFavorite response) {
        String id = response.getId();
        k_2<CounterUpdater> result;
        if (id != null) {
            CounterUpdater.Type type = repository.toCounterType(favoriteItem);
            int likesCountValue = 0;
            String cardGuid = favoriteItem.getCardGuid();
            Integer favoritesCount = response.getFavoritesCount();
            int favoritesCountValue = favoritesCount != null ? favoritesCount.intValue() : 0;
            Integer likesCount = response.getLikesCount();
            if (likesCount != null) {
                likesCountValue = likesCount.intValue();
            }
            result = k_2.d(CounterUpdater.createRemove(type, id, cardGuid, favoritesCountValue, likesCountValue));
            if (result != null) {
                return result;
            }
        }
        return k_2.a();
    }

    private static final x_2<k_2<CounterUpdater>> recoverFromDeleteError(FavoriteRepositoryImpl repository, Throwable it) {
        return repository.processError(it);
    }

    /**
     * Stores a single item as one encoded FavoriteObject row.
     */
    private static final void insertFavorite(FavoriteRepositoryImpl repository, FavoriteItem item) {
        repository.favoriteDao.insert(repository.converter.encode(item));
    }

    private static final void runStoreFavorites(FavoriteRepositoryImpl repository, List<FavoriteItem> favorites) {
        repository.storeFavorites(favorites);
    }

    private static final CheckCount feedStateToCheckCount(FavoriteRepositoryImpl repository, FavoriteState favoriteStateObj) {
        return repository.toCheckCount(favoriteStateObj);
    }

    private static final CheckCount trainingStateToCheckCount(FavoriteRepositoryImpl repository, FavoriteState favoriteStateObj) {
        return repository.toCheckCount(favoriteStateObj);
    }

    private static final CheckCount duelStateToCheckCount(FavoriteRepositoryImpl repository, FavoriteState favoriteStateObj) {
        return repository.toCheckCount(favoriteStateObj);
    }

    /**
     * The lambda given to database.D does the whole work, including the guid deletion and every
     * counter write.
     */
    private static final void updateCountersInTransaction(FavoriteRepositoryImpl repository, List<FavoriteItem> favoriteItems, List<? extends CounterUpdater> counterUpdaters) {
        repository.database.D(() -> {
            applyCounterUpdates(repository, favoriteItems, counterUpdaters);
        });
    }

    /**
     * Guids are read after encoding the items, and a null guid is skipped, so such an item's row
     * stays in the store. The rows are deleted before any counter is written.
     */
    private static final void applyCounterUpdates(FavoriteRepositoryImpl repository, List<FavoriteItem> favoriteItems, List<? extends CounterUpdater> counterUpdaters) {
        Iterable<FavoriteObject> favoriteObjects = repository.converter.encodeAll(favoriteItems);
        ArrayList<String> guids = new ArrayList<>();
        for (FavoriteObject favoriteObject : favoriteObjects) {
            String guid = favoriteObject.getObjectGuid();
            if (guid != null) {
                guids.add(guid);
            }
        }
        // Called even when the guid list is empty, as when every guid was null or no items were
        // given.
        repository.favoriteDao.deleteByGuids(guids);
        // Each updater goes to all three update methods, but each method acts only on its own
        // type. A DUEL updater therefore writes only through duelDao.
        for (CounterUpdater counter : counterUpdaters) {
            repository.updateDuelCounter(counter);
            repository.updateTrainingCounter(counter);
            repository.updatePostCounter(counter);
        }
    }

    private final void updateDuelCounter(CounterUpdater updater) {
        if (updater.getType() == CounterUpdater.Type.DUEL) {
            // Example: a DUEL updater with id "d1", favoritesCount 12 and add true calls
            // updateProgress("d1", 12, true).
            duelDao.updateProgress(updater.getId(), updater.getFavoritesCount(), updater.isAdd());
        }
    }

    private final void updatePostCounter(CounterUpdater updater) {
        if (updater.getType() == CounterUpdater.Type.POST) {
            feedDao.updateFavoriteCount(updater.getId(), updater.getFavoritesCount(), updater.isAdd());
        }
    }

    private final void updateTrainingCounter(CounterUpdater updater) {
        if (updater.getType() == CounterUpdater.Type.TRAINING) {
            trainingDao.updateFavorite(updater.getId(), updater.getFavoritesCount(), updater.isAdd());
        }
    }

    public final t_2<k_2<CounterUpdater>> postFavorite(FavoriteItem favoriteItem) {
        FavoriteRepositoryImpl repository = this;
        // Builds the path and request body and sends the item. The u step maps the response to an
        // add counter, and the z step sends failures to processError.
        t_2<k_2<CounterUpdater>> observable = api.postFavorite(favoriteTypeToPath(favoriteItem), favoriteEntityToRequest.encode(favoriteItem)).u(favorite -> mapPostFavoriteToAddCounter(repository, favoriteItem, favorite)).z(e -> recoverFromPostError(repository, e));
        return observable;
    }

    public final t_2<k_2<CounterUpdater>> removeFavorite(FavoriteItem favoriteItem) {
        FavoriteRepositoryImpl repository = this;
        // The DELETE sends only the path and the entity guid, with no request body, and its
        // response is mapped to a remove counter.
        t_2<k_2<CounterUpdater>> observable = api.deleteFavorite(favoriteTypeToPath(favoriteItem), favoriteItem.getEntityGuid()).u(favorite -> mapPostFavoriteToRemoveCounter(repository, favoriteItem, favorite)).z(e -> recoverFromDeleteError(repository, e));
        return observable;
    }

    public void storeFavorites(List<FavoriteItem> favorites) {
        // Inserts the whole list with one insertAll call after converting it through encodeAll.
        // removeFavorites also uses this method.
        favoriteDao.insertAll(converter.encodeAll(favorites));
    }

    @Override
    public y0.d_2.b_2<Integer, FavoriteDataItem> favoritesPagingSource() {
        // Pages come from getSyncPagingFactory. Each page of SyncPayload is converted through
        // mapFavoritesToEntities, so the source yields FavoriteDataItem keyed by Integer.
        y0.d_2.b_2<Integer, FavoriteDataItem> map = y0.d_2.b_2.of(favoriteDao.getSyncPagingFactory()).c(mapFavoritesToEntities());
        return map;
    }

    @Override
    public f_2<CheckCount> observeCheckCount(IFavoritable favoritable) {
        // The parent id picks the row, and the type picks which state query runs. Unlike
        // toCounterType, an unknown type does not throw here: it returns f_2.p holding the
        // IllegalArgumentException.
        IFavoritable.Type favoriteType = favoritable.getFavoriteType();
        f_2<CheckCount> checkCount;
        switch (favoriteType) {
            case POST: {
                FavoriteRepositoryImpl repository = this;
                checkCount = f_2.of(favoriteJoinDao.getFeedFavoriteState(favoritable.getParentId()).map(favoriteStateObj -> feedStateToCheckCount(repository, favoriteStateObj)));
                break;
            }
            case TRAINING: {
                FavoriteRepositoryImpl repository = this;
                checkCount = f_2.of(favoriteJoinDao.getTrainingFavoriteState(favoritable.getParentId()).map(favoriteStateObj -> trainingStateToCheckCount(repository, favoriteStateObj)));
                break;
            }
            case DUEL: {
                FavoriteRepositoryImpl repository = this;
                checkCount = f_2.of(favoriteJoinDao.getDuelFavoriteState(favoritable.getParentId()).map(favoriteStateObj -> duelStateToCheckCount(repository, favoriteStateObj)));
                break;
            }
            default:
                checkCount = f_2.p(new IllegalArgumentException("Unknown favorite type"));
                break;
        }
        return checkCount;
    }

    @Override
    public j_2<List<FavoriteItem>> observeFavorites() {
        FavoriteRepositoryImpl repository = this;
        // Decodes the rows emitted by favoriteDao.getFavorites into FavoriteItem lists through
        // convertNotSentOutputs.
        j_2<List<FavoriteItem>> map = favoriteDao.getFavorites().s(outputs -> convertNotSentOutputs(repository, outputs));
        return map;
    }

    @Override
    public b_2 addFavorite(FavoriteItem item) {
        FavoriteRepositoryImpl repository = this;
        b_2 fromRunnable = b_2.u(() -> {
            insertFavorite(repository, item);
        });
        return fromRunnable;
    }

    @Override
    public t_2<List<FavoriteItem>> getFavorites() {
        // One createdAtDesc filter is serialized once and sent unchanged to all three list
        // endpoints.
        String filter = gson.toJson(SortFilter.Companion.createdAtDesc());
        FavoriteRepositoryImpl repository = this;
        // The duel, training and post requests are passed to t_2.w in that order. Each
        // ResponseFavorites is expanded into FavoriteItem through mapFavoritesResponse, and a1
        // gathers the items into one list.
        t_2<List<FavoriteItem>> list = t_2.w(api.getFavoriteDuels(filter), api.getFavoriteTrainings(filter), api.getFavoritePosts(filter)).W().R(favorites -> mapFavoritesResponse(repository, favorites)).a1();
        return list;
    }

    @Override
    public t_2<List<CounterUpdater>> prepareCounterUpdates(List<FavoriteItem> favorites) {
        FavoriteRepositoryImpl repository = this;
        // Each item is sent through addOrRemoveFavorite. Entries without a counter are filtered
        // out, such as a response with a null id or a 404, 409 or 410 error. The rest are
        // unwrapped and collected by a1 into the returned list.
        t_2<List<CounterUpdater>> list = n_2.e0(favorites).a0(it -> addOrRemoveFavorite(repository, it)).O(counter -> isCounterPresent(counter)).p0(counter -> getCounter(counter)).a1();
        return list;
    }

    @Override
    public b_2 updateCounters(List<? extends CounterUpdater> counterUpdaters, List<FavoriteItem> favoriteItems) {
        FavoriteRepositoryImpl repository = this;
        b_2 fromRunnable = b_2.u(() -> {
            // The lists are used only when the lambda given to b_2.u runs, and they are then
            // passed to updateCountersInTransaction in its own argument order.
            updateCountersInTransaction(repository, favoriteItems, counterUpdaters);
        });
        return fromRunnable;
    }

    @Override
    public t_2<Integer> getFavoritesCount() {
        // Takes the total from the response's data; see extractFavoritesCount for the null-data
        // case.
        t_2<Integer> map = api.getFavoritesCount().u(response -> extractFavoritesCount(response));
        return map;
    }

    @Override
    public b_2 removeFavorites(List<FavoriteItem> favorites) {
        FavoriteRepositoryImpl repository = this;
        b_2 fromRunnable = b_2.u(() -> {
            // Hands the list to storeFavorites, which writes it with favoriteDao.insertAll.
            runStoreFavorites(repository, favorites);
        });
        return fromRunnable;
    }

    @Override
    public j_2<List<FavoriteItem>> observeAllFavorites() {
        FavoriteRepositoryImpl repository = this;
        // Reads the rows from favoriteDao.getPendingFavorites and decodes them through
        // convertAddedFavoriteOutputs, which uses the same decodeAll as observeFavorites.
        j_2<List<FavoriteItem>> map = favoriteDao.getPendingFavorites().s(outputs -> convertAddedFavoriteOutputs(repository, outputs));
        return map;
    }
}
