/*
 * Shows the user's favorites as a paged list. initViews builds a FeedListAdapterBase from per-type
 * favorite delegates and connects pull-to-refresh. It subscribes to a PagedList built over the
 * repository's data-source factory, then starts a refresh. refresh only drives the spinner and
 * shows errors, so updated rows reach the screen through the paged subscription. Opening a card,
 * duel or training goes to ForwardingStudyStore with the FAVORITES section, and the star goes to
 * the repository. One SeenKeyStore is shared by onSeenToggled, bindRow and the delegates.
 */
package com.oblezo.delivery.screens.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.widgets.EmptyView;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.delivery.screens.feed.PinnedFeedViewModel;
import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

import javax.inject.Inject;

import app.cards.CardRowDelegate;
import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;
import app.cards.FeedListAdapterBase;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.favorites.delegate.AudioFavoriteDelegate;
import app.favorites.delegate.BasicPostFavoriteDelegate;
import app.favorites.delegate.CaseFavoriteDelegate;
import app.favorites.delegate.DuelFavoriteDelegate;
import app.favorites.delegate.ExamFavoriteDelegate;
import app.favorites.delegate.LongreadFavoriteDelegate;
import app.favorites.delegate.OpenQuestionFavoriteDelegate;
import app.favorites.delegate.PhotoFavoriteDelegate;
import app.favorites.delegate.PhotomarksFavoriteDelegate;
import app.favorites.delegate.ScormFavoriteDelegate;
import app.feed.cards.InvalidTrainingViewHolder;
import app.feed.cards.TrainingCardViewHolder;
import app.ui.helpers.SeenKeyStore;
import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ru.oblezo.bmwstart.R;

/**
 * The user's favorites (posts, duels, trainings), opened from the profile: a paged list from the local store,
 * refreshed from the backend on open and on pull; a tap opens the item, the star removes it from the favorites.
 */
public class FavoritesFragment extends BaseFragment implements FeedCallbacks.EventListener,
        FeedCallbacks.AudioCardActions, FeedCallbacks.CardActionListener {

    /**
     * Pages of 10 items, with the next page requested once a bound row is within 5 of the loaded
     * end. With 10 loaded, that is from index 5 onwards. The initial load hint is left at the
     * library default of three pages (30). Placeholders are off, so the list size counts only
     * loaded items.
     */
    private static final PagedList.Config PAGING_CONFIG = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setPrefetchDistance(5)
            .build();

    @Inject
    public FavoriteRepository favoriteRepository;
    @Inject
    public ForwardingStudyStore studyStore;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * One instance is passed to every delegate and read in bindRow, so a guid toggled in
     * onSeenToggled shows the same in every row type.
     */
    private final SeenKeyStore selection = new SeenKeyStore();
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private EmptyView emptyView;
    private FeedListAdapterBase<FavoriteDataItem> adapter;

    public FavoritesFragment() {
        super();
        SkillcupApp.getAppComponent().injectFavoritesFragment(this);
    }

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.al_fragment_favorites, container, false);
        recyclerView = root.findViewById(R.id.recycler_view_favorites);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        emptyView = root.findViewById(R.id.empty_view);
        super.onCreateView(inflater, container, savedInstanceState);
        return root;
    }

    @Override
    public void initViews() {
        setActionBarTitleRes(R.string.sc_profile_favorites, true);
        emptyView.setTitleRes(R.string.sc_empty_favorites);

        // postCard and bindRow are handed to CardRowDelegate.addRows as functions; the BasicPost,
        // Training and Missing delegates are added to the result afterwards. PinnedFeedViewModel
        // is taken in fragment scope.
        adapter = new FeedListAdapterBase<>(CardRowDelegate.addRows(new ei.b_2<List<FavoriteDataItem>>()
                .c(new AudioFavoriteDelegate(this, this, selection))
                .c(new CaseFavoriteDelegate(this, selection))
                .c(new DuelFavoriteDelegate(this, selection))
                .c(new ExamFavoriteDelegate(this, selection))
                .c(new LongreadFavoriteDelegate(this, selection))
                .c(new OpenQuestionFavoriteDelegate(this, this, selection))
                .c(new PhotoFavoriteDelegate(this, selection))
                .c(new PhotomarksFavoriteDelegate(this, selection))
                .c(new ScormFavoriteDelegate(this, selection)), this,
                new ViewModelProvider(this, viewModelFactory).get(PinnedFeedViewModel.class), this::postCard, this::bindRow)
                .c(new BasicPostFavoriteDelegate())
                .c(new TrainingFavoriteDelegate(this, selection))
                .c(new MissingFavoriteDelegate()),
                new androidx.recyclerview.widget.j_2.f_2<FavoriteDataItem>() {
                    // a compares whole items; b compares only the favorite each item wraps. Two
                    // items for the same favorite whose content changed pass b but fail a.
                    @Override
                    public boolean a(FavoriteDataItem oldItem, FavoriteDataItem newItem) {
                        return oldItem.equals(newItem);
                    }

                    @Override
                    public boolean b(FavoriteDataItem oldItem, FavoriteDataItem newItem) {
                        return oldItem.getFavoriteItem().equals(newItem.getFavoriteItem());
                    }
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this::refresh);

        // Rows come from the repository's local paging factory. LATEST keeps only the newest list
        // when the main thread falls behind.
        addSubscription(new RxPagedListBuilder<>(favoriteRepository.getFavoritesFactory(), PAGING_CONFIG)
                .buildFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFavorites));
        // Called after the subscription is made, so the spinner and the sync start once the list
        // is already being observed.
        refresh();
    }

    private BasicCard postCard(FavoriteDataItem favorite) {
        // Only a POST favorite that carries a feed item yields a card. A POST without one, or any
        // TRAINING favorite, yields null.
        return favorite.getFavoriteItem().getType() == IFavoritable.Type.POST && favorite.getFeedDataItem() != null
                ? favorite.getFeedDataItem().getBasicCard() : null;
    }

    private void bindRow(CardViewHolder row, FavoriteDataItem favorite, List<Object> payloads) {
        FeedDataItem post = favorite.getFeedDataItem();
        // The seen flag for the row is looked up by the post's card guid in the shared selection.
        row.bindFeedItemFully(post, selection.contains(post.getCardGuid()));
    }

    private void refresh() {
        // The spinner is turned on before the sync; both success and error turn it off, and an
        // error also shows its message as a toast.
        swipeRefresh.setRefreshing(true);
        addSubscription(favoriteRepository.syncFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> swipeRefresh.setRefreshing(false), error -> {
                    swipeRefresh.setRefreshing(false);
                    showToast(error.getMessage());
                }));
    }

    private void showFavorites(PagedList<FavoriteDataItem> favorites) {
        // The empty view follows the submitted list; with placeholders off, isEmpty means no item
        // has been loaded.
        adapter.submitList(favorites);
        emptyView.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The adapter field outlives the view, so detaching it first lets the RecyclerView release
        // its holders.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onCardClicked(String taskId, String trainingId, String postId, BasicCard card) {
        // A null card opens nothing.
        if (card != null) {
            studyStore.openCard(taskId, trainingId, postId, card, BaseNavigationActivity.NavigationSection.FAVORITES);
        }
    }

    @Override
    public void onCardViewed(String taskId, String trainingId, String postId, BasicCard card) {
        // Viewing a card is handled the same as clicking it: the card is opened.
        onCardClicked(taskId, trainingId, postId, card);
    }

    @Override
    public void openDuelCard(DuelCard card) {
        studyStore.openDuelCard(card, BaseNavigationActivity.NavigationSection.FAVORITES);
    }

    @Override
    public void onTrainingItemClick(String taskId, TrainingItem item) {
        studyStore.openTrainingItem(taskId, item);
    }

    @Override
    public void onFavorite(IFavoritable favoritable) {
        // Only the repository call is made here; the list itself is not edited in this method.
        favoriteRepository.toggleFavorite(favoritable);
    }

    @Override
    public void onSeenToggled(String guid) {
        // Flips membership: a guid toggled once is added, toggled again is removed.
        if (selection.contains(guid)) {
            selection.remove(guid);
        } else {
            selection.add(guid);
        }
    }

    @Override
    public void onLinkClicked(String url) {
        // A null link is ignored; the resolver is started with null as its third argument.
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(requireActivity(), url, null);
        }
    }

    /** Favorite trainings: the training's card. */
    private static final class TrainingFavoriteDelegate extends FeedCallbacks<List<FavoriteDataItem>> {

        /**
         * This is the same SeenKeyStore instance the fragment passes in as selection.
         */
        private final SeenKeyStore tracker;

        TrainingFavoriteDelegate(EventListener eventListener, SeenKeyStore tracker) {
            super(eventListener);
            this.tracker = tracker;
        }

        @Override
        protected boolean isForViewType(@NonNull List<FavoriteDataItem> items, int position) {
            // Matches only TRAINING favorites that carry a training item, so onBindViewHolder can
            // read the training without a null check.
            FavoriteDataItem item = items.get(position);
            return item.getFavoriteItem().getType() == IFavoritable.Type.TRAINING && item.getTrainingItem() != null;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            return TrainingCardViewHolder.FACTORY.create(parent, eventListener);
        }

        @Override
        protected void onBindViewHolder(@NonNull List<FavoriteDataItem> items, int position,
                                        @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            // The seen flag for the card is looked up by the training's guid.
            TrainingItem training = items.get(position).getTrainingItem();
            ((TrainingCardViewHolder) holder).bind(training, payloads, tracker.contains(training.getGuid()));
        }
    }

    /** Favorites whose content is not stored (yet): a placeholder. */
    private static final class MissingFavoriteDelegate extends ei.a_2<List<FavoriteDataItem>> {

        @Override
        protected boolean a(List<FavoriteDataItem> items, int position) {
            // Returns true for every position, so this delegate accepts any item, including ones
            // no other delegate here matches.
            return true;
        }

        @Override
        protected RecyclerView.ViewHolder c(ViewGroup parent) {
            return InvalidTrainingViewHolder.factory.create(parent);
        }

        /**
         * Binds nothing, so every item handled here shows the same placeholder.
         */
        @Override
        protected void b(List<FavoriteDataItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        }
    }
}
