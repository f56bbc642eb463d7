/*
 * Binds the video player screen: a ConstraintLayout root holding a player view and an overlay
 * view. Either inflate overload builds the tree and calls bind. bind looks up video_content and
 * then youtube_overlay and throws NullPointerException naming whichever is missing first. Both
 * views and the root become final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblezo.delivery.screens.video.DoubleTapPinchPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;

import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class VideoPlayerActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleTapPinchPlayerView videoContent;

  @NonNull
  public final YouTubeOverlay youtubeOverlay;

  private VideoPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleTapPinchPlayerView videoContent, @NonNull YouTubeOverlay youtubeOverlay) {
    this.rootView = rootView;
    this.videoContent = videoContent;
    this.youtubeOverlay = youtubeOverlay;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parent-less variant: the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps the returned view as the layout root,
    // which bind requires; attaching, when asked for, happens afterwards via addView.
    View root = inflater.inflate(R.layout.al_activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id set.
    int id;
    // If both views are absent, the message names video_content because it is checked first.
    missingId: {
      id = R.id.video_content;
      DoubleTapPinchPlayerView videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.youtube_overlay;
      YouTubeOverlay youtubeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (youtubeOverlay == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, or this cast throws ClassCastException.
      return new VideoPlayerActivityBinding((ConstraintLayout) rootView, videoContent,
          youtubeOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
