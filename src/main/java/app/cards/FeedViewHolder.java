package app.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A view holder of a card list that reports to the list's {@link FeedCallbacks.EventListener}. */
public class FeedViewHolder extends RecyclerView.ViewHolder {

    private final FeedCallbacks.EventListener listener;

    public FeedViewHolder(View itemView, FeedCallbacks.EventListener listener) {
        super(itemView);
        this.listener = listener;
    }

    protected FeedCallbacks.EventListener getListener() {
        return listener;
    }
}
