package interactor;

import com.oblezo.data.api.requests.TaskFilter;
import com.oblezo.domain.entity.FeedCardItems;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.cards.BasicCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.card.SearchableCard;
import app.duel.data.DuelRepository;
import app.engagement.FeedRepository;
import app.engagement.TaskSyncRepository;
import app.engagement.TrainingLoader;
import app.feed2.FeedDataSource;
import app.prefs.KeyValueStore;
import app.reports.ReportSync;
import app.task.TaskRepository;
import app.training.TrainingRepository;
import ik.j_2;
import ik.n_2;
import ik.t_2;

/**
 * The search screen's queries: trainings, duels, feed posts and tasks, by text or by hashtags, and the hashtags
 * of each kind that match a typed text. Results come one page at a time; {@code offset} is the page index
 * ({@link #PAGE_SIZE} items a page) except in {@link #searchTasks}, which takes the first item's position.
 */
public class SearchInteractor {

    /** Items of one page of results (the search screen offers the next page when a page is full). */
    public static final int PAGE_SIZE = 20;

    private final TaskRepository tasksRepository;
    private final FeedDataSource feedDataSource;
    private final DuelRepository duelRepository;
    private final TrainingRepository trainingsRepository;
    private final FeedRepository feedRepository;
    private final TrainingLoader trainingLoader;
    private final TaskSyncRepository taskSyncRepository;
    private final ReportSync reportSync;
    private final KeyValueStore keyValueStore;

    public SearchInteractor(TaskRepository tasksRepository, FeedDataSource feedDataSource, DuelRepository duelRepository,
                            TrainingRepository trainingsRepository, FeedRepository feedRepository,
                            TrainingLoader trainingLoader, TaskSyncRepository taskSyncRepository, ReportSync reportSync,
                            KeyValueStore keyValueStore) {
        this.tasksRepository = tasksRepository;
        this.feedDataSource = feedDataSource;
        this.duelRepository = duelRepository;
        this.trainingsRepository = trainingsRepository;
        this.feedRepository = feedRepository;
        this.trainingLoader = trainingLoader;
        this.taskSyncRepository = taskSyncRepository;
        this.reportSync = reportSync;
        this.keyValueStore = keyValueStore;
    }

    // --- by text -------------------------------------------------------------------------------------------------

    /** Duels whose text matches the query. */
    public j_2<List<SearchableCard>> searchItems(String query, int offset) {
        return duelRepository.getDuelResults(query, offset * PAGE_SIZE, PAGE_SIZE);
    }

    /** Trainings whose text matches the query. */
    public j_2<List<SearchableCard>> searchCards(String query, int offset) {
        return j_2.p(trainingsRepository.fetchItemsPage(query, offset * PAGE_SIZE, PAGE_SIZE)
                .map(SearchInteractor::<SearchableCard>asCards));
    }

    /** Feed posts matching the first text the query stream gives. */
    public t_2<List<SearchableCard>> searchByQueryStream(n_2<String> query, int offset) {
        return query.Q().n(text -> feedDataSource.getFeedCardsForTag(text, offset * PAGE_SIZE, PAGE_SIZE)
                .u(SearchInteractor::toFeedItems));
    }

    /** Tasks in progress matching the query. */
    public j_2<List<SearchableCard>> searchInProgressTasks(String query, int offset) {
        return tasksMatching(query, offset, TaskFilter.Companion.inProgress());
    }

    /** Overdue tasks matching the query. */
    public j_2<List<SearchableCard>> searchOverdueTasks(String query, int offset) {
        return tasksMatching(query, offset, TaskFilter.Companion.overdue());
    }

    /** Completed tasks matching the query. */
    public j_2<List<SearchableCard>> searchCompletedTasks(String query, int offset) {
        return tasksMatching(query, offset, TaskFilter.Companion.completed());
    }

    // --- by hashtags ---------------------------------------------------------------------------------------------

    /** Feed posts with the given hashtags. */
    public t_2<List<SearchableCard>> searchByHashTags(List<String> hashTags, int offset) {
        return feedDataSource.getFeedCards(offset * PAGE_SIZE, PAGE_SIZE, hashTags).u(SearchInteractor::toFeedItems);
    }

    /** Trainings with the given hashtags. */
    public j_2<List<SearchableCard>> findByHashTags(List<String> hashTags, int offset) {
        return j_2.p(trainingsRepository.fetchItemsPageByIds(hashTags, offset * PAGE_SIZE, PAGE_SIZE)
                .map(SearchInteractor::<SearchableCard>asCards));
    }

    /** Duels with the given hashtags. */
    public j_2<List<SearchableCard>> loadByHashTags(List<String> hashTags, int offset) {
        return duelRepository.getResults(hashTags, offset * PAGE_SIZE, PAGE_SIZE);
    }

    /** Tasks with the given hashtags, from the item at {@code start}, in the state the filter names. */
    public j_2<List<SearchableCard>> searchTasks(List<String> hashTags, int start, int limit, TaskFilter filter) {
        return withTaskData(tasksRepository.getTasksByTags(hashTags, start, limit, filter));
    }

    // --- hashtags matching a text (a leading '#' is not part of the name) --------------------------------------

    /** Hashtags of feed posts. */
    public t_2<List<String>> searchHashTagsByName(String name, int offset) {
        return feedDataSource.getCardTags(tagName(name), offset * PAGE_SIZE, PAGE_SIZE);
    }

    /** Hashtags of tasks. */
    public j_2<List<String>> findHashTagsByName(String name, int offset) {
        return j_2.p(tasksRepository.getHashTags(tagName(name), offset * PAGE_SIZE, PAGE_SIZE));
    }

    /** Hashtags of trainings. */
    public t_2<List<String>> searchHashTags(String text, int offset) {
        return t_2.of(trainingsRepository.fetchItemIdsPage(tagName(text), offset * PAGE_SIZE, PAGE_SIZE));
    }

    /** Hashtags of duels. */
    public t_2<List<String>> findHashTags(String text, int offset) {
        return t_2.of(duelRepository.getCardIds(tagName(text), offset * PAGE_SIZE, PAGE_SIZE)
                .toSingle(Collections.<String>emptyList()));
    }

    // --- helpers -------------------------------------------------------------------------------------------------

    private j_2<List<SearchableCard>> tasksMatching(String query, int offset, TaskFilter filter) {
        return withTaskData(tasksRepository.searchTasks(query, offset * PAGE_SIZE, PAGE_SIZE, filter));
    }

    /** The tasks' full data (with their cards and trainings), in the order found. */
    private j_2<List<SearchableCard>> withTaskData(t_2<List<TaskItem>> tasks) {
        return tasks.p(list -> {
            if (list.isEmpty()) {
                return j_2.p(t_2.t(Collections.<SearchableCard>emptyList()));
            }
            List<String> guids = new ArrayList<>(list.size());
            for (TaskItem task : list) {
                guids.add(task.getGuid());
            }
            return tasksRepository.getTaskDataByGuids(guids);
        });
    }

    private static String tagName(String text) {
        if (text == null) {
            return "";
        }
        return text.startsWith("#") ? text.substring(1) : text;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> asCards(List<? extends T> items) {
        return (List<T>) items;
    }

    /** One result per feed post, with its card. */
    private static List<SearchableCard> toFeedItems(FeedCardItems page) {
        List<SearchableCard> items = new ArrayList<>();
        List<BasicCard> cards = page.getCards() != null ? page.getCards() : Collections.<BasicCard>emptyList();
        for (FeedItem feed : page.getFeeds()) {
            BasicCard card = null;
            for (BasicCard candidate : cards) {
                if (candidate.getGuid() != null && candidate.getGuid().equals(feed.getCardGuid())) {
                    card = candidate;
                    break;
                }
            }
            if (card != null) {
                items.add(new FeedDataItem(feed.getGuid(), feed.getCardGuid(), card, feed.getContentTitle(),
                        feed.getContentType(), null, null, null));
            }
        }
        return items;
    }
}
