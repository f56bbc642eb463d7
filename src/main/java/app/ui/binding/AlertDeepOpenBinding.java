/*
 * Wraps the al_fragment_alert_deep_open layout with typed references to its logo image, title text
 * and close button. inflate builds the view tree and hands the root to bind. bind resolves each
 * child by id and either returns a fully populated binding or throws, so no instance is built with
 * a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import k1.a_2;
import ru.oblezo.bmwstart.R;

public final class AlertDeepOpenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertLogo;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button closeButton;

  private AlertDeepOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertLogo, @NonNull TextView alertTitle,
      @NonNull Button closeButton) {
    this.rootView = rootView;
    this.alertLogo = alertLogo;
    this.alertTitle = alertTitle;
    this.closeButton = closeButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDeepOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params.
    // Attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.al_fragment_alert_deep_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDeepOpenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.alert_logo;
      AppCompatImageView alertLogo = a_2.a(rootView, id);
      if (alertLogo == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = a_2.a(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button closeButton = a_2.a(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new AlertDeepOpenBinding((ConstraintLayout) rootView, alertLogo, alertTitle,
          closeButton);
    }
    // Reached only through break, with id still holding the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
