/*
 * Binds a player controls layout that mixes custom views with standard player ids. bind looks up
 * nineteen required children one after another and returns a binding holding ten of them; the
 * others, including the play, pause, seek and time views, are only checked for presence. The class
 * has no inflate method and keeps no root, so the object comes only from bind on a view tree the
 * caller already inflated. A missing child makes bind throw an exception naming the first absent
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import ru.oblezo.bmwstart.R;

public final class ExoPlayerControlsBinding {
    /**
     * The quality and speed buttons are kept together with their value texts, textQualityValue and
     * textSpeedValue, so callers get both the control and its label.
     */
    public final ImageButton buttonExoQuality;
    public final ImageButton buttonExoSpeed;
    public final ImageButton dismissButton;
    /**
     * The back image view found under image_view_back_button; like every field here, it is taken
     * from inside the root passed to bind.
     */
    public final AppCompatImageView imageViewBackButton;
    public final LinearLayout layoutVideoTime;
    public final RecyclerView recyclerView;
    public final TextView textQualityValue;
    public final TextView textSpeedValue;
    public final TextView textVideoLabel;
    /**
     * A ConstraintLayout found by id beneath the root; it is a separate object from the root
     * itself, which this binding does not store.
     */
    public final ConstraintLayout topBottomControls;


    /**
     * The constructor receives the root twice, as root and as controlsRoot, along with the exo
     * views, layoutPlayPause and timeSeparator, but keeps only ten views; the rest served only to
     * prove the layout contains them.
     */
    private ExoPlayerControlsBinding(ConstraintLayout root, ImageButton buttonExoQuality, ImageButton buttonExoSpeed,
                                     ConstraintLayout controlsRoot, ImageButton dismissButton,
                                     TextView exoDuration, ImageButton exoFfwd, ImageButton exoPause, ImageButton exoPlay,
                                     TextView exoPosition, DefaultTimeBar exoProgress, ImageButton exoRew,
                                     AppCompatImageView imageViewBackButton, FrameLayout layoutPlayPause,
                                     LinearLayout layoutVideoTime, RecyclerView recyclerView, TextView textQualityValue,
                                     TextView textSpeedValue, TextView textVideoLabel, TextView timeSeparator,
                                     ConstraintLayout topBottomControls) {
        this.buttonExoQuality = buttonExoQuality;
        this.buttonExoSpeed = buttonExoSpeed;
        this.dismissButton = dismissButton;
        this.imageViewBackButton = imageViewBackButton;
        this.layoutVideoTime = layoutVideoTime;
        this.recyclerView = recyclerView;
        this.textQualityValue = textQualityValue;
        this.textSpeedValue = textSpeedValue;
        this.textVideoLabel = textVideoLabel;
        this.topBottomControls = topBottomControls;
    }

    /**
     * Each successful lookup nests one level deeper, and each null result assigns its id and falls
     * through every enclosing else to the throw. For example, if exo_play is absent, the quality,
     * speed, dismiss, duration, fast-forward and pause lookups succeed, exoPlay is null, id
     * becomes R.id.exo_play, and control skips all remaining branches to the message.
     */
    public static ExoPlayerControlsBinding bind(View rootView) {
        // Left unassigned here; Java's definite assignment rule accepts the later use because
        // every null branch sets id before reaching the throw.
        int id;
        ImageButton buttonExoQuality = ViewBindings.findChildViewById(rootView, R.id.button_exo_quality);
        if (buttonExoQuality == null) {
            id = R.id.button_exo_quality;
        } else {
            // Reached only when the quality button was found; the lookup order decides which id is
            // reported when several views are absent.
            ImageButton buttonExoSpeed = ViewBindings.findChildViewById(rootView, R.id.button_exo_speed);
            if (buttonExoSpeed == null) {
                id = R.id.button_exo_speed;
            } else {
                // The root is cast after the first two lookups succeed, so a root that is not a
                // ConstraintLayout fails here with ClassCastException before the remaining views
                // are checked, but only if both buttons exist.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                ImageButton dismissButton = ViewBindings.findChildViewById(rootView, R.id.dismiss_button);
                if (dismissButton == null) {
                    id = R.id.dismiss_button;
                } else {
                    // findChildViewById is generic, so the declared type decides the cast at the
                    // assignment; a view of another class under this id throws ClassCastException
                    // here rather than the missing-view message.
                    TextView exoDuration = ViewBindings.findChildViewById(rootView, R.id.exo_duration);
                    if (exoDuration == null) {
                        id = R.id.exo_duration;
                    } else {
                        ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, R.id.exo_ffwd);
                        if (exoFfwd == null) {
                            id = R.id.exo_ffwd;
                        } else {
                            // The pause and play buttons are checked separately, so the layout
                            // must contain both ids even though neither is stored.
                            ImageButton exoPause = ViewBindings.findChildViewById(rootView, R.id.exo_pause);
                            if (exoPause == null) {
                                id = R.id.exo_pause;
                            } else {
                                ImageButton exoPlay = ViewBindings.findChildViewById(rootView, R.id.exo_play);
                                if (exoPlay == null) {
                                    id = R.id.exo_play;
                                } else {
                                    TextView exoPosition = ViewBindings.findChildViewById(rootView, R.id.exo_position);
                                    if (exoPosition == null) {
                                        id = R.id.exo_position;
                                    } else {
                                        // exo_progress must be a DefaultTimeBar from the player UI
                                        // library for the assignment's cast to succeed.
                                        DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, R.id.exo_progress);
                                        if (exoProgress == null) {
                                            id = R.id.exo_progress;
                                        } else {
                                            ImageButton exoRew = ViewBindings.findChildViewById(rootView, R.id.exo_rew);
                                            if (exoRew == null) {
                                                id = R.id.exo_rew;
                                            } else {
                                                // The only stored view among the back-navigation
                                                // controls; dismissButton is the other, checked
                                                // earlier.
                                                AppCompatImageView imageViewBackButton = ViewBindings.findChildViewById(rootView, R.id.image_view_back_button);
                                                if (imageViewBackButton == null) {
                                                    id = R.id.image_view_back_button;
                                                } else {
                                                    // layoutPlayPause is required as a FrameLayout but
                                                    // is not stored.
                                                    FrameLayout layoutPlayPause = ViewBindings.findChildViewById(rootView, R.id.layout_play_pause);
                                                    if (layoutPlayPause == null) {
                                                        id = R.id.layout_play_pause;
                                                    } else {
                                                        LinearLayout layoutVideoTime = ViewBindings.findChildViewById(rootView, R.id.layout_video_time);
                                                        if (layoutVideoTime == null) {
                                                            id = R.id.layout_video_time;
                                                        } else {
                                                            // The recycler view is required and stored, but
                                                            // nothing here sets its adapter or layout manager.
                                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                                            if (recyclerView == null) {
                                                                id = R.id.recycler_view;
                                                            } else {
                                                                TextView textQualityValue = ViewBindings.findChildViewById(rootView, R.id.text_quality_value);
                                                                if (textQualityValue == null) {
                                                                    id = R.id.text_quality_value;
                                                                } else {
                                                                    TextView textSpeedValue = ViewBindings.findChildViewById(rootView, R.id.text_speed_value);
                                                                    if (textSpeedValue == null) {
                                                                        id = R.id.text_speed_value;
                                                                    } else {
                                                                        TextView textVideoLabel = ViewBindings.findChildViewById(rootView, R.id.text_video_label);
                                                                        if (textVideoLabel == null) {
                                                                            id = R.id.text_video_label;
                                                                        } else {
                                                                            // timeSeparator is required as a TextView but not
                                                                            // stored.
                                                                            TextView timeSeparator = ViewBindings.findChildViewById(rootView, R.id.time_separator);
                                                                            if (timeSeparator == null) {
                                                                                id = R.id.time_separator;
                                                                            } else {
                                                                                // This is the last check; every id above must
                                                                                // already have been found for control to get here.
                                                                                ConstraintLayout topBottomControls = ViewBindings.findChildViewById(rootView, R.id.top_bottom_controls);
                                                                                if (topBottomControls == null) {
                                                                                    id = R.id.top_bottom_controls;
                                                                                } else {
                                                                                    // rootLayout is passed as both the root and the
                                                                                    // controlsRoot arguments; both are discarded by the
                                                                                    // constructor.
                                                                                    return new ExoPlayerControlsBinding(rootLayout, buttonExoQuality, buttonExoSpeed, rootLayout, dismissButton,
                                                                                            exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew,
                                                                                            imageViewBackButton, layoutPlayPause,
                                                                                            layoutVideoTime, recyclerView, textQualityValue, textSpeedValue,
                                                                                            textVideoLabel, timeSeparator, topBottomControls);

                                                                                }

                                                                            }

                                                                        }

                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }
                    }
                }

            }

        }

        // Turns the id set in the failing branch into its full resource name, so the exception
        // states exactly which of the nineteen views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
