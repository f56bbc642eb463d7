/*
 * Serves task data to the rest of the app from two places: the local store, reached through
 * TaskDao, TaskDataSource and SkillcupDatabase, and the remote ApiService. Local reads pass stored
 * Task and TaskDataObject rows to a converter's convertListBack to get TaskItem and TaskDataItem.
 * Remote calls serialize TaskFilter, SortFilter and id filters to JSON with Gson and convert each
 * response. Writes of server lists run inside a lambda given to database.D. Tasks waiting to be
 * sent are read by getTasksToSend and marked by markTasksAsSent, and saveTasks skips any server
 * task whose guid is among them.
 */
package app.task;

import app.card.SearchableCard;
import app.common.DataConverter;
import app.network.ApiService;
import app.task2.Task;
import app.task2.TaskDao;
import app.task2.TaskDataObject;
import app.task2.TaskDataSource;

import com.oblezo.data.api.requests.RequestIdFilter;
import com.oblezo.data.api.requests.RequestTaskResult;
import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.data.api.requests.TaskFilter;
import com.oblezo.data.api.requests.TaskFilterWithTags;
import com.oblezo.data.api.responses.ResponseHashTags;
import com.oblezo.data.api.responses.ResponseTaskItem;
import com.oblezo.data.api.responses.task.TaskPageResponse;
import com.oblezo.data.api.responses.task.TaskStatusResponse;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskPageHolder;
import com.oblezo.domain.entity.task.TaskState;
import com.oblezo.domain.entity.task.TaskStateCounter;
import com.google.gson.Gson;

import io.reactivex.Completable;
import ik.j_2;
import ik.l_2;
import ik.t_2;

import java.util.ArrayList;
import java.util.List;

import xl.Intrinsics;
import y0.d_2;

public final class TaskRepositoryImpl implements TaskRepository {
    private final TaskDao taskDao;
    private final TaskDataSource joinDao;
    private final SkillcupDatabase database;
    /**
     * Converts between domain TaskItem and stored Task: convertList produces Task rows for
     * inserts, and convertListBack returns TaskItem for reads.
     */
    private final DataConverter<TaskItem, Task> taskConverter;
    /**
     * Plays the same two-way role for TaskDataItem and the joined TaskDataObject rows; its decode
     * is used on a single row in firstTaskData.
     */
    private final DataConverter<TaskDataItem, TaskDataObject> taskDataConverter;
    private final DataConverter<TaskPageResponse, TaskPageHolder> pageHolderConverter;
    /**
     * Turns server ResponseTaskItem entries into TaskItem, and is used by the search, tag and id
     * lookups rather than by the paged holders.
     */
    private final DataConverter<ResponseTaskItem, TaskItem> taskResponseConverter;
    private final ApiService api;
    private final Gson gson;

    /**
     * The parameter named taskConverter fills taskResponseConverter, and the parameter named
     * converter fills taskConverter, so keep this mapping in mind when wiring the repository.
     */
    public TaskRepositoryImpl(
            TaskDao dao,
            TaskDataSource joinDao,
            SkillcupDatabase db,
            DataConverter<TaskItem, Task> converter,
            DataConverter<TaskDataItem, TaskDataObject> dataConverter,
            DataConverter<TaskPageResponse, TaskPageHolder> pageHolderConverter,
            DataConverter<ResponseTaskItem, TaskItem> taskConverter,
            ApiService api,
            Gson gson
    ){
        Intrinsics.g(dao, "dao");
        Intrinsics.g(joinDao, "joinDao");
        Intrinsics.g(db, "db");
        Intrinsics.g(converter, "converter");
        Intrinsics.g(dataConverter, "dataConverter");
        Intrinsics.g(pageHolderConverter, "pageHolderConverter");
        Intrinsics.g(taskConverter, "taskConverter");
        Intrinsics.g(api, "api");
        Intrinsics.g(gson, "gson");

        this.taskDao = dao;
        this.joinDao = joinDao;
        this.database = db;
        this.taskConverter = converter;
        this.taskDataConverter = dataConverter;
        this.pageHolderConverter = pageHolderConverter;
        this.taskResponseConverter = taskConverter;
        this.api = api;
        this.gson = gson;
    }

    /**
     * Each private static helper from here on takes the repository as an explicit this$0 argument
     * and serves as the body of a lambda in the public methods below; several differ only in name.
     */
    private static final List toCompletedDataList(TaskRepositoryImpl this$0, List outputs) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(outputs, "outputs");
        return this$0.taskDataConverter.convertListBack(outputs);
    }

    // Clears the stored tasks of the given state, then stores the new ones.
    private static final void applyStateAndSave(TaskState $state, TaskRepositoryImpl this$0, List $tasks) {
        Intrinsics.g($state, "$state");
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g($tasks, "$tasks");
        // Only the bucket matching state is cleared, and any other TaskState value falls to
        // default, so its rows stay and the new list is inserted on top. For example, state
        // COMPLETED with three tasks runs deleteCompleted, then inserts those three converted
        // rows.
        switch($state){
            case OVERDUE: {
                this$0.taskDao.deleteOverdue();
                break;
            }
            case IN_PROGRESS: {
                this$0.taskDao.deleteUpcoming();
                break;
            }
            case COMPLETED: {
                this$0.taskDao.deleteCompleted();
                break;
            }
            default: break;
        }
        // Conversion runs after the delete, and the list is not filtered, so every task in it is
        // inserted whatever its own state.
        List<Task> converted = this$0.taskConverter.convertList($tasks);

        Intrinsics.f(converted, "converter.convertList(tasks)");
        this$0.taskDao.insertAll(converted);
    }

    /**
     * The argument order must follow the TaskStateCounter constructor: total, overdue,
     * in-progress, completed.
     */
    private static final TaskStateCounter toStateCounter(TaskStatusResponse response) {
        Intrinsics.g(response, "response");
        TaskStatusResponse.TaskMeta taskMeta = response.getTaskMeta();
        return new TaskStateCounter(taskMeta.getTotal(), taskMeta.getOverdue(), taskMeta.getInProgress(), taskMeta.getCompleted());
    }

    /**
     * Only the data list of the page is read, so any other fields of the response are dropped
     * here.
     */
    private static final List convertPageTasksByIds(TaskRepositoryImpl this$0, TaskPageResponse pageResponse) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(pageResponse, "it");
        return this$0.taskResponseConverter.convertList((List)pageResponse.getData());
    }

    private static final List toCompletedTaskList(TaskRepositoryImpl this$0, List outputs) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(outputs, "outputs");
        return this$0.taskConverter.convertListBack(outputs);
    }

    private static final List extractTags(ResponseHashTags response) {
        Intrinsics.g(response, "response");
        return (List)response.getData();
    }

    /**
     * Yields j_2.r of the decoded row when the value taken from outputs is non-null, and otherwise
     * falls back to j_2.i(). It is the only helper applied through k rather than s.
     */
    private static final l_2 firstTaskData(TaskRepositoryImpl this$0, List outputs) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(outputs, "outputs");
        TaskDataObject first = (TaskDataObject)ml.l_2.x(outputs);
        j_2 result;
        if (first != null) {
            result = j_2.r(this$0.taskDataConverter.decode(first));
            // The wrapped result is checked as well, so a null from j_2.r also leads to the
            // fallback below.
            if (result != null) {
                return result;
            }
        }

        result = j_2.i();
        return result;
    }

    private static final List toTaskListByIds(TaskRepositoryImpl this$0, List outputs) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(outputs, "outputs");
        return this$0.taskDataConverter.convertListBack(outputs);
    }

    private static final List toInProgressDataList(TaskRepositoryImpl this$0, List outputs) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(outputs, "outputs");
        return this$0.taskDataConverter.convertListBack(outputs);
    }

    /**
     * Maps a stored Task to its completion flag for isTaskCompleted.
     */
    private static final Boolean isCompleted(Task task) {
        Intrinsics.g(task, "task");
        return task.isCompleted();
    }

    private static final List toOverdueDataList(TaskRepositoryImpl this$0, List outputs) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(outputs, "outputs");
        return this$0.taskDataConverter.convertListBack(outputs);
    }

    private static final List convertPageTasksForSearch(TaskRepositoryImpl this$0, TaskPageResponse responseTasks) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(responseTasks, "responseTasks");
        return this$0.taskResponseConverter.convertList((List)responseTasks.getData());
    }

    private static final List convertPageTasksForTags(TaskRepositoryImpl this$0, TaskPageResponse responseTasks) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(responseTasks, "responseTasks");
        return this$0.taskResponseConverter.convertList((List)responseTasks.getData());
    }

    /**
     * The row is not removed here: the guid is passed to markCompleted, so the task stays in the
     * store.
     */
    @Override
    public void deleteTask(String taskGuid) {
        Intrinsics.g(taskGuid, "taskGuid");
        this.taskDao.markCompleted(taskGuid);
    }

    /**
     * Reads the pending tasks straight from taskDao rather than the join source and converts them
     * back to TaskItem.
     */
    @Override
    public j_2<List<TaskItem>> getTasksToSend() {
        j_2 tasks = this.taskDao.getTasksToSend();
        DataConverter converter = this.taskConverter;
        j_2 result = tasks.s(list -> converter.convertListBack((List)list));
        Intrinsics.f(result, "dao.selectAllTasksToSend…nverter::convertListBack)");
        return result;
    }

    @Override
    public j_2<List<TaskItem>> getCompletedTasks() {
        // Reads joinDao.getTasks() with no state filter of its own and converts the stored Task
        // rows back with taskConverter.
        j_2 result = this.joinDao.getTasks().s(list -> toCompletedTaskList(this, (List)list));
        Intrinsics.f(result, "joinDao.getCompletedTask…onvertListBack(outputs) }");
        return result;
    }

    /**
     * The body is a TaskFilterWithTags built from the tag list and only the status of taskFilter,
     * so the other fields of taskFilter are not sent. The sort and text-query arguments are null.
     */
    @Override
    public t_2<List<TaskItem>> getTasksByTags(List<String> tagsQuery, int page, int limit, TaskFilter taskFilter) {
        Intrinsics.g(tagsQuery, "tagsQuery");
        Intrinsics.g(taskFilter, "taskFilter");
        t_2 result = this.api.getTasks(page, limit, this.gson.toJson(new TaskFilterWithTags(tagsQuery, taskFilter.getStatus())), (String)null, (String)null).u(response -> convertPageTasksForTags(this, (TaskPageResponse)response));
        Intrinsics.f(result, "api.getTasks(\n          …ist(responseTasks.data) }");
        return result;
    }

    @Override
    public void saveTasks(List<? extends TaskItem> tasks) {
        Intrinsics.g(tasks, "tasks");
        // A page from the server leaves a completion that is still to be sent as it is stored.
        this.database.D(() -> {
            List<String> toSend = new ArrayList<>();
            for (Task task : this.taskDao.getTasksToSend().blockingGet()) {
                toSend.add(task.getGuid());
            }
            List<Task> page = new ArrayList<>();
            for (Task task : this.taskConverter.convertList((List<TaskItem>)tasks)) {
                // contains scans a list, so the cost grows with the pending count times the page
                // size. Page tasks that share a guid which is not pending are all inserted.
                if (!toSend.contains(task.getGuid())) {
                    page.add(task);
                }
            }
            this.taskDao.insertAll(page);
        });
    }

    /**
     * Requests completed tasks sorted by completedAtDesc, with no text query. The whole response
     * goes to pageHolderConverter, unlike the list lookups, which take only getData().
     */
    @Override
    public t_2<TaskPageHolder> getCompletedTaskPage(int page, int limit) {
        t_2 pageRequest = this.api.getTasks(page, limit, this.gson.toJson(TaskFilter.Companion.completed()), this.gson.toJson(SortFilter.Companion.completedAtDesc()), (String)null);
        DataConverter converter = this.pageHolderConverter;
        t_2 result = pageRequest.u(response -> converter.convert(response));
        Intrinsics.f(result, "api.getTasks(\n          …HolderConverter::convert)");
        return result;
    }

    /**
     * The second argument to searchTaskTags is always null, and the result is the response's raw
     * data list with no conversion.
     */
    @Override
    public t_2<List<String>> getHashTags(String searchQuery, int page, int limit) {
        Intrinsics.g(searchQuery, "searchQuery");
        // An empty query is sent as no query at all.
        t_2 result = this.api.searchTaskTags(searchQuery.length() == 0 ? null : searchQuery, (String)null, page, limit).u(response -> extractTags((ResponseHashTags)response));
        Intrinsics.f(result, "api.getHashTagsTask(sear…shTags -> response.data }");
        return result;
    }

    @Override
    public t_2<List<TaskItem>> getTasksByIds(List<String> listId) {
        Intrinsics.g(listId, "listId");
        // Sends only a RequestIdFilter as JSON, with null page and limit, so the call passes no
        // paging values.
        t_2 result = this.api.getTasks((Integer)null, (Integer)null, this.gson.toJson(new RequestIdFilter(listId)), (String)null, (String)null).u(response -> convertPageTasksByIds(this, (TaskPageResponse)response));
        Intrinsics.f(result, "api.getTasks(\n          …er.convertList(it.data) }");
        return result;
    }

    @Override
    public Completable markTasksAsSent(List<String> guids) {
        Intrinsics.g(guids, "taskGuids");
        // Returns the dao's Completable as it is, with no mapping or fallback added.
        Completable result = this.taskDao.markSent(guids);
        Intrinsics.f(result, "dao.markTaskAsSent(taskGuids)");
        return result;
    }

    @Override
    public j_2<Boolean> isTaskCompleted(String taskId) {
        Intrinsics.g(taskId, "taskId");
        // Maps a stored row to its completion flag. For an unknown taskId the result is whatever
        // getTask yields, since the mapping only runs on a row.
        j_2 result = this.taskDao.getTask(taskId).s(task -> isCompleted((Task)task));
        Intrinsics.f(result, "dao.getTaskMaybe(taskId)…ect -> task.isCompleted }");
        return result;
    }

    /**
     * The three paged local sources share one shape: a joinDao factory mapped through c with
     * taskDataConverter.convertListBack. Only the factory differs.
     */
    @Override
    public d_2.b_2<Integer, TaskDataItem> getCompletedTaskData() {
        d_2.b_2 result = this.joinDao.getCompletedTasksFactory().c(list -> toCompletedDataList(this, (List)list));
        Intrinsics.f(result, "joinDao.getCompletedData…onvertListBack(outputs) }");
        return result;
    }

    @Override
    public t_2<List<TaskItem>> searchTasks(String query, int page, int limit, TaskFilter taskFilter) {
        Intrinsics.g(query, "query");
        Intrinsics.g(taskFilter, "taskFilter");
        // Passes the whole taskFilter as JSON and puts the text in the fifth argument, which the
        // tag lookup and the page methods leave null.
        t_2 result = this.api.getTasks(page, limit, this.gson.toJson(taskFilter), (String)null, query).u(response -> convertPageTasksForSearch(this, (TaskPageResponse)response));
        Intrinsics.f(result, "api.getTasks(\n          …ist(responseTasks.data) }");
        return result;
    }

    @Override
    public void updateTasksState(List<? extends TaskItem> tasks, TaskState state) {
        Intrinsics.g(tasks, "tasks");
        Intrinsics.g(state, "state");
        // The state argument decides which stored bucket applyStateAndSave clears before the
        // insert.
        this.database.D(() -> applyStateAndSave(state, this, tasks));
    }

    @Override
    public t_2<TaskPageHolder> getOverdueTaskPage(int page, int limit) {
        // Requests overdue tasks sorted by overdueAtDesc; otherwise this matches
        // getCompletedTaskPage.
        t_2 pageRequest = this.api.getTasks(page, limit, this.gson.toJson(TaskFilter.Companion.overdue()), this.gson.toJson(SortFilter.Companion.overdueAtDesc()), (String)null);
        DataConverter converter = this.pageHolderConverter;
        t_2 result = pageRequest.u(response -> converter.convert(response));
        Intrinsics.f(result, "api.getTasks(\n          …HolderConverter::convert)");
        return result;
    }

    @Override
    public t_2<TaskPageHolder> getInProgressTaskPage(int page, int limit) {
        // Requests in-progress tasks sorted by createdAtDesc, the only page request that sorts by
        // creation.
        t_2 pageRequest = this.api.getTasks(page, limit, this.gson.toJson(TaskFilter.Companion.inProgress()), this.gson.toJson(SortFilter.Companion.createdAtDesc()), (String)null);
        DataConverter converter = this.pageHolderConverter;
        t_2 result = pageRequest.u(response -> converter.convert(response));
        Intrinsics.f(result, "api.getTasks(\n          …HolderConverter::convert)");
        return result;
    }

    @Override
    public t_2<TaskStateCounter> getTaskStateCounts() {
        // The counts come from getCardlessTasks, and only its taskMeta is read.
        t_2 result = this.api.getCardlessTasks().u(response -> toStateCounter((TaskStatusResponse)response));
        Intrinsics.f(result, "api.tasksStatus.map { re…)\n            }\n        }");
        return result;
    }

    @Override
    public j_2<List<SearchableCard>> getTaskDataByGuids(List<String> guids) {
        Intrinsics.g(guids, "guids");
        // Uses the same join query as getTaskDataById, but converts every row, and the result is
        // typed as a SearchableCard list.
        j_2 result = this.joinDao.getTaskDataObjects(guids).s(list -> toTaskListByIds(this, (List)list));
        Intrinsics.f(result, "joinDao.getTasksById(gui…onvertListBack(outputs) }");
        return result;
    }

    @Override
    public d_2.b_2<Integer, TaskDataItem> getInProgressTaskData() {
        // The in-progress data is read from getUpcomingTasksFactory, which matches the
        // deleteUpcoming call used for IN_PROGRESS.
        d_2.b_2 result = this.joinDao.getUpcomingTasksFactory().c(list -> toInProgressDataList(this, (List)list));
        Intrinsics.f(result, "joinDao.getInProgressDat…onvertListBack(outputs) }");
        return result;
    }

    @Override
    public d_2.b_2<Integer, TaskDataItem> getOverdueTaskData() {
        d_2.b_2 result = this.joinDao.getOverdueTasksFactory().c(list -> toOverdueDataList(this, (List)list));
        Intrinsics.f(result, "joinDao.getOverdueDataso…onvertListBack(outputs) }");
        return result;
    }

    @Override
    public j_2<TaskDataItem> getTaskDataById(String taskId) {
        Intrinsics.g(taskId, "taskId");
        // Reuses the guid query with an argument that ml.l_2.b builds from taskId, then hands the
        // rows to firstTaskData through k.
        j_2 result = this.joinDao.getTaskDataObjects(ml.l_2.b(taskId)).k(list -> firstTaskData(this, (List)list));
        Intrinsics.f(result, "joinDao.getTasksById(lis…ybe.empty()\n            }");
        return result;
    }

    @Override
    public Completable postTaskResult(TaskItem taskItem) {
        Intrinsics.g(taskItem, "taskItem");
        // Only the guid of taskItem is sent, together with RequestTaskResult(true); this call does
        // not change the local store.
        Completable result = this.api.patchTask(taskItem.getGuid(), new RequestTaskResult(true));
        Intrinsics.f(result, "api.postTaskResult(taskI… RequestTaskResult(true))");
        return result;
    }
}
