/*
 * Fills the four bound view fields of a TasksFragment from its root view and keeps the fragment,
 * so unbind can later set those fields back to null.
 */
package com.oblezo.delivery.screens.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.oblezo.delivery.common.widgets.EmptyView;

import ru.oblezo.bmwstart.R;

public class TasksFragment_ViewBinding implements Unbinder {
  private TasksFragment target;

  public TasksFragment_ViewBinding(TasksFragment tasksFragment, View view) {
    this.target = tasksFragment;
    tasksFragment.recyclerViewTasks = y1.a_2.d(view, R.id.recycler_view_tasks, "field 'recyclerViewTasks'", RecyclerView.class);
    tasksFragment.emptyView = y1.a_2.d(view, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    tasksFragment.viewNoConnection = y1.a_2.c(view, R.id.no_connection_view, "field 'viewNoConnection'");
    tasksFragment.swipeRefreshLayout = y1.a_2.d(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second call finds null and returns at once:
    // unbinding twice nulls the four fields only on the first call.
    TasksFragment tasksFragment = this.target;
    if (tasksFragment == null) {
      return;
    }
    this.target = null;
    tasksFragment.recyclerViewTasks = null;
    tasksFragment.emptyView = null;
    tasksFragment.viewNoConnection = null;
    tasksFragment.swipeRefreshLayout = null;
  }
}
