/*
 * Inflates or binds the search activity layout and exposes its root, its child views and a nested
 * binding for the no-connection item. Both inflate overloads end in bind, which checks fifteen IDs
 * in order and throws a NullPointerException naming the first one missing. The constructor also
 * fills three alias fields that point at views already held, so callers can reach the same view
 * through either name. The card header, scroll view and both dividers must be present but are not
 * stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.oblezo.delivery.common.widgets.EmptyView;

import ru.oblezo.bmwstart.R;

public final class SearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final Group searchGroup;

  @NonNull
  public final Group showMoreGroup;

  @NonNull
  public final AppCompatImageView clearTextImage;

  /**
   * A nested binding built from the no_connection child, not the raw view.
   */
  @NonNull
  public final ImageTextItemBinding noConnection;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView showMoreText;

  /** The same views under the names SearchActivity uses. */
  @NonNull
  public final EditText editSearch;

  /**
   * The same EmptyView object as emptyView.
   */
  @NonNull
  public final EmptyView emptySearch;

  /**
   * Holds the image_view_arrow view; no other field exposes it.
   */
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Takes sixteen arguments and keeps the root and ten views, plus three aliases; layoutHead,
   * scrollView, searchDivider and showMoreDivider are dropped after the lookup.
   */
  private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchEditText,
      @NonNull EmptyView emptyView, @NonNull Group searchGroup, @NonNull Group showMoreGroup,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView clearTextImage,
      @NonNull CardView layoutHead, @NonNull ImageTextItemBinding noConnection,
      @NonNull RecyclerView resultsRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView cancelText, @NonNull TextView searchText, @NonNull TextView showMoreText,
      @NonNull View searchDivider, @NonNull View showMoreDivider) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.emptyView = emptyView;
    this.searchGroup = searchGroup;
    this.showMoreGroup = showMoreGroup;
    this.clearTextImage = clearTextImage;
    this.noConnection = noConnection;
    this.resultsRecyclerView = resultsRecyclerView;
    this.cancelText = cancelText;
    this.searchText = searchText;
    this.showMoreText = showMoreText;
    // Assigning the same references means a change made through editSearch is visible through
    // searchEditText, since both point to one view.
    this.editSearch = searchEditText;
    this.emptySearch = emptyView;
    // The arrow image becomes backButton; unlike the other two aliases, it has no field under its
    // own name.
    this.backButton = arrowImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects, not
    // the parent.
    View view = inflater.inflate(R.layout.al_activity_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.edit_text_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.empty_search;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.group_show_more;
      Group showMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (showMoreGroup == null) {
        break missingId;
      }

      // The arrow lookup runs before image_view_clear_text, so if both are missing the exception
      // names image_view_arrow.
      id = R.id.image_view_arrow;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.image_view_clear_text;
      AppCompatImageView clearTextImage = ViewBindings.findChildViewById(rootView, id);
      if (clearTextImage == null) {
        break missingId;
      }

      id = R.id.layout_head;
      CardView layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.no_connection;
      // Looked up as a plain View, because ImageTextItemBinding.bind resolves its inner children.
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      ImageTextItemBinding binding_noConnection = ImageTextItemBinding.bind(noConnection);

      id = R.id.recycler_view_search_results;
      RecyclerView resultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view_search;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.text_view_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.text_view_show_more;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.view_search_divider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.view_show_more_divider;
      View showMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (showMoreDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the four checked but unstored views are
      // passed in only so that the constructor signature matches the layout.
      return new SearchBinding((ConstraintLayout) rootView, searchEditText, emptyView, searchGroup,
          showMoreGroup, arrowImage, clearTextImage, layoutHead, binding_noConnection,
          resultsRecyclerView, scrollView, cancelText, searchText, showMoreText, searchDivider,
          showMoreDivider);
    }
    // Only a break reaches here; id still names the failed lookup, and getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
