/*
 * Binds al_activity_open_question_colleagues, whose root is a FrameLayout. bind looks up six
 * children in a fixed order: the top image, the back image, the colleagues list and three text
 * views. It stops at the first missing one with a NullPointerException naming its resource id.
 * When all six are found, the constructor stores the root, the top image, the back image, the list
 * and the title and type texts in fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class OpenQuestionColleaguesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView imageTop;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final RecyclerView recyclerViewColleagues;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewType;

  private OpenQuestionColleaguesBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView imageTop, @NonNull AppCompatImageView imageViewBack,
      @NonNull RecyclerView recyclerViewColleagues, @NonNull TextView textViewColleagues,
      @NonNull TextView textViewTitle, @NonNull TextView textViewType) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.imageViewBack = imageViewBack;
    this.recyclerViewColleagues = recyclerViewColleagues;
    this.textViewTitle = textViewTitle;
    this.textViewType = textViewType;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenQuestionColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenQuestionColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view; attaching is done by hand below,
    // and only when asked, before bind.
    View root = inflater.inflate(R.layout.al_activity_open_question_colleagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenQuestionColleaguesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block is the single exit for every failed lookup. id always holds the id being
    // tried, so the exception names exactly the view that failed.
    missingId: {
      id = R.id.image_top;
      SimpleDraweeView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      // findChildViewById searches only below this root, so the same id name used in another
      // layout has no effect on this lookup.
      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_colleagues;
      RecyclerView recyclerViewColleagues = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColleagues == null) {
        break missingId;
      }

      id = R.id.text_view_colleagues;
      TextView textViewColleagues = ViewBindings.findChildViewById(rootView, id);
      if (textViewColleagues == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_type;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; inflating or binding a layout with another root type
      // throws ClassCastException here.
      return new OpenQuestionColleaguesBinding((FrameLayout) rootView, imageTop, imageViewBack,
          recyclerViewColleagues, textViewColleagues, textViewTitle, textViewType);
    }
    // getResourceName gives the failed id as package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
