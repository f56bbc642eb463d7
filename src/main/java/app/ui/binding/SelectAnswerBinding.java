/*
 * Binds a LinearLayout-rooted layout with an image, a RecyclerView and a text view, all exposed as
 * fields. inflate builds it from R.layout.al_fragment_case_select_answer and passes the root to
 * bind, which finds the three ids in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class SelectAnswerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeImage;

  @NonNull
  public final RecyclerView listAnswers;

  @NonNull
  public final TextView txtQuestion;

  /**
   * Private, so every field is set from a value bind has already checked for null.
   */
  private SelectAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView draweeImage, @NonNull RecyclerView listAnswers,
      @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.draweeImage = draweeImage;
    this.listAnswers = listAnswers;
    this.txtQuestion = txtQuestion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the view joins the parent at most once;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.al_fragment_case_select_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.drawee_image;
      SimpleDraweeView draweeImage = ViewBindings.findChildViewById(rootView, id);
      if (draweeImage == null) {
        break missingId;
      }

      id = R.id.list_answers;
      RecyclerView listAnswers = ViewBindings.findChildViewById(rootView, id);
      if (listAnswers == null) {
        break missingId;
      }

      // For example, if list_answers and txt_question are both absent, the break at list_answers
      // means only that name is reported.
      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SelectAnswerBinding((LinearLayout) rootView, draweeImage, listAnswers,
          txtQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
