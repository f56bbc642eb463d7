/*
 * Binds a scrollable timeline item whose root is a NestedScrollView holding a top image plus
 * title, year and description text views. inflate creates the tree from its layout resource and
 * hands the root to bind. bind casts the root first, then looks up five children in order and
 * throws NullPointerException naming the first missing id. The root and four of the views are
 * exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class TimelineItemBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SimpleDraweeView imageViewTop;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewYear;

  /**
   * The scrollView argument is the root itself, which bind passes twice.
   */
  private TimelineItemBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull SimpleDraweeView imageViewTop,
      @NonNull ConstraintLayout scrollviewContent,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewTitle,
      @NonNull AppCompatTextView textViewYear, @NonNull View viewTopGradient) {
    this.rootView = rootView;
    this.imageViewTop = imageViewTop;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.textViewYear = textViewYear;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_fragment_timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id set.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a NestedScrollView fails here
      // with ClassCastException rather than with the missing-view message.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // findChildViewById searches only below the root, which is why the root is taken by cast
      // rather than by lookup.
      id = R.id.image_view_top;
      SimpleDraweeView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.scrollview_content;
      ConstraintLayout scrollviewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContent == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_year;
      AppCompatTextView textViewYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewYear == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      return new TimelineItemBinding((NestedScrollView) rootView, scrollView, imageViewTop,
          scrollviewContent, textViewDescription, textViewTitle, textViewYear, viewTopGradient);
    }
    // Reached only through a break, so id holds the last id assigned, the one whose lookup
    // returned null; for example, a tree without text_view_year reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
