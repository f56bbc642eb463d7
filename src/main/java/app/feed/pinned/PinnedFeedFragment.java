/*
 * Shows a paged feed of pinned posts, limited to a set of filter strings that newInstance stores
 * in the fragment arguments. onAttach creates the PinnedFeedViewModel and a FeedItemAdapter whose
 * delegates all report to one TrainingItemListener. That listener routes card events either to the
 * ForwardingStudyStore or to the view model. onViewCreated binds the RecyclerView, subscribes to
 * the view model's paged list, share, deep-link-error and refresh streams, and finally passes the
 * filters to the view model. All delegates share one SeenKeyStore, which the listener toggles.
 */
package app.feed.pinned;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.PinnedFeedBinding;
import blocking.BlockReason;
import app.cards.FeedListAdapterBase;
import app.cards.TrainingItemListener;
import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.delivery.screens.feed.PinnedFeedViewModel;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import app.content.FeedItemType;
import ei.b_2;
import app.engagement.ForwardingStudyStore;
import app.events.AudioStateEvent;
import app.feed.AudioCardDelegate;
import app.feed.CaseCardDelegate;
import app.feed.DuelItemDelegate;
import app.feed.ExamCardDelegate;
import app.feed.FeedItemAdapter;
import app.feed.LoadingCardDelegate;
import app.feed.LongreadCardDelegate;
import app.feed.OpenQuestionCardDelegate;
import app.feed.PhotoCardDelegate;
import app.feed.PhotomarksCardDelegate;
import app.feed.ScormCardDelegate;
import app.feed.SurveyCardDelegate;
import app.feed.TestCardDelegate;
import app.feed.TimelineCardDelegate;
import app.feed.TopicItemDelegate;
import app.ui.helpers.SeenKeyStore;
import ik.n_2;
import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PinnedFeedFragment extends BaseFragment {

    /**
     * Shared factory object, built through the marker constructor with null. newInstance delegates
     * to it.
     */
    public static final PinnedFeedFragment.Factory Companion = new PinnedFeedFragment.Factory((DefaultConstructorMarker)null);
    /**
     * Left null by the constructor here; assigned through PinnedFeedInjector.
     * getEventHubInteractor throws while it is unset.
     */
    public ForwardingStudyStore eventHubInteractor;
    /**
     * Must be set before onAttach, because that method passes it to ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private PinnedFeedViewModel viewModel;
    private PinnedFeedBinding binding;
    private FeedItemAdapter adapter;
    /**
     * One instance is created per fragment and passed to every delegate that accepts it.
     * onSeenToggled adds codes to it and removes them.
     */
    private final SeenKeyStore selectionHolder;

    public final ForwardingStudyStore getEventHubInteractor() {
        ForwardingStudyStore eventHubInteractor = this.eventHubInteractor;
        if(eventHubInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventHubInteractor");
        }

        return eventHubInteractor;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        if(viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        return viewModelFactory;
    }

    /**
     * binding exists only between onCreateView and onDestroyView. Calling this outside that window
     * throws IllegalArgumentException.
     */
    private final PinnedFeedBinding getBinding() {
        PinnedFeedBinding binding = this.binding;
        if(binding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }

    /**
     * Null until onAttach runs, so any call before attachment throws.
     */
    private final PinnedFeedViewModel getViewModel() {
        PinnedFeedViewModel viewModel = this.viewModel;
        if(viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }

    @Override
    public void initViews() {
    }

    /**
     * Receives the refresh state after the 100 ms timed step applied in onViewCreated.
     */
    private static final void setRefreshing(PinnedFeedFragment fragment, Boolean it)  {
        SwipeRefreshLayout swipeRefresh = fragment.getBinding().swipeRefresh;
        swipeRefresh.setRefreshing(it);
    }

    private static final void refreshFeed(PinnedFeedFragment fragment)  {
        fragment.getViewModel().refresh();
    }

    private static final void showDeepLinkError(PinnedFeedFragment fragment, BlockReason deepLinkError)  {
        fragment.handleDeepLinkError(deepLinkError);
    }

    private static final void openFeedUrl(PinnedFeedFragment fragment, String url)  {
        fragment.openUrl(url);
    }

    /**
     * Errors from the paged-list stream are dropped, so a failed load leaves the adapter showing
     * its last submitted list.
     */
    private static final void ignoreError(Throwable e)  {
    }

    /**
     * The adapter is built in onAttach, so it is always present once the view exists. The null
     * check only guards out-of-order calls.
     */
    private static final void updateAdapter(PinnedFeedFragment fragment, PagedList<FeedDataItem> items)  {
        FeedListAdapterBase adapter = fragment.adapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        adapter.submitList(items);
    }

    /**
     * Reads the same key that Factory.createWithFilters writes. If there are no arguments or no
     * list under that key, the view model gets an empty list.
     */
    private final void loadPinnedFilters() {
        Bundle bundle = this.getArguments();
        List<String> stringArrayList;
        if(bundle != null) {
            stringArrayList = bundle.getStringArrayList("ru.oblezo.skillcup.pinned");
        } else {
            stringArrayList = null;
        }

        List<String> pinned = stringArrayList == null ? CollectionsKt.<String>emptyList() : stringArrayList;
        this.getViewModel().setFilters(pinned);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.setHasOptionsMenu(true);
        this.setActionBarTitleRes(ru.oblezo.bmwstart.R.string.al_feed_pinned_posts_label, true);
        // Registers the view model as a lifecycle observer of this fragment, so it receives
        // lifecycle callbacks.
        this.getLifecycle().addObserver(this.getViewModel());
        RecyclerView cards = this.getBinding().cards;
        FeedItemAdapter adapter = this.adapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // Reuses the adapter from onAttach. Recreating the view keeps the same adapter and the
        // same seen-key store.
        cards.setAdapter(adapter);
        // Each subscription below goes through addDisposable so the base fragment tracks it.
        // Paged-list errors go to ignoreError, while the other streams are subscribed with no
        // error handler.
        this.addDisposable(ik.f_2.of(this.getViewModel().getPagedListFlowable()).P(hl.a_2.c()).D(lk.a_2.a()).L(items -> updateAdapter(this, items), e -> ignoreError(e)));
        this.addDisposable(n_2.of(this.getViewModel().getShareMessages()).M0(hl.a_2.c()).u0(lk.a_2.a()).H0(url -> openFeedUrl(this, url)));
        this.addDisposable(this.getViewModel().getDeepLinkErrors().M0(hl.a_2.c()).u0(lk.a_2.a()).H0(deepLinkError -> showDeepLinkError(this, deepLinkError)));
        // A swipe only asks the view model to refresh. The spinner state comes back through the
        // refresh-state stream below.
        this.getBinding().swipeRefresh.setOnRefreshListener(() -> refreshFeed(this));
        // The refresh-state stream passes through a 100 ms timed step before it reaches
        // setRefreshing.
        this.addDisposable(n_2.of(this.getViewModel().getRefreshState()).t(100L, TimeUnit.MILLISECONDS).M0(hl.a_2.c()).u0(lk.a_2.a()).H0(it -> setRefreshing(this, it)));
        // Runs last, after every subscription is in place, so results triggered by setting the
        // filters reach an active observer.
        this.loadPinnedFilters();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Scoped to this fragment via ViewModelProvider(this, ...), so the same owner gets back
        // the same view model instance.
        this.viewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(PinnedFeedViewModel.class);
        // One listener serves every delegate. Card navigation, viewing, skipping and audio state
        // go to the ForwardingStudyStore; survey, share, favorite and like calls go to the view
        // model.
        final TrainingItemListener itemListener = new TrainingItemListener() {

            @Override
            public void onCardClicked(String groupCode, String contentCode, String blockCode, BasicCard basicCard) {
                PinnedFeedFragment.this.getEventHubInteractor().openCard(groupCode, contentCode, blockCode, basicCard, BaseNavigationActivity.NavigationSection.FEED);
            }

            @Override
            public void onCardViewed(String groupCode, String contentCode, String blockCode, BasicCard basicCard) {
                PinnedFeedFragment.this.getEventHubInteractor().markCardViewed(groupCode, contentCode, blockCode, basicCard, BaseNavigationActivity.NavigationSection.FEED);
            }

            @Override
            public void onSectionSelected(FeedItemType itemType, String feedId) {
                PinnedFeedFragment.this.getEventHubInteractor().openSection(itemType, feedId);
            }

            @Override
            public void onDeepLinkOpen(String deepLink) {
                // A null deep link is ignored; no resolver activity is launched.
                if(deepLink != null) {
                    DeepLinkResolverActivity.Launcher launcher = DeepLinkResolverActivity.launcher;
                    Context context = PinnedFeedFragment.this.requireContext();
                    launcher.launch(context, deepLink, null);
                }

            }

            @Override
            public void onAudioPlay(String groupCode, String contentCode, String blockCode, AudioCard basicCard) {
                // The card codes are passed in reverse order: blockCode lands in pageId,
                // contentCode in scope and groupCode in screenId. The same ordering applies to the
                // other two audio helpers.
                PinnedFeedFragment.this.playAudio(basicCard, blockCode, contentCode, groupCode);
            }

            @Override
            public void onAudioProgress(String groupCode, String contentCode, String blockCode, AudioCard basicCard, long position) {
                PinnedFeedFragment.this.updateAudioProgress(basicCard, blockCode, contentCode, groupCode, position);
            }

            @Override
            public void onAudioCardBound(String groupCode, String contentCode, String blockCode, BasicCard basicCard) {
                AudioCard card;
                // Cards that are not AudioCard instances are bound without any audio preparation.
                if(basicCard instanceof AudioCard) {
                    card = (AudioCard)basicCard;
                } else {
                    card = null;
                }

                if(card != null) {
                    PinnedFeedFragment.this.prepareAudio(card, blockCode, contentCode, groupCode);
                }

            }

            @Override
            public void onSurveyResult(String groupCode, String contentCode, String blockCode, String value, int rating) {
                PinnedFeedFragment.getViewModelOf(PinnedFeedFragment.this).sendSurveyRating(groupCode, contentCode, blockCode, value, rating);
            }

            @Override
            public n_2<Integer> onSurveyOpened(String groupCode, String contentCode, String blockCode, SurveyCard basicCard) {
                return PinnedFeedFragment.getViewModelOf(PinnedFeedFragment.this).observeSurveyResult(groupCode, contentCode, blockCode, basicCard);
            }

            @Override
            public n_2<AudioStateEvent> onAudioState(int audioHashCode) {
                return PinnedFeedFragment.this.getEventHubInteractor().subscribeAudioState(audioHashCode);
            }

            @Override
            public void onShare(String id, IShareable.Type type, String name) {
                PinnedFeedFragment.getViewModelOf(PinnedFeedFragment.this).share(id, type, name);
            }

            @Override
            public void onFavorite(IFavoritable favoritable) {
                PinnedFeedFragment.getViewModelOf(PinnedFeedFragment.this).toggleFavorite(favoritable);
            }

            @Override
            public void onLike(ILikable likable) {
                PinnedFeedFragment.getViewModelOf(PinnedFeedFragment.this).toggleLike(likable);
            }

            @Override
            public void onCardSkipped(String groupCode, String contentCode, String blockCode, BasicCard basicCard) {
                PinnedFeedFragment.this.getEventHubInteractor().skipCard(groupCode, contentCode, blockCode, basicCard, BaseNavigationActivity.NavigationSection.FEED);
            }

            // Toggles the code in the selection holder.
            @Override
            public void onSeenToggled(String code) {
                // A null code is ignored. For a code such as "c1", the first call adds it and a
                // second call removes it again.
                if(code != null) {
                    PinnedFeedFragment fragment = PinnedFeedFragment.this;
                    boolean contains = PinnedFeedFragment.getSelectionHolder(fragment).contains(code);
                    SeenKeyStore holder = PinnedFeedFragment.getSelectionHolder(fragment);
                    if(contains) {
                        holder.remove(code);
                    } else {
                        holder.add(code);
                    }
                }

            }
        };
        // Delegates are registered one after another through chained c calls. LoadingCardDelegate
        // and TopicItemDelegate receive no seen-key store. AudioCardDelegate and
        // OpenQuestionCardDelegate receive the listener twice, and SurveyCardDelegate receives it
        // three times.
        b_2<List<FeedDataItem>> delegatesManager = new b_2<>();
        delegatesManager.c(new LoadingCardDelegate()).c(new AudioCardDelegate(itemListener, itemListener, this.selectionHolder)).c(new LongreadCardDelegate(itemListener, this.selectionHolder)).c(new PhotoCardDelegate(itemListener, this.selectionHolder)).c(new OpenQuestionCardDelegate(itemListener, itemListener, this.selectionHolder)).c(new TestCardDelegate(itemListener, this.selectionHolder)).c(new CaseCardDelegate(itemListener, this.selectionHolder)).c(new DuelItemDelegate(itemListener, this.selectionHolder)).c(new PhotomarksCardDelegate(itemListener, this.selectionHolder)).c(new TimelineCardDelegate(itemListener, this.selectionHolder)).c(new SurveyCardDelegate(itemListener, itemListener, itemListener, this.selectionHolder)).c(new ExamCardDelegate(itemListener, this.selectionHolder)).c(new ScormCardDelegate(itemListener, this.selectionHolder)).c(new TopicItemDelegate(itemListener));
        this.adapter = new FeedItemAdapter(delegatesManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here. The returned root is the fragment's view.
        this.binding = PinnedFeedBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held. getBinding throws until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The home item triggers the activity's back press. It reports the event as handled
            // even when there is no activity.
            case android.R.id.home:
                ComponentActivity activity = this.getActivity();
                if(activity != null) {
                    activity.onBackPressed();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public PinnedFeedFragment() {
        // Injection runs in the constructor, so the injected fields are set before onAttach reads
        // viewModelFactory.
        SkillcupApp.getAppComponent().inject(this);
        this.selectionHolder = new SeenKeyStore();
    }

    public static final PinnedFeedFragment newInstance(Set<String> filters) {
        return Companion.createWithFilters(filters);
    }

    private void addDisposable(io.reactivex.disposables.Disposable disposable) {
        addSubscription(disposable);
    }

    private void handleDeepLinkError(BlockReason reason) {
        showReason(reason);
    }

    /** A share link of a post: offered to the apps that can send it. */
    private void openUrl(String link) {
        // Sends the link as plain text through a chooser with no title, letting the user pick the
        // receiving app.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, link);
        startActivity(android.content.Intent.createChooser(intent, null));
    }

    // the audio player of an audio card, as the feed screen drives it
    private void prepareAudio(AudioCard card, String pageId, String scope, String screenId) {
        // Preparing a bound audio card is reported to the base fragment as onAudioStarted.
        onAudioStarted(card, pageId, scope, screenId);
    }

    private void playAudio(AudioCard card, String pageId, String scope, String screenId) {
        // A play request from a card is reported to the base fragment as onAudioFinished.
        onAudioFinished(card, pageId, scope, screenId);
    }

    private void updateAudioProgress(AudioCard card, String pageId, String scope, String screenId, long position) {
        onAudioSeeked(card, pageId, scope, screenId, position);
    }

    /**
     * Static accessors give the anonymous listener access to private state. getViewModelOf throws
     * if called before onAttach.
     */
    public static final SeenKeyStore getSelectionHolder(PinnedFeedFragment fragment) {
        return fragment.selectionHolder;
    }

    public static final PinnedFeedViewModel getViewModelOf(PinnedFeedFragment fragment) {
        return fragment.getViewModel();
    }

    public static final class Factory {
        private Factory() {
        }

        public final PinnedFeedFragment createWithFilters(Set<String> filters) {
            // Bundle stores string lists only as ArrayList, so the set is copied. The list follows
            // the set's iteration order.
            ArrayList<String> pinned = new ArrayList<>(filters);
            Bundle args = new Bundle();
            args.putStringArrayList("ru.oblezo.skillcup.pinned", pinned);
            PinnedFeedFragment fragment = new PinnedFeedFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Only exists so Companion can be built with a null marker; it just runs the private
         * constructor.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
