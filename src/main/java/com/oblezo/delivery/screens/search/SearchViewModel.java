/*
 * Runs paged searches for cards, tasks, trainings, duels and hashtags through searchInteractor.
 * Each batch is added to searchResults or hashTags, and the accumulated list and a has-more value
 * go to the three a_2 fields for the screen to observe. Each search entry point, directly or
 * through the method it delegates to, first calls disposeSearch, so searchSubscription holds at
 * most one running search. It then stores the new subscription, whose callbacks go through
 * appendResults, publishSearchPage or appendHashTags. openSearchResult turns a tapped result into
 * an eventHub call, chosen by its searchable type and its concrete class.
 */
package com.oblezo.delivery.screens.search;

import com.oblezo.data.api.requests.TaskFilter;
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingItem;

import app.events.DeliveryPresenter;
import app.hashtag.HashtagItem;
import interactor.SearchInteractor;
import app.card.SearchableCard;
import il.a_2;
import ik.n_2;
import ik.j_2;
import hl.Schedulers;
import lk.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SearchViewModel extends SkillcupViewModel {

    /**
     * Serves both as the full-page size in hasFullPage and as the limit in the fetch*Tasks
     * helpers, where it also scales the offset into a start index.
     */
    private static final int SEARCH_PAGE_SIZE = 20;

    private final SearchInteractor searchInteractor;
    private final DeliveryPresenter eventHub;

    /**
     * Receives the accumulated hashTags list after each hashtag batch; getHashTagsStream hands it
     * out through h0.
     */
    private final a_2<List<HashtagItem>> hashTagsSubject = a_2.g1();
    /**
     * Receives false at the start of most loads and, per batch, whether that batch was a full
     * page; hasMoreStream returns this field itself.
     */
    private final a_2<Boolean> hasMoreSubject = a_2.g1();
    /**
     * Receives searchResults after each result batch, or an empty list from resetSearchState.
     */
    private final a_2<List<SearchableCard>> subjectSearch = a_2.g1();

    /**
     * Hashtag suggestions accumulated across pages; emptied whenever a load or an emission runs
     * with offset 0.
     */
    private final List<HashtagItem> hashTags = new ArrayList<>();
    /**
     * Results accumulated across pages; this same ArrayList instance is passed to subjectSearch
     * every time, not a copy.
     */
    private final List<SearchableCard> searchResults = new ArrayList<>();

    /**
     * The one running search; disposeSearch releases it before any new search is stored, so an
     * older request stops feeding the shared lists.
     */
    private Disposable searchSubscription;

    public SearchViewModel(SearchInteractor searchInteractor,
                           DeliveryPresenter eventHub) {

        this.searchInteractor = searchInteractor;
        this.eventHub = eventHub;
    }

    @Override
    protected void onCleared() {
        // Releases the running search before the view model goes away, so its callbacks no longer
        // touch these lists.
        disposeSearch();
        super.onCleared();
    }

    /**
     * Free-text search. Offset 0 starts a fresh result list, while any other offset appends the
     * next page to what is already held.
     */
    public void searchByQuery(String query, int offset) {

        hasMoreSubject.d(false);

        disposeSearch();

        clearResultsIfFirstPage(offset);

        // The third callback calls resetSearchState. That passes an empty list to subjectSearch,
        // but searchResults keeps its items.
        searchSubscription = searchInteractor
                .searchItems(query, offset)
                .D(Schedulers.c())
                .v(AndroidSchedulers.mainThread())
                .B(items -> appendResults(items),
                        error -> error.printStackTrace(),
                        () -> resetSearchState());

    }


    /**
     * Picks one of the three status-specific query searches by comparing the filter's status with
     * each predefined TaskFilter. A status matching none starts nothing, though the old search is
     * still disposed and false still passed to hasMoreSubject.
     */
    public void searchByQueryAndFilter(String query, int offset, TaskFilter filter) {

        disposeSearch();

        hasMoreSubject.d(false);

        String currentStatus = filter.getStatus();

        // Intrinsics.areEqual is an equals comparison that accepts null on either side.
        if (Intrinsics.areEqual(currentStatus, TaskFilter.Companion.completed().getStatus())) {

            searchCompletedByQuery(query, offset);

        } else if (Intrinsics.areEqual(currentStatus, TaskFilter.Companion.inProgress().getStatus())) {

            searchInProgressByQuery(query, offset);

        } else if (Intrinsics.areEqual(currentStatus, TaskFilter.Companion.overdue().getStatus())) {

            searchOverdueByQuery(query, offset);

        }
    }

    /**
     * The branch comes from getSearchableType, but each branch also checks the concrete class. In
     * the FEED, TRAINING and DUEL branches a mismatch just does nothing.
     */
    public void openSearchResult(SearchableCard searchable) {

        switch (searchable.getSearchableType()) {

            case FEED: {

                FeedDataItem feedDataItem = null;

                if (searchable instanceof FeedDataItem) {
                    feedDataItem = (FeedDataItem) searchable;
                }

                // Only a FeedDataItem with a non-null basic card is opened; anything else under
                // FEED is ignored.
                if (feedDataItem != null) {

                    BasicCard card = feedDataItem.getBasicCard();
                    if (card != null) {

                        openFeedCard(feedDataItem.getGuid(), card);
                    }
                }

                break;
            }
            // Any type other than the three named cases lands here, whatever the case order. Only
            // a TaskDataItem is accepted; any other class throws IllegalArgumentException.
            default: {

                if (!(searchable instanceof TaskDataItem)) {
                    throw new IllegalArgumentException("Not implemented!");
                }

                TaskDataItem taskDataItem = (TaskDataItem) searchable;

                NavigationSection overrideSection;

                // Completion is checked first, so a task flagged both completed and overdue opens
                // under TASKS_COMPLETED; a task with neither flag gets TASKS_IN_PROGRESS.
                if (taskDataItem.isCompleted()) {

                    overrideSection = NavigationSection.TASKS_COMPLETED;
                } else if (taskDataItem.isOverdue()) {

                    overrideSection = NavigationSection.TASKS_OVERDUE;
                } else {

                    overrideSection = NavigationSection.TASKS_IN_PROGRESS;
                }

                // The task guid goes in the first argument, whereas openFeedCard passes its guid
                // as the third.
                eventHub.openCard(taskDataItem.getGuid(), null, null, taskDataItem.getBasicCard(), overrideSection);

                break;
            }
            case TRAINING:

                TrainingItem trainingItem = null;

                // A task result is opened through its attached training item, and a TrainingItem
                // is used as it is. If neither yields an item, nothing is opened.
                if (searchable instanceof TaskDataItem) {

                    TaskDataItem taskDataItem = (TaskDataItem) searchable;
                    trainingItem = taskDataItem.getTrainingItem();

                } else if (searchable instanceof TrainingItem) {

                    trainingItem = (TrainingItem) searchable;
                }

                if (trainingItem != null) {

                    eventHub.openTraining(trainingItem.getTaskId(), trainingItem);
                }

                break;

            case DUEL:

                DuelCard duelCard = null;

                if (searchable instanceof DuelCard) {
                    duelCard = (DuelCard) searchable;
                }

                if (duelCard != null) {
                    // Duels are always opened with the SEARCH section, whatever screen the search
                    // served.
                    eventHub.openDuel(duelCard, NavigationSection.SEARCH);
                }

                break;
        }
    }

    /**
     * The five listed card types go to showCard. Every other type goes to openCard with the guid
     * in third position and the SEARCH section.
     */
    private void openFeedCard(String guid, BasicCard card) {

        BasicCard.Type type = card.getType();
        if (type == null) {

            // A card without a type is opened the same way as the default case below
            eventHub.openCard(null, null, guid, card, NavigationSection.SEARCH);
            return;
        }
        switch (type) {

            case LONGREAD:
            case TIMELINE:
            case TEST:
            case CASE:
            case PHOTOMARK:

                eventHub.showCard(guid, card);
                break;

            default:

                eventHub.openCard(null, null, guid, card, NavigationSection.SEARCH);
                break;
        }
    }

    /**
     * Takes HashtagItem objects rather than names; fetchInProgressTasks reduces them to their
     * titles before querying.
     */
    public void loadInProgressTasks(List<HashtagItem> hashtags, int offset) {

        disposeSearch();
        // Clearing happens before subscribing so that a first page never lands on top of an older
        // query's results.
        clearResultsIfFirstPage(offset);
        hasMoreSubject.d(false);

        // Errors are only printed, leaving has-more at the false passed just above.
        searchSubscription = fetchInProgressTasks(hashtags, offset)
                .D(Schedulers.c())
                .v(AndroidSchedulers.mainThread())
                .A(items -> appendResults(items),
                        e -> e.printStackTrace());
    }

    /**
     * Same flow as loadInProgressTasks, restricted to overdue tasks.
     */
    public void loadOverdueTasks(List<HashtagItem> hashtags, int offset) {

        disposeSearch();
        clearResultsIfFirstPage(offset);
        hasMoreSubject.d(false);

        searchSubscription = fetchOverdueTasks(hashtags, offset)
                .D(Schedulers.c())
                .v(AndroidSchedulers.mainThread())
                .A(items -> appendResults(items),
                        e -> e.printStackTrace());
    }

    /**
     * Same flow as loadInProgressTasks, restricted to completed tasks.
     */
    public void loadCompletedTasks(List<HashtagItem> hashtags, int offset) {

        disposeSearch();

        clearResultsIfFirstPage(offset);

        hasMoreSubject.d(false);

        searchSubscription = fetchCompletedTasks(hashtags, offset)
                .D(Schedulers.c())
                .v(AndroidSchedulers.mainThread())
                .A(items -> appendResults(items),
                        e -> e.printStackTrace());

    }

    /**
     * Same flow as searchByQuery, but through searchCards; the trainings alias uses it.
     */
    public void searchCardsByQuery(String query, int offset) {

        hasMoreSubject.d(false);

        disposeSearch();

        clearResultsIfFirstPage(offset);

        searchSubscription = searchInteractor
                .searchCards(query, offset)
                .D(Schedulers.c())
                .v(AndroidSchedulers.mainThread())
                .B(items -> appendResults(items),
                        error -> error.printStackTrace(),
                        () -> resetSearchState());
    }

    /**
     * Each query from the stream goes through publishSearchPage. With offset 0 that clears
     * searchResults, so a new query replaces the list instead of extending it.
     */
    public void searchByQueryItems(n_2<String> query, int offset) {

        disposeSearch();

        clearResultsIfFirstPage(offset);

        hasMoreSubject.d(false);

        searchSubscription = searchInteractor
                .searchByQueryStream(query, offset)
                .G(Schedulers.c())
                .E(items -> publishSearchPage(items, offset),
                        error -> error.printStackTrace());


    }

    public void searchByHashTag(n_2<String> query, int offset) {

        disposeSearch();

        clearHashTagsIfFirstPage(offset);

        hasMoreSubject.d(false);

        // substring(1) would throw on empty text, so empty text is passed unchanged; a
        // four-character text is searched by its last three. Clearing again inside the callback
        // makes each new text replace the suggestions at offset 0, while a higher offset appends
        // every emission.
        searchSubscription = query.M0(Schedulers.c())
                .Q()
                // the first character of the entered text is not part of the searched name
                .n(text -> searchInteractor.searchHashTagsByName(text.isEmpty() ? text : text.substring(1), offset))
                .G(Schedulers.c())
                .x(AndroidSchedulers.mainThread())
                .E(names -> { clearHashTagsIfFirstPage(offset); appendHashTags(names); },
                        error -> error.printStackTrace());
    }

    /**
     * First-page entry for hashtag-name result searches; offset 0 empties searchResults first.
     */
    public void loadHashTagsFirstPage(List<String> hashtags) {

        loadHashTagsPage(hashtags, 0);
    }

    public void searchByHashTagsPaged(List<String> hashtags, int offset) {

        loadHashTagsPage(hashtags, offset);
    }

    /**
     * Shared body of the two feed hashtag searches. Batches only go through appendResults, with no
     * resetting callback, unlike loadHashTagTasks and loadHashTagResults.
     */
    private void loadHashTagsPage(List<String> hashTagNames, int offset) {

        disposeSearch();

        clearResultsIfFirstPage(offset);

        hasMoreSubject.d(false);

        searchSubscription = searchInteractor
                .searchByHashTags(hashTagNames, offset)
                .G(Schedulers.c())
                .x(AndroidSchedulers.mainThread())
                .E(items -> appendResults(items),
                        error -> error.printStackTrace());

    }

    /**
     * Searches via findByHashTags; its third callback calls resetSearchState.
     */
    public void loadHashTagTasks(List<String> hashtags, int offset) {

        disposeSearch();

        clearResultsIfFirstPage(offset);

        hasMoreSubject.d(false);

        searchSubscription = searchInteractor
                .findByHashTags(hashtags, offset)
                .D(Schedulers.c())
                .v(AndroidSchedulers.mainThread())
                .B(items -> appendResults(items),
                        error -> error.printStackTrace(),
                        () -> resetSearchState());
    }

    /**
     * Same flow as loadHashTagTasks, but through loadByHashTags.
     */
    public void loadHashTagResults(List<String> hashtags, int offset) {

        disposeSearch();

        clearResultsIfFirstPage(offset);

        hasMoreSubject.d(false);

        searchSubscription = searchInteractor
                .loadByHashTags(hashtags, offset)
                .D(Schedulers.c())
                .v(AndroidSchedulers.mainThread())
                .B(items -> appendResults(items),
                        error -> error.printStackTrace(),
                        () -> resetSearchState());
    }

    /**
     * Always queries searchHashTags at offset 0, so every emission replaces the suggestion list.
     */
    public void observeTypeahead(n_2<String> query) {

        disposeSearch();

        hasMoreSubject.d(false);

        clearHashTagsIfFirstPage(0);

        searchSubscription = query.M0(Schedulers.c())
                .Q()
                .n(text -> searchInteractor.searchHashTags(text, 0))
                .G(Schedulers.c())
                .x(AndroidSchedulers.mainThread())
                .E(names -> { clearHashTagsIfFirstPage(0); appendHashTags(names); },
                        error -> error.printStackTrace());
    }

    /**
     * Paged variant that queries findHashTags with the given offset, not searchHashTags.
     */
    public void observeTypeaheadPage(n_2<String> query, int offset) {

        disposeSearch();

        hasMoreSubject.d(false);

        clearHashTagsIfFirstPage(offset);

        searchSubscription = query.M0(Schedulers.c())
                .Q()
                .n(text -> searchInteractor.findHashTags(text, offset))
                .G(Schedulers.c())
                .x(AndroidSchedulers.mainThread())
                .E(names -> { clearHashTagsIfFirstPage(offset); appendHashTags(names); },
                        error -> error.printStackTrace());
    }

    /**
     * Queries findHashTags at offset 0, so each emission replaces the suggestions.
     */
    public void observeHashTagSuggestions(n_2<String> query) {

        disposeSearch();

        hasMoreSubject.d(false);

        clearHashTagsIfFirstPage(0);

        searchSubscription = query.M0(Schedulers.c())
                .Q()
                .n(text -> searchInteractor.findHashTags(text, 0))
                .G(Schedulers.c())
                .x(AndroidSchedulers.mainThread())
                .E(names -> { clearHashTagsIfFirstPage(0); appendHashTags(names); },
                        error -> error.printStackTrace());
    }

    /**
     * Paged variant that queries searchHashTags with the given offset.
     */
    public void observeHashTagSuggestionsPage(n_2<String> query, int offset) {

        disposeSearch();

        hasMoreSubject.d(false);

        clearHashTagsIfFirstPage(offset);

        searchSubscription = query.M0(Schedulers.c())
                .Q()
                .n(text -> searchInteractor.searchHashTags(text, offset))
                .G(Schedulers.c())
                .x(AndroidSchedulers.mainThread())
                .E(names -> { clearHashTagsIfFirstPage(offset); appendHashTags(names); },
                        error -> error.printStackTrace());
    }

    /**
     * Removes the first character as searchByHashTag does, but queries findHashTagsByName through
     * a differently built chain.
     */
    public void observeTaskSuggestions(n_2<String> query, int offset) {

        disposeSearch();

        clearHashTagsIfFirstPage(offset);

        hasMoreSubject.d(false);

        searchSubscription = query.M0(Schedulers.c())
                .Q()
                // the first character of the entered text is not part of the searched name
                .p(text -> searchInteractor.findHashTagsByName(text.isEmpty() ? text : text.substring(1), offset))
                .D(Schedulers.c())
                .v(AndroidSchedulers.mainThread())
                .A(names -> { clearHashTagsIfFirstPage(offset); appendHashTags(names); },
                        error -> error.printStackTrace());
    }

    // --- the search screen's queries, by kind of content ------------------------------------------------------

    public void searchTrainingsByQuery(String query, int page) {
        // Trainings are searched through searchCardsByQuery and duels through searchByQuery; page
        // is passed on unchanged as the offset.
        searchCardsByQuery(query, page);
    }

    public void searchDuelsByQuery(String query, int page) {
        searchByQuery(query, page);
    }

    public void searchTrainingsByHashTags(List<String> hashtags, int page) {
        // Training hashtag results come from findByHashTags, duel ones from loadByHashTags.
        loadHashTagTasks(hashtags, page);
    }

    public void searchDuelsByHashTags(List<String> hashtags, int page) {
        loadHashTagResults(hashtags, page);
    }

    public void searchFeedByHashTags(List<String> hashtags) {
        // Feed hashtag search always starts at offset 0, which empties searchResults.
        loadHashTagsFirstPage(hashtags);
    }

    public void searchFeedByHashTagsPaged(List<String> hashtags, int page) {
        searchByHashTagsPaged(hashtags, page);
    }

    public void searchInProgressByHashTags(List<HashtagItem> hashtags, int page) {
        // The status aliases pass page on as offset, and the fetch helpers then multiply it by
        // SEARCH_PAGE_SIZE.
        loadInProgressTasks(hashtags, page);
    }

    public void searchCompletedByHashTags(List<HashtagItem> hashtags, int page) {
        loadCompletedTasks(hashtags, page);
    }

    public void searchOverdueByHashTags(List<HashtagItem> hashtags, int page) {
        loadOverdueTasks(hashtags, page);
    }

    public void observeTrainingHashTags(n_2<String> query, int page) {
        // Training hashtags use searchHashTags, duel hashtags use findHashTags, both paged.
        observeHashTagSuggestionsPage(query, page);
    }

    public void observeDuelHashTags(n_2<String> query, int page) {
        observeTypeaheadPage(query, page);
    }

    public void observeFeedHashTags(n_2<String> query) {
        // Feed hashtag typing always starts at offset 0.
        searchByHashTag(query, 0);
    }

    public void observeFeedHashTagsPage(n_2<String> query, int page) {
        searchByHashTag(query, page);
    }

    public void observeTaskHashTags(n_2<String> query) {
        // Task hashtag typing starts at offset 0 through observeTaskSuggestions.
        observeTaskSuggestions(query, 0);
    }

    public void observeTaskHashTagsPage(n_2<String> query, int page) {
        observeTaskSuggestions(query, page);
    }

    /**
     * With nothing running this does nothing. It is public so the screen can stop a search itself.
     */
    public void disposeSearch() {

        if (searchSubscription != null) {

            if (searchSubscription != null) {

                searchSubscription.dispose();
            }
            searchSubscription = null;
        }
    }

    public n_2<Boolean> hasMoreStream() {
        return hasMoreSubject;
    }

    /**
     * Hands out subjectSearch through h0 rather than the field itself, unlike hasMoreStream.
     */
    public n_2<List<SearchableCard>> getSearchResultsStream() {
        return subjectSearch.h0();
    }

    public n_2<List<HashtagItem>> getHashTagsStream() {

        return hashTagsSubject.h0();
    }

    /**
     * Offset 0 clears before adding, so a first page replaces earlier results. The has-more value
     * is sent before the list and judged from this batch alone.
     */
    private void publishSearchPage(List<? extends SearchableCard> items, int offset) {

        hasMoreSubject.d(hasFullPage(items));

        if (offset == 0) {

            searchResults.clear();
        }

        searchResults.addAll(items);

        subjectSearch.d(searchResults);
    }

    /**
     * Never clears; callers depend on clearResultsIfFirstPage having run before they subscribed.
     */
    private void appendResults(List<? extends SearchableCard> items) {

        hasMoreSubject.d(hasFullPage(items));

        searchResults.addAll(items);
        subjectSearch.d(searchResults);
    }

    /**
     * Wraps each name in a HashtagItem, appends to hashTags and passes the whole list on. Here
     * has-more is sent after the list, judged from this batch only.
     */
    private void appendHashTags(List<String> hashTags) {

        List<HashtagItem> searchHashTags = new ArrayList<>();
        for (String hashTag : hashTags) {

            searchHashTags.add(new HashtagItem(hashTag));
        }

        this.hashTags.addAll(searchHashTags);
        hashTagsSubject.d(this.hashTags);
        hasMoreSubject.d(hasFullPage(searchHashTags));
    }

    // only a completely filled page means that another page may follow
    private boolean hasFullPage(List<? extends Object> items) {
        // For example, 20 items gives true, while 19 or 0 items gives false.
        return !items.isEmpty() && items.size() == SEARCH_PAGE_SIZE;
    }

    /**
     * Passes an immutable empty list instead of clearing searchResults. A later non-first page
     * therefore resends the kept items together with the new ones.
     */
    private void resetSearchState() {
        hasMoreSubject.d(false);
        subjectSearch.d(Collections.emptyList());
    }

    private void clearResultsIfFirstPage(int offset) {
        if (offset == 0) {

            searchResults.clear();
        }
    }

    private void clearHashTagsIfFirstPage(int offset) {
        if (offset == 0) {

            hashTags.clear();
        }
    }

    /**
     * Neither clears nor resets has-more up front; publishSearchPage clears on offset 0. The
     * offset goes to the interactor unscaled.
     */
    public void searchInProgressByQuery(String query, int offset) {
        disposeSearch();
        searchSubscription = searchInteractor
                .searchInProgressTasks(query, offset)
                .D(Schedulers.c())
                .A(items -> publishSearchPage(items, offset),
                        error -> error.printStackTrace());
    }

    /**
     * Same flow as searchInProgressByQuery, for overdue tasks.
     */
    public void searchOverdueByQuery(String query, int offset) {
        disposeSearch();
        searchSubscription = searchInteractor
                .searchOverdueTasks(query, offset)
                .D(Schedulers.c())
                .A(items -> publishSearchPage(items, offset),
                        error -> error.printStackTrace());
    }

    /**
     * Same flow as searchInProgressByQuery, for completed tasks.
     */
    public void searchCompletedByQuery(String query, int offset) {
        disposeSearch();
        searchSubscription = searchInteractor
                .searchCompletedTasks(query, offset)
                .D(Schedulers.c())
                .A(items -> publishSearchPage(items, offset),
                        error -> error.printStackTrace());
    }

    /**
     * Keeps input order; an empty list gives an empty list, and a null element would throw at
     * getTitle.
     */
    public List<String> extractHashTagNames(List<HashtagItem> searchHashTagItems) {
        List<String> hashTagNames = new ArrayList<>(searchHashTagItems.size());
        Iterator<HashtagItem> iterator = searchHashTagItems.iterator();
        while (iterator.hasNext()) {
            HashtagItem hashTag = iterator.next();
            hashTagNames.add(hashTag.getTitle());
        }

        return hashTagNames;
    }

    /**
     * Converts a page number into a start index; offset 2 gives start 40 with limit 20, filtered
     * to in-progress tasks.
     */
    private j_2<List<SearchableCard>> fetchInProgressTasks(List<HashtagItem> hashTags, int offset) {
        List<String> hashTagNames = this.extractHashTagNames(hashTags);
        int limit = SEARCH_PAGE_SIZE;
        int start = offset * limit;
        return this.searchInteractor.searchTasks(hashTagNames, start, limit, TaskFilter.Companion.inProgress());
    }

    /**
     * Same scaling as fetchInProgressTasks, filtered to overdue tasks.
     */
    private j_2<List<SearchableCard>> fetchOverdueTasks(List<HashtagItem> hashTags, int offset) {
        List<String> hashTagNames = this.extractHashTagNames(hashTags);
        int limit = SEARCH_PAGE_SIZE;
        int start = offset * limit;
        return this.searchInteractor.searchTasks(hashTagNames, start, limit, TaskFilter.Companion.overdue());
    }

    /**
     * Same scaling as fetchInProgressTasks, filtered to completed tasks.
     */
    private j_2<List<SearchableCard>> fetchCompletedTasks(List<HashtagItem> hashTags, int offset) {
        List<String> hashTagNames = this.extractHashTagNames(hashTags);
        int limit = SEARCH_PAGE_SIZE;
        int start = offset * limit;
        return this.searchInteractor.searchTasks(hashTagNames, start, limit, TaskFilter.Companion.completed());
    }
}
