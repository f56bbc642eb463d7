/*
 * Binds the diagnostic screen layout, whose root is a ScrollView returned by getRoot. inflate
 * loads the layout and passes its root to bind. bind looks up seven TextView ids in a fixed order
 * and throws a NullPointerException naming the first one absent, so a binding exists only when all
 * seven are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class DiagnosticActivityBinding {
  private final ScrollView rootView;

  private DiagnosticActivityBinding(ScrollView rootView,
      TextView databaseTextView, TextView firebaseTextView,
      TextView oneSignalTextView, TextView profileTextView,
      TextView reportTimeOutTextView, TextView teamsTextView,
      TextView versionTextView) {
    this.rootView = rootView;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static DiagnosticActivityBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no layout params from a container and
    // is never attached.
    return inflate(inflater, null, false);
  }

  public static DiagnosticActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; parent, when given, only supplies layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.diagnostic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiagnosticActivityBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.databaseTextView;
      TextView databaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (databaseTextView == null) {
        break missingId;
      }

      id = R.id.firebaseTextView;
      TextView firebaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (firebaseTextView == null) {
        break missingId;
      }

      id = R.id.oneSignalTextView;
      TextView oneSignalTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneSignalTextView == null) {
        break missingId;
      }

      id = R.id.profileTextView;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.reportTimeOutTextView;
      TextView reportTimeOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTimeOutTextView == null) {
        break missingId;
      }

      id = R.id.teamsTextView;
      TextView teamsTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamsTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // All seven ids were found; the cast still requires the layout root to be a ScrollView and
      // throws ClassCastException otherwise.
      return new DiagnosticActivityBinding((ScrollView) rootView, databaseTextView,
          firebaseTextView, oneSignalTextView, profileTextView, reportTimeOutTextView,
          teamsTextView, versionTextView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message, e.g. the
    // profileTextView entry when the first three views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
