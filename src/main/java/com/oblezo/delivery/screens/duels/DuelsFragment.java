/*
 * Runs the duels feed screen. onCreate builds a data observer that smooth-scrolls to the top when
 * items are inserted at position 0. initViews wires a RecyclerView of duel cards to the view
 * model's paged list, the empty-state flag, pull-to-refresh and the loading state, and feeds the
 * two header counters from the stats repository. Share links from the view model go to the hosting
 * navigation activity, and card events from the list arrive through the
 * FeedCallbacks.EventListener methods, most of which forward to the view model. Each stream is
 * registered with addSubscription, and the data observer registered in initViews is removed in
 * onDestroyView.
 */
package com.oblezo.delivery.screens.duels;

import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import app.cards.FeedCallbacks;
import y0.g_2;
import app.content.FeedItemType;
import app.data.DeepLinkResolver;
import app.engagement.AnalyticsTracker;
import app.engagement.DuelGameRepository;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import likes.LikeInteractor;
import app.layout.ColumnLayoutManager;
import app.reports.ReportSync;
import app.ui.helpers.SeenKeyStore;
import app.ui.helpers.ViewInsetsKt;
import ei.b_2;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.google.common.base.Preconditions;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.DuelsStats;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.oblezo.bmwstart.R;

public class DuelsFragment extends BaseFragment implements FeedCallbacks.EventListener {

    /**
     * Selected card ids, shared with DuelCardsAdapterDelegate, which receives this same instance;
     * toggleSelection adds or removes ids here, so the fragment and the delegate work on one
     * state.
     */
    final private SeenKeyStore selection = new SeenKeyStore();

    /**
     * These fields are filled by the app component's inject call in the constructor, not by
     * arguments.
     */
    FavoriteRepository duelsRepository;
    DeepLinkResolver preferences;
    LikeInteractor feedRepository;
    ReportSync eventTracker;
    ForwardingStudyStore analytics;
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker dataRepository;
    DuelGameRepository statsRepository;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ivDuelsActive)
    AppCompatImageView ivDuelsActive;
    @BindView(R.id.ivDuelsStats)
    AppCompatImageView ivDuelsStats;
    @BindView(R.id.rvDuels)
    RecyclerView rvDuels;
    @BindView(R.id.tvTotalDuelsActiveCount)
    TextView tvActiveCount;
    @BindView(R.id.tvTotalDuelsStatsCount)
    TextView tvStatsCount;
    @BindView(R.id.empty_view)
    View emptyView;


    private LinearLayoutManager layoutManager;
    /**
     * Built in onCreate and registered on the adapter in initViews; it must stay the same instance
     * so that onDestroyView can unregister it.
     */
    private RecyclerView.AdapterDataObserver scrollListener;
    private DuelCardListAdapter adapter;
    private DuelsFragmentViewModel viewModel;

    /**
     * Injection runs here, before any lifecycle callback, so the injected fields are set by the
     * time initViews checks them.
     */
    public DuelsFragment() {
        super(R.layout.al_fragment_duels_main);
        SkillcupApp.getAppComponent().inject(this);
    }

    private void showDuelsState(g_2<DuelCard> itemList) {
        adapter.submitList(itemList);
    }

    private void setEmptyViewVisible(Boolean isVisible) {
        ViewInsetsKt.setVisibleOrGone(emptyView, isVisible);
    }

    private void onActiveIconClicked(Object click) {
        analytics.showActiveDuels();
    }

    private void onStatsIconClicked(Object click) {
        analytics.showDuelsStats();
    }


    private void showStatsCount(DuelsStats stats) {
        tvStatsCount.setText(String.valueOf(stats.getGamesCount()));
    }

    private void showActiveCount(Integer count) {
        tvActiveCount.setText(String.valueOf(count));
    }


    private void refreshDuels() {
        viewModel.refresh();
    }


    public static DuelsFragment newInstance() {
        return new DuelsFragment();
    }

    private void openSearch() {
        // Fails fast with a NullPointerException if injection left analytics unset; otherwise it
        // sends FeedItemType.DUEL with a null label.
        Preconditions.checkNotNull(analytics);
        analytics.sendLabeledSource(FeedItemType.DUEL, null);
    }

    @Override
    public void toggleSelection(String id) {
        // Flips membership, so calling twice with the same id leaves the set as it was.
        if (selection.contains(id)) selection.remove(id);
        else selection.add(id);
    }

    @Override
    public void initViews() {
        // Fails fast with a NullPointerException if injection left any of these unset.
        Preconditions.checkNotNull(analytics);
        Preconditions.checkNotNull(statsRepository);
        Preconditions.checkNotNull(dataRepository);

        setHasOptionsMenu(true);

        // Scoped to this fragment through viewModelFactory, so later lookups return the same
        // instance while the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DuelsFragmentViewModel.class);
        viewModel.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Duels"));
        viewModel.trackEvent("Open Section Screen", Pair.create("Open Section Screen - Name", "Duels"));
        setActionBarTitleRes(R.string.duels_title, false);

        // A single DuelCardsAdapterDelegate is added, built with this fragment as the
        // EventListener and with the shared selection set.
        b_2<List<DuelCard>> adapterDelegateManager = new b_2<>();
        adapterDelegateManager.c(new DuelCardsAdapterDelegate(this, selection));

        adapter = new DuelCardListAdapter(adapterDelegateManager);
        rvDuels.setAdapter(adapter);
        // Replaces the manager created in onCreate. scrollListener reads the layoutManager field
        // only when it fires, so its smooth scroll runs on this manager, the one attached to
        // rvDuels.
        layoutManager = new LinearLayoutManager(getContext());
        rvDuels.setLayoutManager(layoutManager);

        // scrollListener is created in onCreate, so onCreate has to run before this line.
        adapter.registerAdapterDataObserver(scrollListener);

        // Each paged list the view model emits is handed to the adapter by showDuelsState.
        addSubscription(viewModel.pagedList()
                .P(hl.a_2.c())
                .D(lk.a_2.a())
                .K(this::showDuelsState)
        );

        // The refresh is requested only after the paged-list subscription is in place.
        viewModel.refresh();

        // The adapter's empty flag shows or hides emptyView.
        addSubscription(adapter.observeEmpty()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::setEmptyViewVisible)
        );

        // Values emitted for the two header icons run onActiveIconClicked and onStatsIconClicked,
        // which call analytics.showActiveDuels and analytics.showDuelsStats.
        addSubscription(ii.a_2.a(ivDuelsActive)
                .H0(this::onActiveIconClicked)
        );
        addSubscription(ii.a_2.a(ivDuelsStats)
                .H0(this::onStatsIconClicked)
        );

        // The stats counter shows getGamesCount from each DuelsStats as text; for example, 12
        // games becomes "12".
        addSubscription(statsRepository.statsStream()
                .i(1, TimeUnit.SECONDS)
                .P(hl.a_2.c())
                .D(lk.a_2.a())
                .K(this::showStatsCount)
        );
        addSubscription(statsRepository.countInProgressGames()
                .P(hl.a_2.c())
                .D(lk.a_2.a())
                .K(this::showActiveCount)
        );

        // The loading flag drives the refresh spinner, and a pull gesture calls refreshDuels,
        // which asks the view model to refresh again.
        addSubscription(viewModel.getNetworkState().getLoading()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(swipeRefreshLayout::setRefreshing)
        );
        swipeRefreshLayout.setOnRefreshListener(this::refreshDuels);

        // Share messages carry a link for showShareMessage, and share results go to showReason.
        addSubscription(viewModel.observeShareMessage()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::showShareMessage)
        );
        addSubscription(viewModel.observeShareResults()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::showReason));

            // The view model becomes a lifecycle observer of this fragment and receives its
            // lifecycle events.
            getLifecycle().addObserver(viewModel);
    }

    private void showShareMessage(String link) {
        // The link is shared only when the host is a BaseNavigationActivity; with any other host
        // it is dropped without notice.
        if (getActivity() instanceof BaseNavigationActivity) {
            ((BaseNavigationActivity) getActivity()).shareText(link);
        }
    }

    @Override
    public void likeItem(ILikable likable) {
        viewModel.likeItem(likable);
    }


    @Override
    public void openBasicCard(String itemId, String title, String imageUrl, BasicCard basicCard) {
        // Only basicCard is passed on; itemId, title and imageUrl are ignored.
        viewModel.openBasicCard(basicCard);
    }

    @Override
    public void shareContent(String title, IShareable.Type type, String id) {
        viewModel.shareContent(title, type, id);
    }


    @Override
    public void addToFavorites(IFavoritable favoritable) {
        viewModel.addToFavorites(favoritable);
    }

    @Override
    public void onTrainingItemClick(String id, TrainingItem item) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This manager is replaced in initViews. The observer below reads the field's current
        // value each time it fires.
        layoutManager = new LinearLayoutManager(getActivity());
        scrollListener = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int position, int numItems) {
                // Only inserts at the top trigger a scroll. For example, a refreshed first page
                // inserted at position 0 scrolls smoothly to item 0, while a page appended at
                // position 20 does not. ColumnLayoutManager is passed to startSmoothScroll as the
                // scroller, with target position 0.
                if (position == 0)
                    layoutManager.startSmoothScroll(new ColumnLayoutManager(getActivity(), position));
            }
        };
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items that other menus added, leaving only the search item.
        if (menu != null) menu.clear();
        inflater.inflate(R.menu.search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The search item opens search and consumes the event; other items fall through to the
        // base class.
        if (itemId == R.id.search_item) {
            openSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openTagSearch(FeedItemType type, String tag) {
        // Only the tag is forwarded; the feed type argument is not used.
        viewModel.openTagSearch(tag);
    }

    @Override
    public void openDeepLink(String uri) {
        // A null uri is ignored; otherwise the resolver activity is started from the host, which
        // requireActivity demands be attached.
        if (uri != null) {
            DeepLinkResolverActivity.Companion.start(requireActivity(), uri, null);
        }
    }

    @Override
    public void onDestroyView() {
        // adapter stays null if initViews never ran, so the observer is unregistered only when an
        // adapter exists.
        if (adapter != null) adapter.unregisterAdapterDataObserver(scrollListener);
        super.onDestroyView();
    }

    @Override
    public void openDuelCard(DuelCard duelCard) {
        // Duel cards are opened with the DUEL navigation section.
        viewModel.openDuelCard(duelCard, BaseNavigationActivity.NavigationSection.DUEL);
    }
}
