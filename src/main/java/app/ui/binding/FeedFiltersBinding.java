/*
 * Binds al_fragment_feed_filters, whose root is a LinearLayout. bind checks five child ids in
 * order and stops at the first missing one with a NullPointerException naming it. The button with
 * id button_search is exposed twice, as searchButton and buttonSearch, and both fields hold the
 * same object. inflate always ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class FeedFiltersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button searchButton;

  /** The same button under the name view binding gives id button_search. */
  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final TextView clearFiltersText;

  @NonNull
  public final RecyclerView recyclerFilters;

  @NonNull
  public final AppCompatTextView filtersCounter;

  private FeedFiltersBinding(@NonNull LinearLayout rootView, @NonNull Button searchButton,
      @NonNull RecyclerView recyclerFilters, @NonNull AppCompatTextView filtersCounter,
      @NonNull AppCompatTextView showTypes,
      @NonNull TextView clearFiltersText) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    // Both fields receive the same reference, so a listener or state change made through one name
    // is seen through the other.
    this.buttonSearch = searchButton;
    this.clearFiltersText = clearFiltersText;
    this.recyclerFilters = recyclerFilters;
    this.filtersCounter = filtersCounter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that attachment is decided here. A non-null parent still
    // provides the layout params, and attaching happens before bind.
    View root = inflater.inflate(R.layout.al_fragment_feed_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFiltersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is reassigned before each search, so when the block is left it names the failed view. For
    // example, if tvShowTypes is absent, the exception names tvShowTypes and txt_clear_filters is
    // never searched for.
    missingId: {
      id = R.id.button_search;
      // The view found under button_search is passed in as searchButton, and the constructor then
      // stores it in both button fields.
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.recycler_filters;
      RecyclerView recyclerFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilters == null) {
        break missingId;
      }

      id = R.id.tvFiltersCounter;
      AppCompatTextView filtersCounter = ViewBindings.findChildViewById(rootView, id);
      if (filtersCounter == null) {
        break missingId;
      }

      id = R.id.tvShowTypes;
      AppCompatTextView showTypes = ViewBindings.findChildViewById(rootView, id);
      if (showTypes == null) {
        break missingId;
      }

      id = R.id.txt_clear_filters;
      TextView clearFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FeedFiltersBinding((LinearLayout) rootView, searchButton, recyclerFilters,
          filtersCounter, showTypes, clearFiltersText);
    }
    // The message is built from the resource name of the last id that was tried, which is the
    // first one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
