package app.melmevio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cards.FeedCallbacks;
import app.cards.FeedViewHolder;

import ru.oblezo.bmwstart.R;

public class TrainingGridViewHolder extends FeedViewHolder {
    private TrainingGridViewHolder(View itemView, FeedCallbacks.EventListener eventListener) {
        super(itemView, eventListener);
    }

    public static TrainingGridViewHolder create(ViewGroup parent, FeedCallbacks.EventListener callback) {
        return new TrainingGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.al_item_training_grid_training, parent, false), callback);
    }
}
