/*
 * Wraps a training card's finish layout: a card with a next button, a rating bar, rating text, a
 * lock image over a background view, and two ConstraintLayout Groups. inflate builds it from the
 * layout resource and passes the root to bind. bind requires ten children in a fixed order and
 * throws a NullPointerException naming the first absent one. Only the button, both groups, the
 * rating bar and the rate text are kept; the other five are checked and then discarded.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.hedgehog.ratingbar.RatingBar;

import ru.oblezo.bmwstart.R;

public final class TrainingCardFinishBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bNext;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing
   * groupLock or groupNext shows or hides their members together.
   */
  @NonNull
  public final Group groupLock;

  @NonNull
  public final Group groupNext;

  /**
   * This type comes from a rating library rather than the platform widget; the import decides
   * which class the found child must be.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRate;

  /**
   * Accepts the image, card, lock icon, good-job text and lock background found by bind but keeps
   * none of them.
   */
  private TrainingCardFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Button bNext,
      @NonNull CardView finishCard, @NonNull Group groupLock, @NonNull Group groupNext,
      @NonNull AppCompatImageView ivLock, @NonNull RatingBar ratingBar,
      @NonNull TextView tvGoodJob, @NonNull TextView tvRate, @NonNull View vLockBg) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.groupLock = groupLock;
    this.groupNext = groupNext;
    this.ratingBar = ratingBar;
    this.tvRate = tvRate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCardFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; parent only provides layout params unless
    // attachToParent is true, which then needs it non-null.
    View root = inflater.inflate(R.layout.al_training_card_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCardFinishBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This is the first child checked; if it is absent, no later lookup runs and its name is the
      // one reported.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.bNext;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.finish_card;
      CardView finishCard = ViewBindings.findChildViewById(rootView, id);
      if (finishCard == null) {
        break missingId;
      }

      id = R.id.groupLock;
      Group groupLock = ViewBindings.findChildViewById(rootView, id);
      if (groupLock == null) {
        break missingId;
      }

      id = R.id.groupNext;
      Group groupNext = ViewBindings.findChildViewById(rootView, id);
      if (groupNext == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvGoodJob;
      TextView tvGoodJob = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodJob == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.vLockBg;
      // Looked up as a plain View, so any view class with this ID passes the check.
      View vLockBg = ViewBindings.findChildViewById(rootView, id);
      if (vLockBg == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new TrainingCardFinishBinding((ConstraintLayout) rootView, appCompatImageView, bNext,
          finishCard, groupLock, groupNext, ivLock, ratingBar, tvGoodJob, tvRate, vLockBg);
    }
    // E.g. with every child through ratingBar present but tvGoodJob absent, id still holds
    // R.id.tvGoodJob and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
