/*
 * Binds one notification row and exposes its indicator image, title, description and timestamp
 * texts as typed fields. inflate creates the row, lets parent supply layout params, attaches it
 * only when asked and then passes the root to bind. bind looks up the four children in a fixed
 * order and builds the holder only after all are found. The first missing child raises
 * NullPointerException naming its resource, so callers never receive a binding with null fields.
 * getRoot returns the ConstraintLayout the caller adds to a list or container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class NotificationItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewIndicator;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTimestamp;

  @NonNull
  public final TextView textViewTitle;

  /**
   * All four children passed in are stored, so every view bind checks is reachable from the
   * binding.
   */
  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewIndicator, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTimestamp, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIndicator = imageViewIndicator;
    this.textViewDescription = textViewDescription;
    this.textViewTimestamp = textViewTimestamp;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps a single path: the root is built first, added by hand if
    // requested, and then always bound.
    View root = inflater.inflate(R.layout.al_item_notification, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.image_view_indicator;
      AppCompatImageView imageViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIndicator == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_timestamp;
      TextView textViewTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimestamp == null) {
        break missingId;
      }

      // Checked last, so if only this view is missing, the indicator, description and timestamp
      // lookups have all succeeded and the error names text_view_title.
      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after every lookup has passed; another root type
      // throws ClassCastException instead of the missing-view message.
      return new NotificationItemBinding((ConstraintLayout) rootView, imageViewIndicator,
          textViewDescription, textViewTimestamp, textViewTitle);
    }
    // Only reachable through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
