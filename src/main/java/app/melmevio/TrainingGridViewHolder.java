/*
 * A grid cell that shows a training item's image, label and completion percentage, and reports
 * taps to the feed event listener it was created with.
 */
package app.melmevio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cards.FeedCallbacks;
import app.cards.FeedViewHolder;

import ru.oblezo.bmwstart.R;

public class TrainingGridViewHolder extends FeedViewHolder {
    /**
     * Private, so instances come only from create.
     */
    private TrainingGridViewHolder(View itemView, FeedCallbacks.EventListener eventListener) {
        super(itemView, eventListener);
    }

    /** Shows {@code item}: cover, title and progress; a tap opens the training. */
    public void bindItem(com.oblezo.domain.entity.training.TrainingItem item) {
        com.facebook.drawee.view.SimpleDraweeView image = itemView.findViewById(R.id.image);
        android.widget.TextView title = itemView.findViewById(R.id.title);
        android.widget.TextView progress = itemView.findViewById(R.id.progress);
        image.setImageURI(item.getImage());
        title.setText(item.getLabel());
        // Progress is hidden for zero or negative values; its text is still formatted and set
        // either way.
        progress.setVisibility(item.getProgress() > 0 ? View.VISIBLE : View.GONE);
        progress.setText(itemView.getResources().getString(R.string.sc_training_completed_percent_format, item.getProgress()));
        itemView.setOnClickListener(v -> {
            // The listener is looked up at tap time, and a null listener makes the tap do nothing.
            if (getListener() != null) {
                // The first argument is passed as null; only the item identifies the tap.
                getListener().onTrainingClicked(null, item);
            }
        });
    }

    public static TrainingGridViewHolder create(ViewGroup parent, FeedCallbacks.EventListener callback) {
        return new TrainingGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.al_item_training_grid_training, parent, false), callback);
    }
}
