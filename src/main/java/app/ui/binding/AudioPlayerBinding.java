/*
 * Looks up the audio player's child views under an already inflated root by resource ID and keeps
 * five of them as public fields. bind checks seven IDs in a fixed order. The first lookup that
 * returns null ends the labeled block, and the method throws a NullPointerException naming that
 * ID, so a returned binding has had all seven views found. The layout group and the time separator
 * are checked but not stored. No inflate method or root getter is offered, so the caller owns the
 * root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class AudioPlayerBinding {
  @Nullable
  public final AppCompatImageView playIcon;

  @Nullable
  public final SeekBar progressBar;

  @Nullable
  public final TextView speedSelector;

  @Nullable
  public final TextView currentTimeText;

  @Nullable
  public final TextView totalTimeText;

  /**
   * Private, so instances come only from bind; it receives seven views but keeps five, dropping
   * layoutAudio and separatorText.
   */
  private AudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppCompatImageView playIcon, @Nullable Group layoutAudio,
      @Nullable SeekBar progressBar, @Nullable TextView speedSelector,
      @Nullable TextView currentTimeText, @Nullable TextView separatorText,
      @Nullable TextView totalTimeText) {
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.speedSelector = speedSelector;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
  }

  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_play;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      Group layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.sb_audio_progress;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed_selector;
      TextView speedSelector = ViewBindings.findChildViewById(rootView, id);
      if (speedSelector == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_time_separator;
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException even though every lookup succeeded.
      return new AudioPlayerBinding((ConstraintLayout) rootView, playIcon, layoutAudio,
          progressBar, speedSelector, currentTimeText, separatorText, totalTimeText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
