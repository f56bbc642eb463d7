/*
 * Binds al_fragment_feed_pinned, whose root is a ConstraintLayout. bind requires a RecyclerView
 * with id cards and a SwipeRefreshLayout below it, stores both together with the root, and inflate
 * always finishes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class PinnedFeedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private PinnedFeedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cards,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cards = cards;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinnedFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; this method adds it only when attachToParent is true,
    // and does so before bind.
    View root = inflater.inflate(R.layout.al_fragment_feed_pinned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinnedFeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in order, with id set first. For example, if cards is present but swipe_refresh
    // is not, the block exits with id equal to R.id.swipe_refresh, and that name goes into the
    // message.
    missingId: {
      id = R.id.cards;
      RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new PinnedFeedBinding((ConstraintLayout) rootView, cards, swipeRefresh);
    }
    // The resource name of the failed id, in package:id/entry form, becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
