/*
 * Runs a search screen that turns typed text, or a hashtag passed in the intent, into searches
 * over one FeedItemType and shows the results in one RecyclerView that switches between the item
 * adapter and the hashtag adapter. Text from setupQueryInput goes to onQueryChanged, which resets
 * paging and attaches one of the FenleVan.Attachment states: idle, loading, text search, hashtag
 * suggestions or search by selected tags. Each searching state starts the matching SearchViewModel
 * call in onAttach, repeats it at the current page in onEvent, and in onReplaced ends its
 * subscriptions and the view model search. The states share the page counters, selectedTags,
 * taskFilter and the disposables container. initScreen must run before any state is attached,
 * because the states read binding, viewModel and fragmentType.
 */
package com.oblezo.delivery.screens.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblezo.data.api.requests.TaskFilter;
import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.KeyboardUtils;
import com.oblezo.delivery.common.android.SkillcupViewModel;

import app.ui.binding.SearchBinding;

import ik.n_2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ml.l_2;

import app.hashtag.HashtagItem;

import app.search.HashtagAdapter;
import app.search.HashtagListener;
import app.search.SearchItemAdapter;
import app.search.SearchItemSelectedListener;

import app.content.FeedItemType;
import app.engagement.AnalyticsTracker;
import app.fenlevan.FenleVan;
import app.card.SearchableCard;

import mk.b_2;

public final class SearchActivity extends BaseNavigationActivity implements HashtagListener, SearchItemSelectedListener {
    /**
     * The only Launcher instance. Launcher's constructor is private, so startSearch and outside
     * callers all go through this field.
     */
    public static final Launcher LAUNCHER = new Launcher();
    private SearchBinding binding;

    /**
     * Set from every value of the online-status subscription in initScreen, through
     * updateKeyboardState.
     */
    private boolean keyboardShown;
    /**
     * Makes the intent hashtag apply only to the first non-empty query. Later queries take the
     * normal text or hashtag branches.
     */
    private boolean initialHashtagApplied;

    /**
     * Read from the intent in initScreen. Every searching state switches on it, and each onAttach
     * throws when it is null.
     */
    private FeedItemType fragmentType;
    /**
     * Page numbers sent with searches. Each is incremented after a non-empty result list and reset
     * to 0 by onQueryChanged. Example: the first text results move searchPage from 0 to 1, so the
     * next onEvent asks for page 1.
     */
    private int searchPage;
    private int hashtagPage;
    /**
     * Hashtag extra from the intent, without the leading "#"; initScreen puts "#" in front of it
     * in the search field.
     */
    private String hashtag;

    /**
     * Set only by stateSearchingItems.onAttach, for the three task types. That state's onEvent
     * needs it to call searchByQueryAndFilter and does nothing while it is null.
     */
    private TaskFilter taskFilter;

    private SearchViewModel viewModel;
    private final SearchItemAdapter itemAdapter = new SearchItemAdapter(this);
    private final FenleVan stateMachine = new FenleVan();
    /**
     * Tags the user has picked. HashSet membership follows HashtagItem's equals and hashCode, and
     * applyHashTags relies on this to mark freshly loaded items as selected.
     */
    private final Set<HashtagItem> selectedTags = new HashSet<>();
    /**
     * Holds the subscriptions that belong to the current search state. resetDisposables replaces
     * it; subscriptions passed to addDestroyDisposable are not stored here.
     */
    private b_2 disposables = new b_2();
    private final HashtagAdapter hashtagAdapter = new HashtagAdapter(this);
    /**
     * Holds the value from n_2.L() until setupQueryInput assigns the text-change stream. FEED
     * searches and the hashtag observers get whatever this field holds when they run.
     */
    private n_2<String> queryStream = n_2.L();
    @Inject public AnalyticsTracker amplitudeInteractor;
    @Inject public ViewModelProvider.Factory viewModelFactory;

    public static final void startSearch(Context context, FeedItemType type, String hashtag) {
        LAUNCHER.start(context, type, hashtag);
    }

    /**
     * Runs in the constructor, before any lifecycle callback. Nothing in this class assigns
     * amplitudeInteractor or viewModelFactory itself.
     */
    public SearchActivity() {
        SkillcupApp.getAppComponent().buildPlaybackRecord(this);
    }

    /**
     * Runs when the 100 ms tick stream from initScreen emits; the tick value is ignored.
     */
    private static final void focusSearchField(SearchActivity activity, Long tick) {
        SearchBinding searchBinding = activity.binding;
        searchBinding.editSearch.requestFocus();
        SearchBinding searchBinding2 = activity.binding;
        KeyboardUtils.showKeyboard(activity, searchBinding2.editSearch);
    }

    private static final void onBackClicked(SearchActivity activity, Object o) {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        KeyboardUtils.hideKeyboard(activity);
        activity.onBackPressed();
    }

    private static final void clearQuery(SearchActivity activity, Object o) {
        SearchBinding searchBinding = activity.binding;
        searchBinding.editSearch.getText().clear();
    }

    private static final void retry(SearchActivity activity, Object o) {
        // The event carries nothing. The onEvent handlers pass it only to super and otherwise read
        // activity fields such as the page counters, selectedTags and currentQuery.
        activity.stateMachine.dispatchEvent(new Object());
    }

    private static final boolean onEnterKey(SearchActivity activity, View view, int i, KeyEvent keyEvent) {
        // 66 is KeyEvent.KEYCODE_ENTER. Other keys return false and reach the EditText normally.
        // Enter is consumed for both down and up actions, so it only hides the keyboard and never
        // inserts a newline.
        if (i != 66) {
            return false;
        }
        KeyboardUtils.hideKeyboard(activity);
        return true;
    }

    private static final void updateKeyboardState(SearchActivity activity, boolean z) {
        activity.keyboardShown = z;
    }

    private static final void logError(Throwable th) {
        th.printStackTrace();
    }

    private static final void updateActionVisibility(SearchActivity activity, boolean z) {
        SearchBinding searchBinding = activity.binding;
        searchBinding.showMoreGroup.setVisibility(z ? View.VISIBLE : View.GONE);
        SearchBinding searchBinding2 = activity.binding;
        searchBinding2.showMoreText.setEnabled(z);
    }

    private final void resetDisposables() {
        // Disposes the container only when g() returns false, then swaps in a new one so
        // subscriptions added later go to the new instance. Called from each searching state's
        // onReplaced and from onDestroy.
        if (!this.disposables.g()) {
            this.disposables.dispose();
            this.disposables = new b_2();
        }
    }

    private final void showEmptyState(boolean isVisible) {
        SearchBinding searchBinding = this.binding;
        // showContent returns the view whose visibility is then set. True shows the empty view and
        // false hides it.
        View view = searchBinding.emptySearch.showContent(isVisible);
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private final void updateSelectedTags(Set<HashtagItem> set) {
        // A non-empty set shows searchGroup with the count formatted into sc_search_hashtags; for
        // example, three selected tags pass 3. An empty set hides the group.
        if (!set.isEmpty()) {
            SearchBinding searchBinding = this.binding;
            searchBinding.searchText.setText(getResources().getString(ru.oblezo.bmwstart.R.string.sc_search_hashtags, Integer.valueOf(set.size())));
            SearchBinding searchBinding2 = this.binding;
            searchBinding2.searchGroup.setVisibility(View.VISIBLE);
            return;
        }
        SearchBinding searchBinding3 = this.binding;
        searchBinding3.searchGroup.setVisibility(View.GONE);
    }

    private final void subscribeKeyboardState() {
        b_2 compositeDisposable = this.disposables;
        SkillcupViewModel skillcupViewModel = this.viewModel;
        // Added to disposables rather than to the destroy list, so each searching state's
        // onReplaced ends it through resetDisposables. Errors are only printed.
        compositeDisposable.b(skillcupViewModel.observeOnline().V0(2L, TimeUnit.SECONDS).M0(hl.a_2.c()).u0(lk.a_2.a())
                .I0(state -> onKeyboardVisibilityChanged(this, (Boolean) state),
                        throwable -> logErrorQuietly((Throwable) throwable)));
    }

    // A false value switches the screen to the loading state.
    private static final void onKeyboardVisibilityChanged(SearchActivity activity, boolean z) {
        if (!z) {
            activity.stateMachine.attach(activity.stateLoading);
        }
    }

    private static final void logErrorQuietly(Throwable th) {
        th.printStackTrace();
    }

    private final void subscribeSearchItems() {
        b_2 compositeDisposable = this.disposables;
        SearchViewModel searchViewModel = this.viewModel;
        // Shares the disposables container with the online subscription. Every caller starts the
        // view model search first and subscribes after it.
        compositeDisposable.b(searchViewModel.getSearchResultsStream().M0(hl.a_2.c()).u0(lk.a_2.a())
                .H0(items -> onSearchItemsLoaded(this, (List) items)));
    }

    private static final void onSearchItemsLoaded(SearchActivity activity, List list) {
        // An empty list shows the empty view and leaves the adapter, list visibility and
        // searchPage as they were. A non-empty list replaces the items, shows the list and
        // advances searchPage by one.
        activity.showEmptyState(list.isEmpty());
        if (!list.isEmpty()) {
            activity.itemAdapter.setItems(list);
            SearchBinding searchBinding = activity.binding;
            searchBinding.resultsRecyclerView.setVisibility(View.VISIBLE);
            activity.searchPage++;
        }
    }

    // Initial state: everything cleared, only the empty view is shown.
    private final FenleVan.Attachment stateIdle = new FenleVan.Attachment() {
        @Override
        public void onAttach(Object obj) {
            // Stops the view model search, then gives both adapters the list from l_2.f() and
            // clears selectedTags, so a later hashtag search starts with no tags picked.
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            searchViewModel.disposeSearch();
            SearchActivity.this.itemAdapter.setItems(l_2.f());
            SearchActivity.this.hashtagAdapter.setItems(l_2.f());
            SearchActivity.this.selectedTags.clear();
            SearchBinding searchBinding = SearchActivity.this.binding;
            searchBinding.clearTextImage.setVisibility(View.GONE);
            searchBinding.searchGroup.setVisibility(View.GONE);
            searchBinding.showMoreGroup.setVisibility(View.GONE);
            // showContent(false) picks the empty view's variant before the view is made visible.
            searchBinding.emptySearch.showContent(false).setVisibility(View.VISIBLE);
            searchBinding.noConnection.getRoot().setVisibility(View.GONE);
        }
    };

    /**
     * Attached when the per-state online subscription reports false. It stops the view model
     * search and leaves only the noConnection view showing.
     */
    private final FenleVan.Attachment stateLoading = new FenleVan.Attachment() {
        @Override
        public void onAttach(Object obj) {
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            searchViewModel.disposeSearch();
            SearchBinding searchBinding = SearchActivity.this.binding;
            searchBinding.resultsRecyclerView.setVisibility(View.GONE);
            searchBinding.searchGroup.setVisibility(View.GONE);
            searchBinding.showMoreGroup.setVisibility(View.GONE);
            searchBinding.emptySearch.setVisibility(View.GONE);
            searchBinding.noConnection.getRoot().setVisibility(View.VISIBLE);
        }

        @Override
        public void onReplaced(FenleVan.Attachment attachment) {
            // noConnection is hidden before super, so the next state starts with it gone.
            SearchBinding searchBinding = SearchActivity.this.binding;
            searchBinding.noConnection.getRoot().setVisibility(View.GONE);
            super.onReplaced(attachment);
        }
    };

    /**
     * Plain-text search. onQueryChanged hands it the query text as obj.
     */
    private final FenleVan.Attachment stateSearchingItems = new FenleVan.Attachment() {
        // Kept for onEvent, so later pages reuse the text given at attach time. It starts as "".
        private String currentQuery = "";

        @Override
        public void onAttach(Object obj) {
            super.onAttach(obj);
            String str;
            // A null or non-String argument becomes "", and an empty query goes straight to
            // stateIdle.
            if (obj instanceof String) {
                str = (String) obj;
            } else {
                str = null;
            }
            if (str == null) {
                str = "";
            }
            this.currentQuery = str;
            if (str.length() == 0) {
                SearchActivity.this.stateMachine.attach(SearchActivity.this.stateIdle);
                return;
            }
            SearchBinding searchBinding = SearchActivity.this.binding;
            SearchActivity searchActivity = SearchActivity.this;
            // The list is hidden and pointed at itemAdapter; onSearchItemsLoaded shows it again
            // once results arrive.
            searchBinding.resultsRecyclerView.setVisibility(View.GONE);
            searchBinding.resultsRecyclerView.setAdapter(searchActivity.itemAdapter);
            searchBinding.searchGroup.setVisibility(View.GONE);
            searchBinding.emptySearch.setVisibility(View.GONE);
            searchBinding.noConnection.getRoot().setVisibility(View.GONE);
            FeedItemType feedItemType = SearchActivity.this.fragmentType;
            // A null type throws before any search starts.
            if (feedItemType == null) {
                throw new IllegalArgumentException("Not implemented!");
            }
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            switch (feedItemType) {
                case TRAINING:
                    searchViewModel.searchTrainingsByQuery(this.currentQuery, SearchActivity.this.searchPage);
                    break;
                case DUEL:
                    searchViewModel.searchDuelsByQuery(this.currentQuery, SearchActivity.this.searchPage);
                    break;
                case FEED:
                    // FEED passes queryStream instead of currentQuery.
                    searchViewModel.searchByQueryItems(SearchActivity.this.queryStream, SearchActivity.this.searchPage);
                    break;
                case TASK_IN_PROGRESS:
                    // Task types store their filter here for onEvent. For example, TASK_OVERDUE
                    // stores TaskFilter.Companion.overdue(), and later pages go through
                    // searchByQueryAndFilter with that filter.
                    SearchActivity.this.taskFilter = TaskFilter.Companion.inProgress();
                    searchViewModel.searchInProgressByQuery(this.currentQuery, SearchActivity.this.searchPage);
                    break;
                case TASK_COMPLETED:
                    SearchActivity.this.taskFilter = TaskFilter.Companion.completed();
                    searchViewModel.searchCompletedByQuery(this.currentQuery, SearchActivity.this.searchPage);
                    break;
                case TASK_OVERDUE:
                    SearchActivity.this.taskFilter = TaskFilter.Companion.overdue();
                    searchViewModel.searchOverdueByQuery(this.currentQuery, SearchActivity.this.searchPage);
                    break;
                default:
                    throw new IllegalArgumentException("Not implemented!");
            }
            // Subscriptions are added after the search call, into the current disposables
            // container.
            SearchActivity.this.subscribeKeyboardState();
            SearchActivity.this.subscribeSearchItems();
        }

        @Override
        public void onEvent(Object obj) {
            super.onEvent(obj);
            FeedItemType feedItemType = SearchActivity.this.fragmentType;
            if (feedItemType == null) {
                return;
            }
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            switch (feedItemType) {
                case TRAINING:
                    searchViewModel.searchTrainingsByQuery(this.currentQuery, SearchActivity.this.searchPage);
                    return;
                case DUEL:
                    searchViewModel.searchDuelsByQuery(this.currentQuery, SearchActivity.this.searchPage);
                    return;
                case FEED:
                    searchViewModel.searchByQueryItems(SearchActivity.this.queryStream, SearchActivity.this.searchPage);
                    return;
                case TASK_IN_PROGRESS:
                case TASK_COMPLETED:
                case TASK_OVERDUE:
                    TaskFilter taskFilter = SearchActivity.this.taskFilter;
                    if (taskFilter != null) {
                        SearchActivity searchActivity = SearchActivity.this;
                        searchActivity.viewModel.searchByQueryAndFilter(this.currentQuery, searchActivity.searchPage, taskFilter);
                    }
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onReplaced(FenleVan.Attachment attachment) {
            // Ends this state's subscriptions and the view model search before handing over to
            // super.
            SearchActivity.this.resetDisposables();
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            searchViewModel.disposeSearch();
            super.onReplaced(attachment);
        }

        public String toString() {
            return "stateSearchingItems";
        }
    };

    /**
     * Searches by the tags in selectedTags. For a hashtag from the intent, onQueryChanged puts
     * that one tag in the set before attaching this state.
     */
    private final FenleVan.Attachment stateSearchingItemsByHashTags = new FenleVan.Attachment() {
        @Override
        public void onAttach(Object obj) {
            super.onAttach(obj);
            // A null type throws before the adapter or any view is touched.
            if (SearchActivity.this.fragmentType == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            SearchBinding searchBinding = SearchActivity.this.binding;
            SearchActivity searchActivity = SearchActivity.this;
            searchBinding.resultsRecyclerView.setAdapter(searchActivity.itemAdapter);
            searchBinding.resultsRecyclerView.setVisibility(View.GONE);
            searchBinding.searchGroup.setVisibility(View.GONE);
            // tags is built from selectedTags by l_2.K. Task types get the HashtagItem list and
            // the other types get names from extractHashTagNames. FEED starts with
            // searchFeedByHashTags without a page; its onEvent uses searchFeedByHashTagsPaged with
            // searchPage.
            List tags = l_2.K(searchActivity.selectedTags);
            SearchViewModel searchViewModel = searchActivity.viewModel;
            switch (searchActivity.fragmentType) {
                case TRAINING:
                    searchViewModel.searchTrainingsByHashTags(searchViewModel.extractHashTagNames(tags), searchActivity.searchPage);
                    break;
                case DUEL:
                    searchViewModel.searchDuelsByHashTags(searchViewModel.extractHashTagNames(tags), searchActivity.searchPage);
                    break;
                case FEED:
                    searchViewModel.searchFeedByHashTags(searchViewModel.extractHashTagNames(tags));
                    break;
                case TASK_IN_PROGRESS:
                    searchViewModel.searchInProgressByHashTags(tags, searchActivity.searchPage);
                    break;
                case TASK_COMPLETED:
                    searchViewModel.searchCompletedByHashTags(tags, searchActivity.searchPage);
                    break;
                case TASK_OVERDUE:
                    searchViewModel.searchOverdueByHashTags(tags, searchActivity.searchPage);
                    break;
                default:
                    throw new RuntimeException("Not implemented!");
            }
            SearchActivity.this.subscribeSearchItems();
            SearchActivity.this.subscribeKeyboardState();
        }

        @Override
        public void onEvent(Object obj) {
            super.onEvent(obj);
            // Rebuilds tags from selectedTags on every call, so tags toggled since attach are
            // included in the next page request. A null type throws here, unlike in the text
            // state's onEvent.
            List tags = l_2.K(SearchActivity.this.selectedTags);
            FeedItemType feedItemType = SearchActivity.this.fragmentType;
            if (feedItemType == null) {
                throw new RuntimeException("Not implemented!");
            }
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            switch (feedItemType) {
                case TRAINING:
                    searchViewModel.searchTrainingsByHashTags(searchViewModel.extractHashTagNames(tags), SearchActivity.this.searchPage);
                    return;
                case DUEL:
                    searchViewModel.searchDuelsByHashTags(searchViewModel.extractHashTagNames(tags), SearchActivity.this.searchPage);
                    return;
                case FEED:
                    searchViewModel.searchFeedByHashTagsPaged(searchViewModel.extractHashTagNames(tags), SearchActivity.this.searchPage);
                    return;
                case TASK_IN_PROGRESS:
                    searchViewModel.searchInProgressByHashTags(tags, SearchActivity.this.searchPage);
                    return;
                case TASK_COMPLETED:
                    searchViewModel.searchCompletedByHashTags(tags, SearchActivity.this.searchPage);
                    return;
                case TASK_OVERDUE:
                    searchViewModel.searchOverdueByHashTags(tags, SearchActivity.this.searchPage);
                    return;
                default:
                    throw new RuntimeException("Not implemented!");
            }
        }

        @Override
        public void onReplaced(FenleVan.Attachment attachment) {
            // Same teardown as the text state: the state's subscriptions, then the view model
            // search, then super.
            SearchActivity.this.resetDisposables();
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            searchViewModel.disposeSearch();
            super.onReplaced(attachment);
        }

        public String toString() {
            return "stateSearchingItemsByHashTags";
        }
    };

    /**
     * Suggests hashtags for the typed text and lets the user toggle them. The list shows
     * hashtagAdapter while this state is attached.
     */
    private final FenleVan.Attachment stateSearchingHashtags = new FenleVan.Attachment() {
        @Override
        public void onAttach(Object obj) {
            super.onAttach(obj);
            SearchBinding searchBinding = SearchActivity.this.binding;
            SearchActivity searchActivity = SearchActivity.this;
            searchBinding.resultsRecyclerView.setVisibility(View.GONE);
            searchBinding.resultsRecyclerView.setAdapter(searchActivity.hashtagAdapter);
            searchBinding.searchGroup.setVisibility(View.GONE);
            searchBinding.emptySearch.setVisibility(View.GONE);
            searchBinding.noConnection.getRoot().setVisibility(View.GONE);
            // Runs after searchGroup was hidden a few lines above, so the group comes back with
            // its count when tags are already selected.
            searchActivity.updateSelectedTags(searchActivity.selectedTags);
            FeedItemType feedItemType = searchActivity.fragmentType;
            if (feedItemType == null) {
                throw new IllegalArgumentException("Not implemented!");
            }
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            // Training and duel pass hashtagPage from the start. FEED and the task types start
            // without a page and switch to paged observers in onEvent.
            switch (feedItemType) {
                case TRAINING:
                    searchViewModel.observeTrainingHashTags(SearchActivity.this.queryStream, SearchActivity.this.hashtagPage);
                    break;
                case DUEL:
                    searchViewModel.observeDuelHashTags(SearchActivity.this.queryStream, SearchActivity.this.hashtagPage);
                    break;
                case FEED:
                    searchViewModel.observeFeedHashTags(SearchActivity.this.queryStream);
                    break;
                case TASK_IN_PROGRESS:
                case TASK_COMPLETED:
                case TASK_OVERDUE:
                    searchViewModel.observeTaskHashTags(SearchActivity.this.queryStream);
                    break;
                default:
                    throw new IllegalArgumentException("Not implemented!");
            }
            SearchActivity.this.subscribeKeyboardState();
            subscribeHashTags();
        }

        // Added to the same disposables container, so onReplaced ends it together with the online
        // subscription.
        private final void subscribeHashTags() {
            b_2 compositeDisposable = SearchActivity.this.disposables;
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            compositeDisposable.b(searchViewModel.getHashTagsStream().M0(hl.a_2.c()).u0(lk.a_2.a())
                    .H0(hashTags -> applyHashTags(SearchActivity.this, (List<HashtagItem>) hashTags)));
        }

        // Marks each incoming item selected when selectedTags holds an equal item, so earlier
        // picks stay ticked on new pages and new queries. A non-empty list replaces the adapter
        // contents, shows the list and advances hashtagPage.
        private void applyHashTags(SearchActivity activity, List<HashtagItem> list) {
            activity.showEmptyState(list.isEmpty());
            if (!list.isEmpty()) {
                for (HashtagItem hashtagItem : list) {
                    hashtagItem.setSelected(activity.selectedTags.contains(hashtagItem));
                }
                activity.hashtagAdapter.setItems(list);
                SearchBinding searchBinding = activity.binding;
                searchBinding.resultsRecyclerView.setVisibility(View.VISIBLE);
                activity.hashtagPage++;
            }
        }

        @Override
        public void onEvent(Object obj) {
            // Asks for the next hashtag page. FEED and the task types use their paged observers
            // here, passing hashtagPage; a null type returns quietly.
            super.onEvent(obj);
            FeedItemType feedItemType = SearchActivity.this.fragmentType;
            if (feedItemType == null) {
                return;
            }
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            switch (feedItemType) {
                case TRAINING:
                    searchViewModel.observeTrainingHashTags(SearchActivity.this.queryStream, SearchActivity.this.hashtagPage);
                    return;
                case DUEL:
                    searchViewModel.observeDuelHashTags(SearchActivity.this.queryStream, SearchActivity.this.hashtagPage);
                    return;
                case FEED:
                    searchViewModel.observeFeedHashTagsPage(SearchActivity.this.queryStream, SearchActivity.this.hashtagPage);
                    return;
                case TASK_IN_PROGRESS:
                case TASK_COMPLETED:
                case TASK_OVERDUE:
                    searchViewModel.observeTaskHashTagsPage(SearchActivity.this.queryStream, SearchActivity.this.hashtagPage);
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onReplaced(FenleVan.Attachment attachment) {
            // Same teardown order as the other searching states.
            SearchActivity.this.resetDisposables();
            SearchViewModel searchViewModel = SearchActivity.this.viewModel;
            searchViewModel.disposeSearch();
            super.onReplaced(attachment);
        }

        public String toString() {
            return "stateSearchingHashtags";
        }
    };

    private final void setupQueryInput() {
        SearchBinding searchBinding = this.binding;
        // Builds the query stream from editSearch text, with each value turned into a String by
        // toText and 500 ms passed to t(). It is stored in queryStream before the subscription
        // below, so states attached from onQueryChanged get this stream.
        n_2<String> textChanges = ji.b_2.b(searchBinding.editSearch).p0(text -> toText((CharSequence) text)).t(500L, TimeUnit.MILLISECONDS).y();
        this.queryStream = textChanges;
        // addDestroyDisposable keeps these for the screen's lifetime; resetDisposables does not
        // touch them.
        addDestroyDisposable(textChanges.M0(hl.a_2.c()).u0(lk.a_2.a()).H0(term -> onQueryChanged(this, (String) term)));
        SearchBinding searchBinding2 = this.binding;
        // Each value from searchText's stream goes to onQueryTextUpdated.
        addDestroyDisposable(ii.a_2.a(searchBinding2.searchText).H0(o -> onQueryTextUpdated(this, o)));
    }

    private static final void onQueryChanged(SearchActivity activity, String str) {
        // Any new text restarts paging for both lists. Empty text goes to stateIdle.
        activity.searchPage = 0;
        activity.hashtagPage = 0;
        if (TextUtils.isEmpty(str)) {
            activity.stateMachine.attach(activity.stateIdle);
            return;
        }
        SearchBinding searchBinding = activity.binding;
        searchBinding.clearTextImage.setVisibility(View.VISIBLE);
        SearchBinding searchBinding2 = activity.binding;
        searchBinding2.searchGroup.setVisibility(View.GONE);
        SearchBinding searchBinding3 = activity.binding;
        searchBinding3.emptySearch.setVisibility(View.GONE);
        // The intent hashtag wins once. The first non-empty text, for example "#sales" set by
        // initScreen for the hashtag "sales", fills selectedTags with HashtagItem("sales") and
        // attaches stateSearchingItemsByHashTags instead of the hashtag list.
        if (activity.hashtag != null && !activity.initialHashtagApplied) {
            activity.initialHashtagApplied = true;
            activity.selectedTags.clear();
            String str2 = activity.hashtag;
            if (str2 != null) {
                activity.selectedTags.add(new HashtagItem(str2));
            }
            activity.stateMachine.attach(activity.stateSearchingItemsByHashTags);
        } else if (!gm.e_2.l(str, "#", false, 2, null)) {
            activity.stateMachine.replaceChild(activity.stateSearchingItems, str);
        } else {
            activity.stateMachine.attach(activity.stateSearchingHashtags);
        }
    }

    private static final void onQueryTextUpdated(SearchActivity activity, Object obj) {
        // Acts only while stateSearchingHashtags is the current child, and then moves to searching
        // items by the selected tags.
        if (activity.stateSearchingHashtags.equals(activity.stateMachine.getChild())) {
            activity.stateMachine.attach(activity.stateSearchingItemsByHashTags);
        }
    }

    private static final String toText(CharSequence charSequence) {
        return charSequence.toString();
    }

    @Override
    public void onHashtagClicked(HashtagItem tag, int position) {
        KeyboardUtils.hideKeyboard(this);
        // Flips the tag, redraws only that row and keeps selectedTags in step. A second click
        // removes the tag, and the count in searchGroup is refreshed after every click.
        tag.setSelected(!tag.isSelected());
        this.hashtagAdapter.notifyItemChanged(position);
        if (tag.isSelected()) {
            selectedTags.add(tag);
        } else {
            selectedTags.remove(tag);
        }
        this.updateSelectedTags(this.selectedTags);
    }

    @Override
    public void onDestroy() {
        // Only the state container is cleared here; addDestroyDisposable subscriptions are not
        // touched by this call.
        resetDisposables();
        super.onDestroy();
    }

    @Override
    public void onSearchItemSelected(SearchableCard searchable) {
        SearchViewModel searchViewModel = this.viewModel;
        searchViewModel.openSearchResult(searchable);
    }

    public final AnalyticsTracker getAmplitudeInteractor() {
        return this.amplitudeInteractor;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    @Override
    public void initScreen(Bundle bundle) {
        // binding and viewModel are set before any subscription or listener, because the states
        // and handlers read both.
        SearchBinding inflate = SearchBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ViewModel searchModel = new ViewModelProvider(this, getViewModelFactory()).get(SearchViewModel.class);
        viewModel = (SearchViewModel) searchModel;
        // Uses the same key as Launcher.start. A missing extra leaves fragmentType null, which
        // every searching onAttach rejects.
        this.fragmentType = (FeedItemType) getIntent().getSerializableExtra("ru.oblezo.key_fragment_type");
        AnalyticsTracker tracker = this.getAmplitudeInteractor();
        Pair[] arrayOfTrackParameter = new Pair[1];
        StringBuilder sb = new StringBuilder().append("Search ");
        FeedItemType type = fragmentType;
        // The title is "Search " plus the type name, for example "Search DUEL". With no type,
        // StringBuilder appends "null", giving "Search null".
        arrayOfTrackParameter[0] = Pair.create("Loaded Screen - Title", sb.append(type != null ? type.name() : null).toString());
        tracker.trackEvent("Loaded Screen", arrayOfTrackParameter);
        hashtag = getIntent().getStringExtra("ru.oblezo.key_hashtag");
        // Focus and keyboard are requested when the 100 ms tick stream emits, not straight away.
        addDestroyDisposable(n_2.X0(100L, TimeUnit.MILLISECONDS).M0(hl.a_2.c()).u0(lk.a_2.a())
                .H0(tick -> focusSearchField(this, (Long) tick)));
        SearchBinding searchBinding = this.binding;
        addDestroyDisposable(ii.a_2.a(searchBinding.backButton).H0(o -> onBackClicked(this, o)));
        SearchBinding searchBinding2 = this.binding;
        addDestroyDisposable(ii.a_2.a(searchBinding2.clearTextImage).H0(o -> clearQuery(this, o)));
        SearchBinding searchBinding3 = this.binding;
        searchBinding3.resultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SearchBinding searchBinding4 = this.binding;
        // With no item animator, the switch between the item and hashtag adapters shows at once.
        searchBinding4.resultsRecyclerView.setItemAnimator(null);
        SearchBinding searchBinding5 = this.binding;
        // 1 is the vertical orientation, so dividers are drawn between rows.
        searchBinding5.resultsRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        SearchBinding searchBinding6 = this.binding;
        // Clicks on showMoreText become retry events for the current state.
        addDestroyDisposable(ii.a_2.a(searchBinding6.showMoreText).H0(o -> retry(this, o)));
        SearchBinding searchBinding7 = this.binding;
        searchBinding7.editSearch.setOnKeyListener((view, i, keyEvent) -> onEnterKey(this, view, i, keyEvent));
        SkillcupViewModel skillcupViewModel = this.viewModel;
        // This online subscription only updates keyboardShown. The per-state one in
        // subscribeKeyboardState is the one that can attach stateLoading.
        addDestroyDisposable(skillcupViewModel.observeOnline()
                .T0(2L, TimeUnit.SECONDS)
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .I0(state -> updateKeyboardState(this, (Boolean) state),
                        throwable -> logError((Throwable) throwable)));
        SearchBinding searchBinding8 = this.binding;
        searchBinding8.searchGroup.setVisibility(View.GONE);
        SearchBinding searchBinding9 = this.binding;
        searchBinding9.showMoreGroup.setVisibility(View.GONE);
        // Puts "#" and the hashtag in the field and moves the cursor to the end, for example
        // "#sales" with the cursor at 6, before setupQueryInput subscribes. Without a hashtag the
        // field is cleared.
        if (hashtag != null) {
            SearchBinding searchBinding10 = this.binding;
            EditText editText = searchBinding10.editSearch;
            String str = String.format("#%s", hashtag);
            editText.setText(str);
            SearchBinding searchBinding11 = this.binding;
            EditText editText2 = searchBinding11.editSearch;
            SearchBinding searchBinding12 = this.binding;
            editText2.setSelection(searchBinding12.editSearch.getText().length());
        } else {
            SearchBinding searchBinding10 = this.binding;
            searchBinding10.editSearch.setText("");
        }
        setupQueryInput();
        SearchViewModel searchViewModel = this.viewModel;
        // true shows showMoreGroup and enables showMoreText; false hides the group and disables
        // the text.
        addDestroyDisposable(searchViewModel.hasMoreStream()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(hasMore -> updateActionVisibility(this, (Boolean) hasMore)));
    }

    /**
     * Builds the start intent. Its two extra keys must match the ones initScreen reads.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context, FeedItemType fragmentType, String search) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("ru.oblezo.key_fragment_type", fragmentType);
            intent.putExtra("ru.oblezo.key_hashtag", search);
            // Opens with the framework fade-in and fade-out animations. When search is null,
            // initScreen reads a null hashtag and starts with an empty field.
            context.startActivity(intent,
                    ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        }
    }
}
