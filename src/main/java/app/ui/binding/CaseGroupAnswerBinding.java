/*
 * Binds a layout with a SimpleDraweeView child and a RecyclerView child, exposing both as fields.
 * inflate creates the tree from R.layout.al_fragment_case_group_answer and calls bind, which finds
 * both children by id and casts the root to LinearLayout. Either child missing makes bind throw a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class CaseGroupAnswerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imageViewTop;

  @NonNull
  public final RecyclerView recyclerViewColleagues;

  private CaseGroupAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imageViewTop, @NonNull RecyclerView recyclerViewColleagues) {
    this.rootView = rootView;
    this.imageViewTop = imageViewTop;
    this.recyclerViewColleagues = recyclerViewColleagues;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseGroupAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the view is attached at most once; a
    // null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.al_fragment_case_group_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseGroupAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // image_view_top is looked up first, so when both ids are absent the error names it.
    missingId: {
      id = R.id.image_view_top;
      SimpleDraweeView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.recycler_view_colleagues;
      RecyclerView recyclerViewColleagues = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColleagues == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new CaseGroupAnswerBinding((LinearLayout) rootView, imageViewTop,
          recyclerViewColleagues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
