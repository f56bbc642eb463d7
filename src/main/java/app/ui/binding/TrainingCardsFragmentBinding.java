/*
 * Binds a LinearLayout tree that holds a RecyclerView of cards, a swipe-to-refresh container, a
 * header view, a dashed background view and an embedded toolbar. inflate produces the tree and
 * passes its root to bind. bind resolves six children in order and wraps the toolbar subtree in a
 * nested ToolbarBinding. It throws NullPointerException on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblezo.delivery.screens.training.DashedView;

import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class TrainingCardsFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final DashedView dashedBackground;

  @NonNull
  public final View header;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Nested binding for the toolbar subtree, built by ToolbarBinding.bind from the view found under
   * training_cards_toolbar.
   */
  @NonNull
  public final ToolbarBinding trainingCardsToolbar;

  /**
   * The parameter order differs from the field order; bind passes arguments positionally in this
   * constructor's order, so any reordering here must be mirrored there.
   */
  private TrainingCardsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cards, @NonNull ConstraintLayout constraintLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding trainingCardsToolbar,
      @NonNull DashedView dashedBackground, @NonNull View header) {
    this.rootView = rootView;
    this.cards = cards;
    this.dashedBackground = dashedBackground;
    this.header = header;
    this.swipeRefresh = swipeRefresh;
    this.trainingCardsToolbar = trainingCardsToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attachToParent set to true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.al_fragment_training_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCardsFragmentBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.cards;
      RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.training_cards_toolbar;
      // Kept as a plain View and turned into a ToolbarBinding next; that nested bind resolves the
      // toolbar's own children and can throw for them before vDashedBg is checked.
      View trainingCardsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trainingCardsToolbar == null) {
        break missingId;
      }
      ToolbarBinding trainingCardsToolbarBinding = ToolbarBinding.bind(trainingCardsToolbar);

      id = R.id.vDashedBg;
      DashedView dashedBackground = ViewBindings.findChildViewById(rootView, id);
      if (dashedBackground == null) {
        break missingId;
      }

      id = R.id.vHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if rootView is of another type.
      return new TrainingCardsFragmentBinding((LinearLayout) rootView, cards, constraintLayout,
          swipeRefresh, trainingCardsToolbarBinding, dashedBackground, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
