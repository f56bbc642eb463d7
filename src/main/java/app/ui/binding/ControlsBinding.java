/*
 * Finds the five child views of the audio player controls once and holds them as fields, so
 * callers reach each view without searching by id again. bind is the only way to get an instance.
 * It looks up each id in turn and either builds the binding or throws, naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

/**
 * Binding of the audio player controls (layout {@code al_audio_player}, included as
 * {@code controls}): play button, seek bar, speed selector and the elapsed and total times.
 */
public final class ControlsBinding {
  /**
   * The layout root itself: bind casts the given view to ConstraintLayout, so the view passed in
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final TextView totalTime;

  private ControlsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView playButton,
      @NonNull SeekBar seekBar, @NonNull TextView speed, @NonNull TextView elapsedTime,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.speed = speed;
    this.elapsedTime = elapsedTime;
    this.totalTime = totalTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a null result breaks out of this labelled block with id
    // still naming the missing view.
    missingId: {
      id = R.id.iv_play;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.sb_audio_progress;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed_selector;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ControlsBinding((ConstraintLayout) rootView, playButton, seekBar, speed,
          elapsedTime, totalTime);
    }
    // The id is turned into its resource name for the message; for example, a missing play button
    // reports the name of iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
