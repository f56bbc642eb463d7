/*
 * Declares the task-table operations: bulk insert, completion and sent marks, deletes by state,
 * and reads of the tasks waiting to be sent or of one task.
 */
package app.task2;

import ik.j_2;

import java.util.List;

public interface TaskDao {

  void insertAll(List<Task> taskList);

  void markCompleted(String guid);

  j_2<List<Task>> getTasksToSend();

  ik.b_2 markSent(List<String> guids);

  void deleteAll();

  void deleteCompleted();

  void deleteOverdue();

  void deleteUpcoming();

  j_2<Task> getTask(String guid);
}
