/*
 * Binds the notification menu dialog layout, exposing its LinearLayout root and two buttons.
 * inflate loads the layout and calls bind, which requires both button ids and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class NotificationMenuDialogBinding {
  private final LinearLayout rootView;

  public final AppCompatButton dismissButton;

  public final AppCompatButton hideAll;

  private NotificationMenuDialogBinding(LinearLayout rootView,
      AppCompatButton dismissButton, AppCompatButton hideAll) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.hideAll = hideAll;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NotificationMenuDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself for bind; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notification_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationMenuDialogBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.dismiss_button;
      AppCompatButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.hide_all;
      AppCompatButton hideAll = ViewBindings.findChildViewById(rootView, id);
      if (hideAll == null) {
        break missingId;
      }

      // Both buttons are non-null here; the cast requires the layout root to be a LinearLayout.
      return new NotificationMenuDialogBinding((LinearLayout) rootView, dismissButton, hideAll);
    }
    // Example: if dismiss_button is present but hide_all is not, id equals R.id.hide_all and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
