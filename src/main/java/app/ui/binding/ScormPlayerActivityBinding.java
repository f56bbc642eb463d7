/*
 * Wraps a player activity layout whose ConstraintLayout root contains an app bar, a loading view
 * and a WebView. inflate builds it from its resource, and the one-argument form does so with no
 * parent. bind finds the app bar and loading children, wraps each in its own nested binding, then
 * checks for the WebView, throwing a NullPointerException that names the first missing child. The
 * binding exposes the two nested bindings and the WebView directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class ScormPlayerActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final WebView webView;

  /**
   * root is the same object as rootView, passed a second time and not stored.
   */
  private ScormPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appBar, @NonNull LoadingViewBinding loadingView,
      @NonNull ConstraintLayout root, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScormPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no inflater-made layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScormPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than a parent, so bind works on the layout root;
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.al_activity_scorm_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScormPlayerActivityBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      // Found as a plain View and handed to ToolbarBinding.bind, which runs on this subtree before
      // the loading view is looked up.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // LoadingViewBinding.bind casts this child to FrameLayout, so a wrong type fails here with
      // ClassCastException.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      // This cast runs before the web_view lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when web_view is missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ScormPlayerActivityBinding((ConstraintLayout) rootView, binding_appbar,
          binding_loadingView, root, webView);
    }
    // E.g. with appbar and loading_view present but no web_view, id still holds R.id.web_view and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
