/*
 * Keeps the paged task list of one task state in step with the backend. getTasks builds one paged
 * list per state over the repository's local data source, and its callbacks call loadPage.
 * loadPage fetches a page of PAGE_SIZE tasks by state, stores it through the repository and moves
 * offset forward. The loading and endReached flags are shared by refresh and those callbacks: only
 * one fetch runs at a time, and next-page fetches stop after a short page. loadState carries
 * progress and errors to the observers, and the open methods hand the current state's section or
 * source to the inherited repository.
 */
package com.oblezo.delivery.screens.tasks;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskPageHolder;
import com.oblezo.domain.entity.task.TaskState;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.engagement.FeedRepository;
import app.engagement.TaskSyncRepository;
import app.engagement.TrainingLoader;
import app.state.ValueStateHolder;
import y0.g_2;
import y0.l_2;

/**
 * The tasks of one state (overdue, in progress, completed): a paged list from the local store, filled page by page
 * from the backend as the list is scrolled, and the navigation to a task's card or training.
 */
public class TaskViewModel extends SkillcupViewModel {

    /**
     * Also the test for the last page: a fetch that returns fewer than ten tasks marks the end.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Built from PAGE_SIZE, so the builder gets 10, 5 and 20.
     */
    private static final g_2.f_2 PAGING_CONFIG = new g_2.f_2.a_2()
            .b(false)
            .e(PAGE_SIZE)
            .f(PAGE_SIZE / 2)
            .c(PAGE_SIZE * 2)
            .a();

    private final TaskSyncRepository taskRepository;
    private final FeedRepository feedRepository;
    private final TrainingLoader trainingLoader;
    /**
     * Holds the refreshing flag and the errors that observeRefreshing and observeErrors expose.
     */
    private final ValueStateHolder<Object> loadState = new ValueStateHolder<>();
    /**
     * Index of the next task to fetch; savePage sets it to the start of the last page plus that
     * page's size.
     */
    private final AtomicInteger offset = new AtomicInteger(0);
    /**
     * True while a fetch runs; loadPage claims it with compareAndSet, so a second call in the
     * meantime returns at once.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Blocks next-page fetches only; first-page fetches ignore it.
     */
    private final AtomicBoolean endReached = new AtomicBoolean(false);

    private TaskListFragment.TaskType2 taskType = TaskListFragment.TaskType2.IN_PROGRESS;
    /**
     * Null until getTasks builds it; setTaskType clears it so the next call builds a list for the
     * new state.
     */
    private ik.f_2<g_2<TaskDataItem>> tasks;

    public TaskViewModel(TaskSyncRepository taskRepository, FeedRepository feedRepository,
                         TrainingLoader trainingLoader) {
        this.taskRepository = taskRepository;
        this.feedRepository = feedRepository;
        this.trainingLoader = trainingLoader;
    }

    public void setTaskType(TaskListFragment.TaskType2 taskType) {
        // A null type, or the current one, keeps the existing list.
        if (taskType != null && taskType != this.taskType) {
            this.taskType = taskType;
            this.tasks = null;
        }
    }

    public TaskListFragment.TaskType2 getTaskType() {
        return taskType;
    }

    /** The tasks of the chosen state, a new paged list each time the stored tasks change. */
    public ik.f_2<g_2<TaskDataItem>> getTasks() {
        if (tasks == null) {
            tasks = new l_2<>(taskRepository.getTasksDataSource(state()), PAGING_CONFIG)
                    .c(new g_2.c_2<TaskDataItem>() {
                        @Override
                        public void c() {
                            // First override: fetches the first page, from offset zero.
                            loadPage(true);
                        }

                        @Override
                        public void a(TaskDataItem itemAtEnd) {
                            // Second override: fetches the page after offset; the item passed in
                            // is not used.
                            loadPage(false);
                        }
                    })
                    .a(ik.a_2.LATEST);
        }
        return tasks;
    }

    public ik.n_2<Boolean> observeRefreshing() {
        return ik.n_2.of(loadState.getLoading());
    }

    public ik.n_2<Throwable> observeErrors() {
        return ik.n_2.of(loadState.getErrors());
    }

    /** Loads the first page again from the backend. */
    public void refresh() {
        // Cleared even while a fetch runs, so the guard in loadPage does not turn away the
        // first-page request below.
        loading.set(false);
        endReached.set(false);
        loadPage(true);
    }

    private void loadPage(boolean first) {
        if ((!first && endReached.get()) || !loading.compareAndSet(false, true)) {
            return;
        }
        // Captured before the request so savePage counts from where this page started. After two
        // full pages offset is 20, and a third page of 4 tasks sets it to 24 and marks the end.
        final int from = first ? 0 : offset.get();
        loadState.setLoading(true);
        addDisposable(taskRepository.fetchTasksByState(state(), from, PAGE_SIZE)
                .o(page -> savePage(page, from))
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .B(() -> {
                    loading.set(false);
                    loadState.setLoading(false);
                }, error -> {
                    // Frees the flag so a later scroll or refresh can retry.
                    loading.set(false);
                    loadState.postError(error);
                }));
    }

    private ik.b_2 savePage(TaskPageHolder page, int from) {
        // Null data counts as an empty page.
        int count = page.getData() == null ? 0 : page.getData().size();
        offset.set(from + count);
        endReached.set(count < PAGE_SIZE);
        // An empty page skips saveTaskList.
        return count == 0 ? ik.b_2.g() : taskRepository.saveTaskList(page.getData());
    }

    private TaskState state() {
        // Each TaskType2 constant needs a TaskState of the same name; otherwise valueOf throws
        // IllegalArgumentException.
        return TaskState.valueOf(taskType.name());
    }

    private BaseNavigationActivity.NavigationSection section() {
        switch (taskType) {
            case OVERDUE:
                return BaseNavigationActivity.NavigationSection.TASKS_OVERDUE;
            case COMPLETED:
                return BaseNavigationActivity.NavigationSection.TASKS_COMPLETED;
            // IN_PROGRESS and any other type map to the in-progress section.
            default:
                return BaseNavigationActivity.NavigationSection.TASKS_IN_PROGRESS;
        }
    }

    /** Opens the card of a task (the task id goes with it, so the card reports for the task). */
    public void openCard(String taskId, String trainingId, String postId, BasicCard card) {
        if (card != null) {
            repository.openCard(taskId, trainingId, postId, card, section());
        }
    }

    /** Opens the training of a task. */
    public void openTraining(String taskId, TrainingItem item) {
        if (item != null) {
            repository.openTrainingItem(taskId, item);
        }
    }

    /** Opens the search over the tasks of this state. */
    public void openSearch() {
        // The source name is TASK_ plus the type name, e.g. TASK_OVERDUE; valueOf throws if
        // FeedItemType has no such constant.
        repository.sendLabeledSource(app.content.FeedItemType.valueOf("TASK_" + taskType.name()), null);
    }
}
