/*
 * Binds the tasks list layout, whose root is a SwipeRefreshLayout that is also exposed as
 * swipeRefresh. bind finds the empty view, a nested no-connection item and the RecyclerView. It
 * wraps the nested item in its own binding and throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.oblezo.delivery.common.widgets.EmptyView;

import ru.oblezo.bmwstart.R;

public final class TasksFragmentBinding {
  private final SwipeRefreshLayout rootView;

  public final EmptyView emptyView;

  public final RecyclerView recyclerViewTasks;

  /**
   * Same object as the root: bind passes the root cast to SwipeRefreshLayout for both.
   */
  public final SwipeRefreshLayout swipeRefresh;

  private TasksFragmentBinding(SwipeRefreshLayout rootView, EmptyView emptyView,
      ImageTextItemBinding noConnectionView, RecyclerView recyclerViewTasks,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerViewTasks = recyclerViewTasks;
    this.swipeRefresh = swipeRefresh;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static TasksFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_fragment_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TasksFragmentBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.no_connection_view;
      // The no-connection item is looked up as a plain View and then wrapped by
      // ImageTextItemBinding.bind, so only its presence is checked at this step.
      View noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }
      ImageTextItemBinding binding_noConnectionView = ImageTextItemBinding.bind(noConnectionView);

      id = R.id.recycler_view_tasks;
      RecyclerView recyclerViewTasks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTasks == null) {
        break missingId;
      }

      // No id lookup for the refresh layout because it is the root; a root of any other type
      // throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new TasksFragmentBinding((SwipeRefreshLayout) rootView, emptyView,
          binding_noConnectionView, recyclerViewTasks, swipeRefresh);
    }
    // Example: with empty_view and no_connection_view found but recycler_view_tasks missing, id is
    // R.id.recycler_view_tasks here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
