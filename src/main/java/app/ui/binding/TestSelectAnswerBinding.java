/*
 * Binds the answer-selection layout, a LinearLayout holding a RecyclerView of answers and a
 * question TextView. inflate loads it and calls bind, which throws naming the first of the two ids
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class TestSelectAnswerBinding {
  private final LinearLayout rootView;

  public final RecyclerView listAnswers;

  public final TextView txtQuestion;

  private TestSelectAnswerBinding(LinearLayout rootView,
      RecyclerView listAnswers, TextView txtQuestion) {
    this.rootView = rootView;
    this.listAnswers = listAnswers;
    this.txtQuestion = txtQuestion;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TestSelectAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False returns the layout's root for bind; parent only supplies layout params and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.al_fragment_test_select_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestSelectAnswerBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.list_answers;
      RecyclerView listAnswers = ViewBindings.findChildViewById(rootView, id);
      if (listAnswers == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // Root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new TestSelectAnswerBinding((LinearLayout) rootView, listAnswers, txtQuestion);
    }
    // If list_answers is absent, id is still R.id.list_answers and txt_question is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
