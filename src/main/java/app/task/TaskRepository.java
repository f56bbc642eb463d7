/*
 * Declares the task store: lookups that return tasks, tag names, page holders, state counts or
 * task data by tags, search text, ids or state, mostly with a page number and a limit. It also has
 * calls that save stored task lists, replace them per state, mark tasks sent and post a result.
 */
package app.task;

import app.card.SearchableCard;

import com.oblezo.data.api.requests.TaskFilter;
import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskPageHolder;
import com.oblezo.domain.entity.task.TaskState;
import com.oblezo.domain.entity.task.TaskStateCounter;

import io.reactivex.Completable;
import ik.j_2;
import ik.t_2;

import java.util.List;

import y0.d_2;

public interface TaskRepository {
    /**
     * The implementation in this package marks the stored task completed rather than removing it.
     */
    void deleteTask(String taskGuid);

    j_2<List<TaskItem>> getTasksToSend();

    j_2<List<TaskItem>> getCompletedTasks();

    t_2<List<TaskItem>> getTasksByTags(List<String> tagsQuery, int page, int limit, TaskFilter taskFilter);

    void saveTasks(List<? extends TaskItem> tasks);

    t_2<TaskPageHolder> getCompletedTaskPage(int page, int limit);

    t_2<List<String>> getHashTags(String searchQuery, int page, int limit);

    t_2<List<TaskItem>> getTasksByIds(List<String> tasksId);

    Completable markTasksAsSent(List<String> guids);

    j_2<Boolean> isTaskCompleted(String guid);

    d_2.b_2<Integer, TaskDataItem> getCompletedTaskData();

    t_2<List<TaskItem>> searchTasks(String searchQuery, int page, int limit, TaskFilter taskFilter);

    /**
     * The state picks which stored tasks are cleared before the given list is saved.
     */
    void updateTasksState(List<? extends TaskItem> tasks, TaskState state);

    t_2<TaskPageHolder> getOverdueTaskPage(int page, int limit);

    t_2<TaskPageHolder> getInProgressTaskPage(int page, int limit);

    t_2<TaskStateCounter> getTaskStateCounts();

    j_2<List<SearchableCard>> getTaskDataByGuids(List<String> listId);

    d_2.b_2<Integer, TaskDataItem> getInProgressTaskData();

    d_2.b_2<Integer, TaskDataItem> getOverdueTaskData();

    j_2<TaskDataItem> getTaskDataById(String taskId);

    Completable postTaskResult(TaskItem taskItem);
}
