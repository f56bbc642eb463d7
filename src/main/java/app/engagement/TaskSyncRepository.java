/*
 * Synchronises tasks between a task API and local stores for trainings, cards and reports. Task
 * pages and paging sources are fetched by state. Each fetched page triggers a reload of the
 * content its tasks link to, grouped into post and training entity ids, and the page holder
 * follows that reload in the chain. Pending or completed task results are posted one by one, each
 * outcome is logged to analytics, and the tasks are then marked as sent; syncPendingPatches uses
 * the isSyncing flag to skip a new run while one is active. Paged task lists get the user's first
 * name attached.
 */
package app.engagement;

import android.util.Pair;

import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.progress.TrainingProgress;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskPageHolder;
import com.oblezo.domain.entity.task.TaskState;
import com.oblezo.domain.entity.task.TaskStateCounter;

import app.attachments.UserAttachments;
import app.prefs.KeyValueStore;
import app.task.TaskRepository;
import app.training.TrainingRepository;

import ik.d_2;
import ik.n_2;
import ik.t_2;
import ik.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.reports.ReportSync;

public class TaskSyncRepository {

    private final TaskRepository taskApi;
    private final CommentLoader trainingPatchSource;
    private final TrainingRepository trainingProgressRepository;
    /**
     * Some field names differ from their types: cardRepository is a FeedRepository,
     * trainingRepository a TrainingLoader and feedRepository a CardRepository. The calls below go
     * by type.
     */
    private final FeedRepository cardRepository;
    private final TrainingLoader trainingRepository;
    private final ReportSync patchService;
    /**
     * Set by syncPendingPatches and reset only by clearSyncFlag; patchAllTasks neither reads nor
     * sets it.
     */
    private final AtomicBoolean isSyncing = new AtomicBoolean(false);
    private final KeyValueStore accountProvider;

    private final CardRepository feedRepository;
    private final AnalyticsTracker analytics;

    public TaskSyncRepository(
            app.task.TaskRepository taskApi,
            TrainingRepository trainingProgressRepository,
            FeedRepository cardRepository,
            TrainingLoader trainingRepository,
            ReportSync patchService,
            KeyValueStore accountProvider, AnalyticsTracker analytics,
            CardRepository feedRepository, CommentLoader trainingPatchSource) {

        this.taskApi = taskApi;
        this.trainingProgressRepository = trainingProgressRepository;
        this.cardRepository = cardRepository;
        this.trainingRepository = trainingRepository;
        this.patchService = patchService;
        this.accountProvider = accountProvider;
        this.analytics = analytics;

        this.feedRepository = feedRepository;
        this.trainingPatchSource = trainingPatchSource;
    }

    /**
     * Fetches the tasks for the given guids and hands both on to reloadUpdatedTasks. An empty
     * fetch result ends there with ik.b_2.g().
     */
    public ik.b_2 refreshLinkedContent(List<String> taskGuids) {
        return taskApi
                .getTasksByIds(taskGuids)
                .o(tasks -> reloadUpdatedTasks(taskGuids, tasks));
    }

    public ik.b_2 syncPendingPatches() {
        // Skip when a sync is already running
        if( isSyncing.get()) {
            return ik.b_2.g();
        }

        // Sets the flag at call time, before the chain is built. clearSyncFlag is the chain's last
        // step and the only code that sets the flag back to false.
        isSyncing.getAndSet(true);
        // Each task from getTasksToSend goes through patchTask, which yields that task's guid, and
        // taskApi.markTasksAsSent follows in the chain.
        return taskApi
                .getTasksToSend()
                .m(n_2::e0)
                .a0(this::patchTask)
                .a1()
                .o(taskApi::markTasksAsSent)
                .l(this::clearSyncFlag);
    }

    private void clearSyncFlag() {
        isSyncing.set(false);
    }

    /**
     * Wraps persistTasks in a lambda for ik.b_2.u. This method is also the last step of
     * reloadUpdatedTasks.
     */
    public ik.b_2 saveTaskList(List<TaskItem> tasks) {
        return ik.b_2.u(() -> persistTasks(tasks));
    }

    /**
     * saveProgress runs as soon as this method is called, and its return value is what ik.b_2.of
     * receives.
     */
    public ik.b_2 saveTrainingProgress(List<TrainingProgress> trainingProgressList) {
        return ik.b_2.of(trainingProgressRepository.saveProgress(trainingProgressList));
    }

    /**
     * Only TRAINING tasks count, and each one adds its guid and its entity id together, so the two
     * lists stay the same length and index i in both comes from the same task. Example: [T1
     * TRAINING e1, T2 POST e2] gives taskGuids [T1] and trainingIds [e1]. A list with no TRAINING
     * task takes the empty shortcut in fetchTrainingProgress.
     */
    public ik.b_2 syncTrainingProgress(List<TaskItem> progressList) {
        List<String> taskGuids = new ArrayList<>();
        List<String> trainingIds = new ArrayList<>();

        for (TaskItem taskItem : progressList) {
            if(taskItem.getType() == TaskItem.Type.TRAINING) {
                taskGuids.add( taskItem.getGuid() );
                trainingIds.add( taskItem.getEntityId() );
            }
        }

        return fetchTrainingProgress(trainingIds, taskGuids)
                .o(this::saveTrainingProgress);
    }

    /**
     * Uses the same posting chain as syncPendingPatches, but over getCompletedTasks and without
     * reading or setting isSyncing.
     */
    public ik.b_2 patchAllTasks() {
        return taskApi
                .getCompletedTasks()
                .m(n_2::e0)
                .a0(this::patchTask)
                .a1()
                .o(taskApi::markTasksAsSent);
    }

    /**
     * Wraps updateTaskState in a lambda for ik.b_2.u rather than calling it here.
     */
    public ik.b_2 saveTaskStates(final List<TaskItem> tasks, final TaskState state) {
        return ik.b_2.u(() -> updateTaskState(tasks, state));
    }

    /**
     * For each of the three states, fetches one page with the given page number and
     * taskTypeCounter, then reloads the tasks' linked content through that state's load method.
     * Any other state returns an IllegalArgumentException wrapped by t_2.l instead of throwing it.
     */
    public t_2<TaskPageHolder> fetchTasksByState(final TaskState state, final int page, final int taskTypeCounter) {
        switch (state) {
            case OVERDUE:
                return taskApi
                        .getOverdueTaskPage(page, taskTypeCounter)
                        .n(this::loadOverdueTasks);
            case IN_PROGRESS:
                return taskApi
                        .getInProgressTaskPage(page, taskTypeCounter)
                        .n(this::loadInProgressTasks);
            case COMPLETED:
                 return taskApi
                         .getCompletedTaskPage(page, taskTypeCounter)
                         .n(this::loadCompletedTasks);
            default:
                return t_2.l(new IllegalArgumentException("fetchTaskByState for State (" + state + ") not implemented!"));
        }
    }

    /**
     * Every task guid goes to patchService.syncTasks. POST tasks add their entity id and guid to
     * the card lists, and TRAINING tasks add theirs to the training lists. Example: [T1 POST e1,
     * T2 TRAINING e2, T3 of another type] gives taskGuids [T1, T2, T3], cardTasks [e1], cardGuids
     * [T1], trainings [e2] and trainingGuids [T2]. An empty input returns ik.b_2.g() before any
     * list is built.
     */
    private d_2 reloadLinkedContent(List<TaskItem> taskItems) {

        if (taskItems.isEmpty()) {
            return ik.b_2.g();
        }

        List<String> cardTasks = new ArrayList<>();
        List<String> cardGuids = new ArrayList<>();
        List<String> trainings = new ArrayList<>();
        List<String> trainingGuids = new ArrayList<>();
        List<String> taskGuids = new ArrayList<>(taskItems.size());

        for (TaskItem item : taskItems) {
            taskGuids.add(item.getGuid());
            if (item.getType().equals(TaskItem.Type.POST)) {
                cardTasks.add(item.getEntityId());
                cardGuids.add(item.getGuid());
            }
            if (item.getType().equals(TaskItem.Type.TRAINING)) {
                trainings.add(item.getEntityId());
                trainingGuids.add(item.getGuid());
            }
        }
        timber.log.Timber.d("reloadLinkedContent: cardTask %s, trainings %s", cardTasks.toString(), trainings.toString());
        // loadCardsWithDetails is called while this chain is built, not inside a lambda. Its
        // result reaches syncTaskBatch, whose first parameter, named taskGuids, receives the card
        // entity ids from cardTasks.
        return trainingRepository.syncProgress(trainings, trainingGuids)
            .c(patchService.syncTasks(taskGuids))
                .c(t_2.of(cardRepository.loadCardsWithDetails(cardTasks))
                       .o(cards -> syncTaskBatch(cardTasks, cardGuids, taskItems, cards))
                );
    }


    /**
     * Parameters come in the order trainingIds then taskGuids, but fetchProgressForIds takes
     * taskGuids first. When both lists are empty, the repository is not called and t_2.t wraps an
     * empty list instead; syncTrainingProgress fills both lists together, so they are empty
     * together.
     */
    private t_2<List<TrainingProgress>> fetchTrainingProgress(final List<String> trainingIds, final List<String> taskGuids) {
        if(taskGuids.isEmpty() && trainingIds.isEmpty()) {
            return t_2.t(Collections.emptyList());
        }
        return t_2.of(trainingProgressRepository.fetchProgressForIds(taskGuids, trainingIds));
    }

    private void persistTasks(List<TaskItem> tasks) {
        taskApi.saveTasks(tasks);
    }

    private void updateTaskState(final List<TaskItem> tasks, final TaskState state) {
        taskApi.updateTasksState(tasks, state);
    }


    /**
     * getExamAttemptsCompletable receives the card entity ids, two nulls and the card guids.
     * trainingPatchSource.loadStatistics then gets the full task list together with the loaded
     * card data.
     */
    private d_2 syncTaskBatch(final List<String> taskGuids,final List<String> cardGuids, final List<TaskItem> taskItems, List feedData) {
        return ik.b_2.of(feedRepository.getExamAttemptsCompletable(taskGuids, null, null, cardGuids))
                .c(trainingPatchSource.loadStatistics(taskItems, feedData));
    }

    /**
     * reloadLinkedContent sits inside a lambda given to ik.b_2.h, so building this chain does not
     * itself run the reload.
     */
    private ik.b_2 reloadTasks(final List<TaskItem> tasks) {
        return ik.b_2.h(() -> reloadLinkedContent(tasks));
    }

    /**
     * Unlike reloadLinkedContent, this collects no card guids, does not call patchService, and
     * saves the tasks at the end through saveTaskList. Example: [T1 POST e1, T2 TRAINING e2] gives
     * cardTasks [e1], trainings [e2] and trainingGuids [T2].
     */
    private d_2 reloadUpdatedTasks(List<String> taskGuids, List<TaskItem> taskItems) {
        if (taskItems.isEmpty()) {
            return ik.b_2.g();
        }

        List<String> cardTasks = new ArrayList<>();
        List<String> trainings = new ArrayList<>();
        List<String> trainingGuids = new ArrayList<>();

        for (TaskItem item : taskItems) {
            if (item.getType().equals(TaskItem.Type.POST)) {
                cardTasks.add(item.getEntityId());
            }
            if (item.getType().equals(TaskItem.Type.TRAINING)) {
                trainings.add(item.getEntityId());
                trainingGuids.add(item.getGuid());
            }
        }

        return trainingRepository
                .syncProgress(trainings, trainingGuids)
                .c(cardRepository.loadAndSortCards(cardTasks))
                .c(saveTaskList(taskItems));
    }


    /**
     * The three page loaders have identical bodies: they reload the page's tasks, then yield the
     * same holder object taskApi returned, wrapped by t_2.t.
     */
    private x_2<TaskPageHolder> loadOverdueTasks(final TaskPageHolder taskPageHolder){
        return reloadTasks(taskPageHolder.getData())
                .f(t_2.t(taskPageHolder));
    }

    private x_2<TaskPageHolder> loadInProgressTasks(final TaskPageHolder taskPageHolder) {
        return reloadTasks(taskPageHolder.getData())
                .f(t_2.t(taskPageHolder));
    }

    private x_2<TaskPageHolder> loadCompletedTasks(final TaskPageHolder taskPageHolder) {
        return reloadTasks(taskPageHolder.getData())
                .f(t_2.t(taskPageHolder));
    }
    
    /**
     * Picks the paging factory for the state and passes it a list transform. All three transforms
     * end in UserAttachments.attachToTasks with the user's first name, which is read again each
     * time a transform runs. Other states throw IllegalStateException at once, unlike
     * fetchTasksByState, which returns its error.
     */
    public y0.d_2.b_2<Integer, TaskDataItem> getTasksDataSource(final TaskState taskState) {
        final y0.d_2.b_2<Integer, TaskDataItem> dataSourceFactory;
        o.a_2<List<TaskDataItem>, List<TaskDataItem>> transformer;

        switch (taskState) {
            case OVERDUE:
                dataSourceFactory = taskApi.getOverdueTaskData();
                transformer = this::attachUserToTasks;
                break;
            case IN_PROGRESS:
                dataSourceFactory = taskApi.getInProgressTaskData();
                transformer = this::attachUserToItems;
                break;
            case COMPLETED:
                dataSourceFactory = taskApi.getCompletedTaskData();
                transformer = dataItems -> attachUserToTrainings(dataItems);
                break;
            default:
                throw new IllegalStateException("Type (" + taskState + ") not implemented yet!");
        }
        return dataSourceFactory.c(transformer);
    }

    /**
     * Looks up the first name on every call and returns the list it was given.
     * attachUserToTrainings has the same body, and attachUserToTasks delegates here.
     */
    private List<TaskDataItem> attachUserToItems(final List<TaskDataItem> items) {
        final String firstName = UserNameKt.getUserFirstName(accountProvider);
        UserAttachments.attachToTasks(items, firstName);
        return items;
    }

    private List<TaskDataItem> attachUserToTrainings(final List<TaskDataItem> items) {
        final String firstName = UserNameKt.getUserFirstName(accountProvider);
        UserAttachments.attachToTasks(items, firstName);
        return items;
    }


    private List<TaskDataItem> attachUserToTasks(List<TaskDataItem> items) {
        attachUserToItems(items);
        return items;
    }

    public t_2<TaskStateCounter> getTaskStateCounter() {
        return taskApi.getTaskStateCounts();
    }

    /**
     * postTaskResult is called as soon as patchTask runs. onPatchSuccess, given to m, logs
     * "success"; onPatchFailure, given to n with the Throwable, logs "failed". The task's guid,
     * wrapped by t_2.t, comes last in the chain.
     */
    private t_2<String> patchTask(final TaskItem task) {
        return ik.b_2.of(taskApi
                .postTaskResult(task))
                .m(() -> onPatchSuccess(task))
                .n(throwable -> onPatchFailure(task, throwable))
                .f(t_2.t(task.getGuid()));

    }

    /**
     * The event leaves out the Throwable and logs only the task guid and entity id.
     */
    private void onPatchFailure(TaskItem task, Throwable throwable) {
        logPatchResult("failed", task.getGuid(), task.getEntityId());
    }

    private void onPatchSuccess(TaskItem task) {
        logPatchResult("success", task.getGuid(), task.getEntityId());
        taskApi.getTaskStateCounts();
    }

    /**
     * Sends one "Send Training Patch" event with three properties: the result string, the task
     * guid as "Task id" and the entity id as "Training id".
     */
    private void logPatchResult(String success, String guid, String entityId) {
        analytics.trackEvent(
                "Send Training Patch",
                Pair.create("Patch result", success),
                Pair.create("Task id", guid),
                Pair.create("Training id", entityId)
        );
    }
}
