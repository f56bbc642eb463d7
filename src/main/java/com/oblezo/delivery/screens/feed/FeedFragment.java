/*
 * Shows the main feed: a paged card list plus a strip of pinned cards with a show-all footer, both
 * fed by an activity-scoped FeedViewModel. Injection in the constructor and the view-model lookup
 * in onAttach must come before onCreate, which builds the pinned adapters, and before
 * onViewCreated, which builds the main list and subscribes to the view model's streams. Card
 * delegates call back into the fragment through the FeedCallbacks interfaces, and those calls
 * mostly go on to the view model for tracking and state or to the navigator for screen changes. A
 * selection key set is shared by the delegates and emptied on each refresh.
 */
package com.oblezo.delivery.screens.feed;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.f0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FeedBinding;
import app.cards.FeedCallbacks;
import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.training.TrainingItem;
import app.content.FeedItemType;
import app.engagement.ForwardingStudyStore;
import app.events.AudioStateEvent;
import app.feed.AudioCardDelegate;
import app.feed.BasicCardDelegate;
import app.feed.CaseCardDelegate;
import app.feed.DefaultFeedItemAdapter;
import app.feed.DuelItemDelegate;
import app.feed.ExamCardDelegate;
import app.feed.FeedItemAdapter;
import app.feed.LoadingCardDelegate;
import app.feed.LongreadCardDelegate;
import app.feed.MissingCardDelegate;
import app.feed.OpenQuestionCardDelegate;
import app.feed.PhotoCardDelegate;
import app.feed.PhotomarksCardDelegate;
import app.feed.PinnedShowAllAdapter;
import app.feed.ScormCardDelegate;
import app.feed.SurveyCardDelegate;
import app.feed.TestCardDelegate;
import app.feed.TimelineCardDelegate;
import app.feed.TopicItemDelegate;
import app.ui.helpers.SeenKeyStore;
import ik.n_2;
import app.layout.ColumnLayoutManager;
import ll.t_2;
import app.feed.pinned.PinnedFeedFragment;
import ru.oblezo.bmwstart.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeedFragment extends BaseFragment implements FeedCallbacks.EventListener, FeedCallbacks.UserInputCardCallback, FeedCallbacks.AudioCardActions, FeedCallbacks.CardMenuListener {

    /**
     * Package-private so FeedFragmentAccessors in the same package can assign it; it must be set
     * before onAttach, which passes it to ViewModelProvider.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Package-private for FeedFragmentAccessors; it supplies navigation, tab reselections and
     * section streams, and must be set before onViewCreated.
     */
    ForwardingStudyStore navigator;

    private FeedItemAdapter feedAdapter;
    private FeedViewModel viewModel;
    private FeedBinding binding;
    private DefaultFeedItemAdapter headerAdapter;
    private PinnedShowAllAdapter footerAdapter;
    private ConcatAdapter concatAdapter;
    /**
     * Keys toggled from card delegates; it lives as long as the fragment, so it survives view
     * recreation and is emptied only by refreshFeed.
     */
    private final SeenKeyStore selection = new SeenKeyStore();
    /**
     * Kept in a field only so onDestroyView can unregister the observer that captured this view's
     * layout manager.
     */
    private RecyclerView.AdapterDataObserver adapterScrollListener;

    public FeedFragment() {
        // Injection runs in the constructor so viewModelFactory and navigator are set before any
        // lifecycle callback reads them.
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public void onTrainingItemClick(String s, TrainingItem trainingItem) {

    }

    @Override
    public void onAudioCardProgress(String source, String section, String id, AudioCard card, long progress) {
        // Source and section are not passed on; only card, id and progress reach onAudioSeeked.
        onAudioSeeked(card, id, null, null, progress);
    }

    /**
     * Wraps openTopicScreen with a Kotlin Unit result for use as the show-all callback of
     * PinnedShowAllAdapter.
     */
    private kotlin.Unit openTopicScreenFromDelegate() {
        openTopicScreen();
        return kotlin.Unit.INSTANCE;
    }


    /**
     * Serves as the CardNavigationCallback of the pinned strip's BasicCardDelegate, tracking the
     * open just as onCardTapped does for the main feed.
     */
    private void emitCardEvent(String source, String section, String id, BasicCard card) {
        viewModel.trackFeedOpened(source, section, id, card);
    }

    @Override
    public void onCardDetails(String source, String section, String id, BasicCard card) {
        // Expects an AudioCard: the cast throws ClassCastException for any other BasicCard.
        onAudioStarted((AudioCard) card, id, section, source);
    }

    @Override
    public void onAudioCardPlay(String source, String section, String id, AudioCard card) {
        // Passes the arguments on in the order card, id, section, source.
        onAudioFinished(card, id, section, source);
    }

    @Override
    public n_2<AudioStateEvent> loadSection(int id) {
        return navigator.observeSection(id);
    }

    @Override
    public void onCardProgress(String source, String section, String id, String questionType, int questionId) {
        viewModel.trackCardProgress(source, section, id, questionType, questionId);
    }

    public static FeedFragment newInstance() {
        return new FeedFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Scoped to the activity, so the same FeedViewModel instance is shared with other
        // fragments of that activity and outlives recreation of this fragment.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(FeedViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yf.l_2.k(viewModel);
        FeedCallbacks.CardNavigationCallback callback = this::emitCardEvent;
        ei.b_2<List<FeedDataItem>> delegatesManager = new ei.b_2<>();
        delegatesManager.c(new MissingCardDelegate());
        delegatesManager.c(new BasicCardDelegate(callback));
        // Built in onCreate rather than with the view, so the pinned adapters and their data
        // survive onDestroyView; the pinned strip renders only missing and basic cards.
        headerAdapter = new DefaultFeedItemAdapter(delegatesManager);
        footerAdapter = new PinnedShowAllAdapter(this::openTopicScreenFromDelegate);
        // With isolated view types off, header and footer share one view type space, so equal type
        // ids from both adapters are treated as the same kind of view.
        ConcatAdapter.Config build = new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build();
        concatAdapter = new ConcatAdapter(build, headerAdapter, footerAdapter);
    }

    /**
     * Needs binding, so it may run only after onCreateView; each new view gets a fresh
     * FeedItemAdapter and fresh observers.
     */
    private void setupRecyclerViews() {
        ei.b_2<List<FeedDataItem>> delegatesManager = new ei.b_2<>();
        // Every delegate except the loading and duel ones gets the shared selection set, and the
        // survey delegate takes this fragment in three callback roles.
        delegatesManager.c(new LoadingCardDelegate())
                .c(new AudioCardDelegate(this, this, selection))
                .c(new CaseCardDelegate(this, selection))
                .c(new ExamCardDelegate(this, selection))
                .c(new LongreadCardDelegate(this, selection))
                .c(new OpenQuestionCardDelegate(this, this, selection))
                .c(new PhotoCardDelegate(this, selection))
                .c(new PhotomarksCardDelegate(this, selection))
                .c(new ScormCardDelegate(this, selection))
                .c(new SurveyCardDelegate(this, this, this, selection))
                .c(new TestCardDelegate(this, selection))
                .c(new TimelineCardDelegate(this, selection))
                .c(new TopicItemDelegate(this, selection))
                .c(new DuelItemDelegate(this));

        feedAdapter = new FeedItemAdapter(delegatesManager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        feedAdapter.registerAdapterDataObserver(adapterScrollListener = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Only an insert at position 0 smooth-scrolls back to the first card; inserts
                // further down leave the scroll position alone.
                if (positionStart == 0) {
                    layoutManager.startSmoothScroll(new ColumnLayoutManager(requireActivity(), positionStart));
                }
            }
        });
        binding.listCards.setAdapter(feedAdapter);
        binding.listCards.setLayoutManager(layoutManager);

        // The filtered-count load runs here only when hasFilters() is false, the same check
        // loadMoreIfAtEnd uses to choose between its two loads.
        if (!viewModel.hasFilters()) {
            viewModel.loadFilteredCount(viewModel.getFilters());
        }

        binding.listCards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Captured once when the listener is built, so the two-second window restarts each
            // time a new view is set up.
            private final long startTime;

            {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                loadMoreIfAtEnd(recyclerView, newState, startTime);
            }
        });

        addSubscription(feedAdapter.getLoadingState()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::setProgressVisible));

        addSubscription(viewModel.feedItems
                .P(hl.a_2.c())
                .D(lk.a_2.a())
                .K(this::showFeedItems));
    }

    // Scroll-end events within the first two seconds after the listener was attached are ignored.
    private void loadMoreIfAtEnd(RecyclerView recyclerView, int newState, long startTime) {
        // Only an idle list that cannot scroll further down counts: with the listener built at
        // 10000 ms, settling at the bottom at 11500 ms does nothing, while at 12100 ms it loads,
        // using continueLoading when hasFilters() is true.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!recyclerView.canScrollVertically(1) && System.currentTimeMillis() - startTime >= 2000) {
                if (viewModel.hasFilters()) {
                    viewModel.continueLoading();
                } else {
                    viewModel.loadFilteredCount(viewModel.getFilters());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FeedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        yf.l_2.k(viewModel);
        yf.l_2.k(navigator);
        setHasOptionsMenu(true);
        setActionBarTitleRes(R.string.feed, false);

        // Only a first creation refreshes; after a state restore the feed is not reloaded here.
        if (savedInstanceState == null) {
            refreshFeed();
        }
        setupRecyclerViews();

        viewModel.trackEvent("Loaded Screen",
                Pair.create("Loaded Screen - Title", "Feed"));
        viewModel.trackEvent("Open Section Screen",
                Pair.create("Open Section Screen - Name", "Feed"));

        // The fragment lifecycle, not the view lifecycle, is observed; adding the same observer
        // again on a later view is ignored by the lifecycle registry.
        getLifecycle().addObserver(viewModel);

        binding.swipeRefresh.setOnRefreshListener(this::refreshFeed);
        // The pinned strip reuses the ConcatAdapter from onCreate, so its content carries over
        // when the view is rebuilt.
        binding.pinnedCards.setAdapter(concatAdapter);
        binding.pinnedView.setOnClickListener(this::onOpenTopicClick);

        addSubscription(viewModel.getRefreshState()
                .t(500, TimeUnit.MILLISECONDS)
                .u0(lk.a_2.a())
                .H0(binding.swipeRefresh::setRefreshing));
        addSubscription(viewModel.getMessages()
                .u0(lk.a_2.a())
                .H0(this::showToast));
        // A tab reselection scrolls the list to the top; scrollToTopIfNeeded ignores the emitted
        // value.
        addSubscription(navigator.getTabReselections()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::scrollToTopIfNeeded));
        addSubscription(viewModel.getErrors()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::showError));
        addSubscription(viewModel.getInfoMessages()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::showInfoMessage));
        addSubscription(viewModel.getPinnedCount()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::showCount));
        addSubscription(viewModel.getPinnedLoading()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::setFooterLoading));

        // Registered for each view and removed in onDestroyView, since the observer reads
        // binding.pinnedCards.
        concatAdapter.registerAdapterDataObserver(impressionListener);
        addSubscription(viewModel.pinnedItems
                .P(hl.a_2.c())
                .D(lk.a_2.a())
                .K(this::showItems));
    }

    private void showCount(Integer count) {
        binding.count.setText(String.valueOf(count));
        // Shares pinnedContainer with showItems, so whichever of the count and item streams emits
        // last decides its state.
        f0_2.a(binding.pinnedContainer, count > 0);
    }

    private void setFooterLoading(Boolean aBoolean) {
        footerAdapter.setShowAll(aBoolean);
    }

    private void scrollToTopIfNeeded(Boolean aBoolean) {
        // Acts only while the parent back stack is empty, and only if the list is not already at
        // its top, where canScrollVertically(-1) is true when it can still scroll up.
        if (getParentFragmentManager().getBackStackEntryCount() == 0) {
            if (binding.listCards.canScrollVertically(-1)) {
                binding.listCards.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onDeepLink(String url) {
        // A null url is ignored; any other url goes to DeepLinkResolverActivity with a null third
        // argument.
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(requireActivity(), url, null);
        }
    }

    @Override
    public void onCardAction(String source, String section, String id, BasicCard card) {
        viewModel.trackSurveyTapped(source, section, id, card, BaseNavigationActivity.NavigationSection.FEED);
        navigator.openComments(source, section, id, card, BaseNavigationActivity.NavigationSection.FEED);
    }

    @Override
    public void onCardTapped(String source,
                             String section,
                             String id,
                             BasicCard card) {
        viewModel.trackFeedOpened(source, section, id, card);
    }

    @Override
    public void onCardSaved(String source,
                            String section,
                            String id,
                            BasicCard card) {
        // Same shape as onCardAction: track with the FEED section, then open the reply screen for
        // the card.
        viewModel.trackSurveyShown(source, section, id, card, BaseNavigationActivity.NavigationSection.FEED);
        navigator.openReply(source, section, id, card, BaseNavigationActivity.NavigationSection.FEED);
    }

    @Override
    public void onDuelCardClick(DuelCard duelCard) {

    }

    @Override
    public n_2<Integer> submitSurvey(String source, String section, String cardType, SurveyCard card) {
        // viewModel.submitSurvey runs synchronously during this call, before its result is passed
        // to n_2.of.
        return n_2.of(viewModel.submitSurvey(source, section, cardType, card));
    }

    @Override
    public void recordSurveyResult(String source, String section, String id, String cardId, int rating) {
        viewModel.recordSurveyResult(source, section, id, cardId, rating);
    }

    @Override
    public void onFavoriteToggled(IFavoritable favoritable) {
        viewModel.toggleFavorite(favoritable);
    }

    @Override
    public void onLikeToggled(ILikable likable) {
        viewModel.like(likable);
    }

    @Override
    public void onShareRequested(String source, IShareable.Type type, String cardType) {
        viewModel.shareContent(source, type, cardType);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.filter_item);
        // Assumes the filter item's action view from menu_filter is a FrameLayout containing
        // view_alert_red_circle; the red dot is hidden when hasFilters() is true and shown
        // otherwise.
        FrameLayout view = (FrameLayout) menuItem.getActionView();
        ((ImageView) view.findViewById(R.id.view_alert_red_circle)).setVisibility(viewModel.hasFilters() ? View.GONE : View.VISIBLE);
        // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so they
        // are routed through onFilterClick.
        view.setOnClickListener(v -> onFilterClick(menuItem, v));
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Search is consumed with true; the filter item opens its screen but still returns the
        // result of super.
        if (itemId == R.id.search_item) {
            openSearch();
            return true;
        }
        if (itemId == R.id.filter_item) {
            openFilterScreen();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onFilterClick(MenuItem item, View v) {
        onOptionsItemSelected(item);
    }

    private void onOpenTopicClick(View view) {
        openTopicScreen();
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        if (feedAdapter != null) {
            // The null checks cover a view that was torn down before setupRecyclerViews or
            // onCreate made the adapters.
            feedAdapter.unregisterAdapterDataObserver(adapterScrollListener);
        }
        if (concatAdapter != null) {
            concatAdapter.unregisterAdapterDataObserver(impressionListener);
        }
        // The binding is released with the view; code that reads binding must not run after this
        // point.
        binding = null;
        super.onDestroyView();
    }

    private void showItems(y0.g_2 items) {
        headerAdapter.submitList(items);
        // An empty list hides both the pinned container and the pinned cards.
        f0_2.a(binding.pinnedContainer, items.size() > 0);
        f0_2.a(binding.pinnedCards, items.size() > 0);
    }

    private void showFeedItems(y0.g_2 items) {
        feedAdapter.submitList(items);
    }

    // Scrolls the pinned list back to its start when items are inserted at the top.
    private final RecyclerView.AdapterDataObserver impressionListener = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            scrollWhenIdle(positionStart);
        }

        private void scrollWhenIdle(int firstVisibleItemPosition) {
            if (firstVisibleItemPosition == 0) {
                RecyclerView.LayoutManager layoutManager = binding.pinnedCards.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(new ColumnLayoutManager(requireContext(), firstVisibleItemPosition));
                }
            }
        }
    };

    private void showError(Throwable error) {
        // Falls back to toString, which includes the class name, when the throwable has no
        // message.
        showToast(error.getMessage() != null ? error.getMessage() : error.toString());
    }

    /** A share link of a card: offered to the apps that can send it. */
    private void showInfoMessage(String link) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, link);
        // A null chooser title lets the system use its default.
        startActivity(android.content.Intent.createChooser(intent, null));
    }

    @Override
    public void initViews() {

    }

    private void refreshFeed() {
        // Selection is cleared on every refresh, whether from a swipe or a first creation, so
        // toggled keys never carry over to the reloaded cards.
        viewModel.refresh();
        selection.clear();
    }

    @Override
    public void toggleSelection(String key) {
        // Flips membership: toggling the key "a" twice leaves the set without it.
        if (selection.contains(key)) {
            selection.remove(key);
        } else {
            selection.add(key);
        }
    }

    private void openTopicScreen() {
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, PinnedFeedFragment.newInstance(viewModel.getFilters().getSelectedTypeValues()))
                .addToBackStack(null)
                .commit();
    }

    private void setProgressVisible(Boolean show) {
        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        binding.progress.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    private void openSearch() {
        yf.l_2.k(navigator);
        // Search is reached through the FEED item type with no id.
        navigator.navigate(FeedItemType.FEED, null);
    }

    @Override
    public void onFeedDestination(FeedItemType itemType, String id) {
        navigator.navigate(itemType, id);
    }

    private void openFilterScreen() {
        requireActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, FeedFilterFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

}
