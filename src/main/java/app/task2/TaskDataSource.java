/*
 * Declares Integer-keyed factories of TaskDataObject for completed, overdue and upcoming groups,
 * plus reads of all Task rows or of TaskDataObjects for given GUIDs.
 */
package app.task2;

import ik.j_2;

import java.util.List;

public interface TaskDataSource {

  y0.d_2.b_2<Integer, TaskDataObject> getCompletedTasksFactory();

  y0.d_2.b_2<Integer, TaskDataObject> getOverdueTasksFactory();

  j_2<List<Task>> getTasks();

  j_2<List<TaskDataObject>> getTaskDataObjects(List<String> taskGuids);

  y0.d_2.b_2<Integer, TaskDataObject> getUpcomingTasksFactory();
}
