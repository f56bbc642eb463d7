/*
 * Pages a list of task items, passing page number, size and list unchanged to PageDataHolder.
 */
package com.oblezo.domain.entity.task;

import com.oblezo.domain.entity.PageDataHolder;
import com.oblezo.domain.entity.TaskItem;

import java.util.List;

public class TaskPageHolder extends PageDataHolder<List<TaskItem>> {
  public TaskPageHolder(int page, int size, List<TaskItem> data) {
    super(page, size, data);
  }
}
