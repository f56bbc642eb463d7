/*
 * Binds a TrainingFinishCardState to the inflated finish card and sends user actions to the
 * TrainingFinishCardCallback. bind attaches the rating and Next listeners, then applies the lock
 * state and then the rating, in that order. Companion.create inflates the binding and is the only
 * way to build a holder, since the constructor is private.
 */
package app.training.finish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TrainingCardFinishBinding;

/**
 * ViewHolder for the training finish card.
 */
public final class TrainingFinishCardViewHolder extends RecyclerView.ViewHolder {

    private final TrainingCardFinishBinding binding;
    private final TrainingFinishCardCallback callback;

    public static final Companion Companion = new Companion();

    private TrainingFinishCardViewHolder(TrainingCardFinishBinding binding,
                                         TrainingFinishCardCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * After a rating the bar is locked and the callback gets the rating cut to an int, so 4.5
     * gives 4. The rate prompt is then hidden.
     */
    private static void onRatingChanged(TrainingFinishCardViewHolder this$0, float rating) {
        this$0.binding.ratingBar.setmClickable(false);
        this$0.callback.onRated((int) rating);
        this$0.binding.tvRate.setVisibility(View.GONE);
    }

    private static void onNextClicked(TrainingFinishCardViewHolder this$0, View view) {
        this$0.callback.onNextClicked();
    }

    /**
     * A complete card hides the lock group and shows the Next group and rate prompt. An incomplete
     * card does the opposite.
     */
    private void bindLockState(boolean complete) {
        View view = binding.groupLock;
        view.setVisibility(complete ? View.GONE : View.VISIBLE);
        View view2 = binding.groupNext;
        view2.setVisibility(complete ? View.VISIBLE : View.GONE);
        View view3 = binding.tvRate;
        view3.setVisibility(complete ? View.VISIBLE : View.GONE);
    }

    private void bindRating(int grade) {
        // A grade of 0 or the default -1 leaves the bar open for a first rating. A positive grade
        // shows the stars, locks the bar and hides the prompt that bindLockState may have just
        // shown.
        if (grade > 0) {
            binding.ratingBar.setStar(grade);
            binding.ratingBar.setmClickable(false);
            binding.tvRate.setVisibility(View.GONE);

        } else {
            binding.ratingBar.setmClickable(true);
        }
    }

    public final void bind(TrainingFinishCardState state) {
        TrainingFinishCardViewHolder self = this;
        binding.ratingBar.setOnRatingChangeListener((v) -> onRatingChanged(self, v));
        binding.bNext.setOnClickListener((v) -> onNextClicked(self, v));

        // bindRating must run after bindLockState, or a rated complete card would show tvRate
        // again.
        bindLockState(state.isComplete());
        bindRating(state.getGrade());
    }

    public static final class Companion {
        private Companion() {
        }

        public final TrainingFinishCardViewHolder create(ViewGroup parent,
                                                         TrainingFinishCardCallback callback) {
            // attachToParent is false because RecyclerView attaches item views itself.
            TrainingCardFinishBinding binding = TrainingCardFinishBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );

            return new TrainingFinishCardViewHolder(binding, callback);
        }

    }
}
