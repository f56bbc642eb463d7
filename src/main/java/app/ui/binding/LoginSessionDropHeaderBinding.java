/*
 * Binds the item_login_session_drop_header layout, which holds a header text and a delete-all
 * control typed as a text view rather than a button. inflate creates it, and bind requires both
 * children by id, throwing on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import k1.a_2;
import ru.oblezo.bmwstart.R;

public final class LoginSessionDropHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deleteAllButton;

  @NonNull
  public final AppCompatTextView header;

  private LoginSessionDropHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deleteAllButton, @NonNull AppCompatTextView header) {
    this.rootView = rootView;
    this.deleteAllButton = deleteAllButton;
    this.header = header;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSessionDropHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_login_session_drop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSessionDropHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // button_delete_all is checked first, so when both ids are missing the message names it, not
    // header.
    missingId: {
      id = R.id.button_delete_all;
      AppCompatTextView deleteAllButton = a_2.a(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = a_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginSessionDropHeaderBinding((ConstraintLayout) rootView, deleteAllButton,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
