/*
 * Binds the item_login_session_body layout, which shows client, date, device and session text
 * along with a delete button. inflate builds the item and passes its root to bind. bind looks up
 * five children by id, in the order listed, and throws naming the first missing one. Every
 * looked-up view is kept as a field, so the binding gives direct access to each of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import k1.a_2;
import ru.oblezo.bmwstart.R;

public final class LoginSessionBodyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clientInfo;

  @NonNull
  public final AppCompatTextView dateInfo;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView sessionInfo;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private LoginSessionBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clientInfo, @NonNull AppCompatTextView dateInfo,
      @NonNull AppCompatImageButton deleteButton, @NonNull AppCompatTextView deviceName,
      @NonNull AppCompatTextView sessionInfo) {
    this.rootView = rootView;
    this.clientInfo = clientInfo;
    this.dateInfo = dateInfo;
    this.deleteButton = deleteButton;
    this.deviceName = deviceName;
    this.sessionInfo = sessionInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSessionBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_login_session_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSessionBodyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // If dateInfo and sessionInfo were both missing, the second check breaks out first and the
    // message names dateInfo.
    missingId: {
      id = R.id.clientInfo;
      AppCompatTextView clientInfo = a_2.a(rootView, id);
      if (clientInfo == null) {
        break missingId;
      }

      id = R.id.dateInfo;
      AppCompatTextView dateInfo = a_2.a(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      AppCompatImageButton deleteButton = a_2.a(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deviceName;
      AppCompatTextView deviceName = a_2.a(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.sessionInfo;
      AppCompatTextView sessionInfo = a_2.a(rootView, id);
      if (sessionInfo == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginSessionBodyBinding((ConstraintLayout) rootView, clientInfo, dateInfo,
          deleteButton, deviceName, sessionInfo);
    }
    // id holds the first id whose lookup returned null, turned into a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
