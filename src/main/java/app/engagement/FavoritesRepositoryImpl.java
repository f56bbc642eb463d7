/*
 * Implements the favourites repository on top of a favourites API object. It adds and removes
 * favourites, logs additions to analytics, attaches the user's first name to paged favourite
 * lists, and synchronises local state. syncFavorites chains syncAllCounters, which reconciles
 * counters for observed favourites and then removes those getFavorites returns, with a step that
 * takes every observed favourite, groups entity guids by type, loads posts, duels and training
 * progress, and saves them into the feed, duel and training repositories. Adding and removing both
 * pass resultMapper::refresh as a follow-up step.
 */
package app.engagement;

import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.CounterUpdater;
import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.FavoriteItem;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.progress.TrainingProgressItem;

import app.analytics.AmplitudeClient;
import app.attachments.UserAttachments;
import app.events.DeliveryPresenter;
import app.feed2.FeedDataSource;
import app.prefs.KeyValueStore;
import app.tracking.AmplitudeEvent;
import app.training.TrainingRepository;

import ik.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ll.k_2;
import ll.o_2;

import app.duel.data.DuelRepository;

import mk.c_2;

import ml.c0_2;

import ok.j_2;

public class FavoritesRepositoryImpl implements FavoriteRepository {

    /**
     * Every public method reaches this object, directly or through addFavorite and removeFavorite.
     */
    private final app.favorite.FavoriteRepository favoritesApi;
    private final DuelRepository progressRepository;
    private final FeedDataSource cardRepository;
    private final TrainingRepository trainingRepository;
    private final DeliveryPresenter resultMapper;
    private final FeedRepository postsSource;
    private final DuelGameRepository duelsSource;
    private final TrainingLoader trainingsSource;
    private final KeyValueStore accountProvider;
    private final AmplitudeClient analytics;

    public FavoritesRepositoryImpl(app.favorite.FavoriteRepository favoritesApi,
                                   FeedDataSource cardRepository,
                                   DuelRepository progressRepository,
                                   TrainingRepository trainingRepository,
                                   DeliveryPresenter resultMapper,
                                   FeedRepository postsSource,
                                   DuelGameRepository duelsSource,
                                   TrainingLoader trainingsSource,
                                   KeyValueStore accountProvider,
                                   AmplitudeClient analytics) {
        this.favoritesApi = favoritesApi;
        this.progressRepository = progressRepository;
        this.cardRepository = cardRepository;
        this.trainingRepository = trainingRepository;
        this.resultMapper = resultMapper;
        this.postsSource = postsSource;
        this.duelsSource = duelsSource;
        this.trainingsSource = trainingsSource;
        this.accountProvider = accountProvider;
        this.analytics = analytics;
    }

    /**
     * decorateFavorites, a list-to-list function, is passed as the list transform to the factory
     * that favoritesPagingSource returns.
     */
    @Override
    public y0.d_2.b_2<Integer, FavoriteDataItem> getFavoritesFactory() {
        return favoritesApi.favoritesPagingSource().c(this::decorateFavorites);
    }

    /**
     * Reads the first name from accountProvider once per item inside the loop. It attaches the
     * name to whichever of the duel card, training and feed item are non-null, and one item may
     * have several. An empty list skips the lookup entirely. The method returns the very list it
     * received, not a copy, and the feed item is wrapped in a one-element list because
     * attachToFeedItems takes a list.
     */
    private List decorateFavorites(List<FavoriteDataItem> favorites) {
        for (FavoriteDataItem item : favorites) {
            String userName = UserNameKt.getUserFirstName(accountProvider);
            if (item.getDuelCardItem() != null) UserAttachments.attachToDuelCard(item.getDuelCardItem(), userName);
            if (item.getTrainingItem() != null) UserAttachments.attachToTraining(item.getTrainingItem(), userName);
            if (item.getFeedDataItem() != null) UserAttachments.attachToFeedItems(Collections.singletonList(item.getFeedDataItem()), userName);
        }
        return favorites;
    }

    @Override
    public ik.b_2 syncFavorites() {
        // An empty list is given to d next to getFavoriteItems' result. For an empty list,
        // splitFavoritesByType returns ik.b_2.g() without calling any of the three sources.
        return syncAllCounters()
                .c(getFavoriteItems().d(Collections.emptyList()).l(favoriteItemsMapper()));
    }

    @Override
    public t_2<Integer> getFavoritesCount() {
        return favoritesApi.getFavoritesCount();
    }

    @Override
    public ik.b_2 addFavorite(IFavoritable item) {
        // The FavoriteItem has a null first field, the parent id, true in third position, the
        // item's type, false, the child id, and the current time in milliseconds.
        // logAddToFavorites is attached through p and resultMapper::refresh through m.
        return favoritesApi
                .addFavorite(new FavoriteItem(null, item.getParentId(), true, item.getFavoriteType(), false,
                        item.getChildId(), System.currentTimeMillis()))
                .p(disposable -> logAddToFavorites(item, disposable))
                .m(resultMapper::refresh);
    }

    /**
     * Sends one Amplitude event named "Add to Favorites" with a single property holding the label
     * from favoriteTypeLabel.
     */
    private void logAddToFavorites(IFavoritable item, c_2 disposable) {
        String type = favoriteTypeLabel(item);
        analytics.track(new AmplitudeEvent("Add to Favorites", c0_2.b(new k_2<>("Add to Favorites - Type", type))));
    }

    /**
     * Maps POST to "Card", TRAINING to "Training" and DUEL to "Duel". A null item, or any other
     * type, falls through to "Unknown".
     */
    private String favoriteTypeLabel(IFavoritable item) {
        if( item != null ) {
            switch (item.getFavoriteType()) {
                case POST:
                    return "Card";
                case TRAINING:
                    return "Training";
                case DUEL:
                    return "Duel";
            }
        }
        return "Unknown";
    }

    @Override
    public ik.b_2 removeFavorite(IFavoritable item) {
        // Removal goes through the same favoritesApi.addFavorite call as adding. Only the third
        // FavoriteItem argument (false instead of true) and the timestamp (0L instead of the
        // clock) differ, and no analytics event is sent.
        return favoritesApi
                .addFavorite(new FavoriteItem(null, item.getParentId(), false, item.getFavoriteType(), false,
                        item.getChildId(), 0L))
                .m(resultMapper::refresh);
    }

    @Override
    public ik.f_2<CheckCount> checkFavorite(IFavoritable item) {
        // Passes the item straight to the API's check-count observation and applies I() to the
        // result; no mapping happens here.
        return favoritesApi.observeCheckCount(item).I();
    }

    /**
     * Chooses by the item's current flag: an item that is not yet a favourite goes to addFavorite,
     * and one that is goes to removeFavorite. The chosen chain gets hl.a_2.c() through D and ends
     * with z() here. The method is void, so no caller receives the chain.
     */
    @Override
    public void toggleFavorite(IFavoritable item) {
        (!item.isFavorite()
                ? addFavorite(item)
                : removeFavorite(item)
        ).D(hl.a_2.c()).z();
    }

    @Override
    public ik.b_2 syncPendingFavorites() {
        // isNotEmpty is the predicate given to j, and it returns false for an empty list.
        // reconcileFavorites receives the list that observeFavorites emits.
        return favoritesApi
                .observeFavorites()
                .j(FavoritesRepositoryImpl::isNotEmpty)
                .l(this::reconcileFavorites);
    }

    /**
     * Asks the API to prepare counter updates for the favourites, then passes both the updates and
     * the original favourites on. The lambda captures the favourites list because the second step
     * needs it again.
     */
    private ik.d_2 reconcileFavorites(List<FavoriteItem> favorites) {
        return favoritesApi
                .prepareCounterUpdates(favorites)
                .o(counterUpdaters -> reconcileCounters(favorites, counterUpdaters));
    }

    /**
     * Reorders the arguments, because applyCounterUpdates, like favoritesApi.updateCounters, takes
     * the updaters first and the items second.
     */
    private ik.d_2 reconcileCounters(List<FavoriteItem> favorites,  List<CounterUpdater> counterUpdaters) {
        return applyCounterUpdates(counterUpdaters, favorites);
    }

    private static boolean isNotEmpty(List<FavoriteItem> items) {
        return !items.isEmpty();
    }


    /**
     * Reconciliation from syncPendingFavorites comes first in this chain, and loadPendingItems is
     * chained after it.
     */
    private ik.b_2 syncAllCounters() {
        return syncPendingFavorites()
                .c(loadPendingItems());

    }

    private ik.b_2 applyCounterUpdates(List<CounterUpdater> updaters, List<FavoriteItem> items) {
        return favoritesApi.updateCounters(updaters, items);
    }

    private j_2<List<FavoriteItem>, ik.b_2> favoriteItemsMapper() {
        return this::splitFavoritesByType;
    }

    /**
     * Passes whatever getFavorites yields to favoritesApi.removeFavorites, so exactly those
     * favourites are the ones removed.
     */
    private ik.b_2 loadPendingItems() {
        return favoritesApi
                .getFavorites()
                .o(favoritesApi::removeFavorites);
    }

    /**
     * Each favourite's entity guid goes to at most one list, since its type equals only one
     * constant; types other than POST, TRAINING and DUEL are dropped. Example: [POST a, DUEL b,
     * POST c] gives posts [a, c], duels [b] and trainings []. The empty trainings list is still
     * passed to loadProgressItem.
     */
    private ik.b_2 splitFavoritesByType(List<FavoriteItem> favorites) {
        if (favorites.isEmpty()) {
            return ik.b_2.g();
        }

        List<String> posts = new ArrayList<>();
        List<String> duels= new ArrayList<>();
        List<String> trainings = new ArrayList<>();

        for (FavoriteItem favorite : favorites) {
            if (favorite.getType().equals(IFavoritable.Type.POST)) {
                posts.add(favorite.getEntityGuid());
            }
            if (favorite.getType().equals(IFavoritable.Type.TRAINING)) {
                trainings.add(favorite.getEntityGuid());
            }
            if (favorite.getType().equals(IFavoritable.Type.DUEL)) {
                duels.add(favorite.getEntityGuid());
            }
        }
        // Load posts, duels and training progress together, then store all three
        return t_2.K(
                        postsSource.loadFeedsByGuids(posts),
                        duelsSource.fetchCardsByIds(duels),
                        trainingsSource.loadProgressItem(trainings),
                        o_2::new
                ).
                o(this::saveFetchedDataAsync);
    }

    /**
     * Wraps saveFetchedData in a lambda for ik.b_2.u instead of calling it directly.
     */
    private ik.d_2 saveFetchedDataAsync(o_2 fetchedData) {
        return ik.b_2.u(() -> saveFetchedData(fetchedData));
    }

    /**
     * Casts each accessor to what its save call takes: d() to the feed card list, e() to the duel
     * card list, and f() to TrainingProgressItem, whose trainings and progress go to
     * attachProgress together. The saves run in that order: feed cards, then duel cards with false
     * as the second argument, then training progress.
     */
    private void saveFetchedData(o_2 fetchedData) {
        cardRepository.saveFeedCards((List) fetchedData.d());
        progressRepository.updateCards((List) fetchedData.e(), false);
        trainingRepository.attachProgress(((TrainingProgressItem) fetchedData.f()).getTrainings(),
                ((TrainingProgressItem) fetchedData.f()).getProgress());
    }

    /**
     * Returns favoritesApi.observeAllFavorites() unchanged; syncFavorites uses it as the input
     * that reaches splitFavoritesByType.
     */
    public ik.j_2<List<FavoriteItem>> getFavoriteItems() {
        return favoritesApi.observeAllFavorites();
    }
}
