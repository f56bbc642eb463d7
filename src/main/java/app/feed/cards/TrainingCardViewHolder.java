/*
 * Binds a training item in the feed: a thumbnail picked by view width, the title, rating stars and
 * a completion badge, with taps sent to the listener. bind stores the item and then either runs a
 * full bindContent or, for a Bundle payload, refreshes only the progress. When the thumbnail's
 * width is not yet known, loading waits for layout through ThumbnailLayoutListener.
 */
package app.feed.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;

import com.oblezo.delivery.screens.custom.RatingView;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import ru.oblezo.bmwstart.R;

public final class TrainingCardViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();

    private final FeedCallbacks.EventListener listener;
    private final SimpleDraweeView thumbnailView;
    private final TextView titleView;
    private final TextView completedPercentView;
    private RatingView ratingView;
    private View clickableView;

    /**
     * Set by every bind call and read by bindContent and the click handler.
     */
    private TrainingItem trainingItem;
    /**
     * When set, its guid is passed on clicks; otherwise the click reports null.
     */
    private TaskDataItem taskItem;


    private TrainingCardViewHolder(View view, FeedCallbacks.EventListener listener) {
        super(view);
        this.listener = listener;

        View photoView = view.findViewById(R.id.ivCardPicture);
        thumbnailView = ((SimpleDraweeView) photoView);

        View completedView = view.findViewById(R.id.tvCompletedPercent);
        completedPercentView = ((TextView) completedView);

        View titleInitView = view.findViewById(R.id.tvTitle);
        titleView = ((TextView) titleInitView);

        View ratingViewInitView = view.findViewById(R.id.bar_rating);
        ratingView = ((RatingView) ratingViewInitView);

        View clickableViewInitView = view.findViewById(R.id.clickableView);
        clickableView = clickableViewInitView;

    }

    public static final class Factory {
        private Factory() {
            super();
        }

        public final TrainingCardViewHolder create(ViewGroup viewGroup, FeedCallbacks.EventListener listener) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.al_item_training_category, viewGroup, false);
            return new TrainingCardViewHolder(view, listener);
        }
    }

    // The image is picked by the view width, so wait for layout when the width is not known yet
    private void loadThumbnail(SimpleDraweeView imageView, TrainingItem trainingItem) {
        // Loading is deferred only when the width is 0 and the view is either not laid out yet or
        // has a layout pending. A view laid out at width 0 with no pending layout loads at once,
        // with width 0.
        if(imageView.getWidth() == 0 && (!androidx.core.view.ViewCompat.isLaidOut(imageView) || imageView.isLayoutRequested())) {
            imageView.addOnLayoutChangeListener(new ThumbnailLayoutListener(imageView, trainingItem));
        } else {
            imageView.setImageURI(trainingItem.getImageByWidth(imageView.getWidth()));
        }
    }

    /**
     * A progress of 0 hides the badge; 100 uses the full background, and 1 to 99 use the half one.
     * For example, 40 shows the half badge with text formatted from 40.
     */
    private void updateProgress(int progress) {
        completedPercentView.setVisibility(progress == 0 ? View.GONE : View.VISIBLE);
        if(progress > 0) {
            completedPercentView.setBackgroundResource(progress == 100 ? R.drawable.al_completed_full : R.drawable.al_completed_half);
            completedPercentView.setText(itemView.getResources().getString(R.string.sc_training_completed_percent_format, progress));
        }
    }

    private void bindContent(boolean animated) {
        // A null item leaves every view as it was, including the previous click listener.
        if (trainingItem != null) {
            ratingView.setStarState(trainingItem.getRatingCount());
            ratingView.showRating(trainingItem.getRatingCount(), trainingItem.getRating());
            loadThumbnail(thumbnailView, trainingItem);

            clickableView.setOnClickListener(v -> {
                // The task guid and the item are read when the tap happens, not at bind time.
                onItemClicked(this.listener, taskItem != null ? taskItem.getGuid() : null, this.trainingItem);
            });

            titleView.setText(trainingItem.getLabel());
            updateProgress(trainingItem.getProgress());
        }
    }

    /**
     * The EventListener is passed here as a TaskActionListener, so it must implement that
     * interface; null makes the tap a no-op.
     */
    private static void onItemClicked(FeedCallbacks.TaskActionListener taskListener, String taskGuid, TrainingItem trainingItem) {
        if(taskListener != null) {
            taskListener.onItemClicked(taskGuid, trainingItem);
        }
    }

    public final void bind(TrainingItem trainingItem, List<? extends Object> payloads, boolean animate) {
        this.trainingItem = trainingItem;

        // A Bundle payload is a partial update: only the progress is refreshed
        if(!payloads.isEmpty()) {
            // Only the first payload is checked. A Bundle without PROGRESS returns with no change,
            // and a payload that is not a Bundle falls through to the full bind.
            Object payload = payloads.get(0);
            Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;
            if(bundle != null) {
                if(bundle.containsKey("PROGRESS")) {
                    updateProgress(this.trainingItem != null ? this.trainingItem.getProgress() : 0);
                }

                return;
            }
        }

        bindContent(animate);
    }

}
