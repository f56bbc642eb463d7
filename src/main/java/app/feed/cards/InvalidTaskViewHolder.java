package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.oblezo.bmwstart.R;

/**
 * ViewHolder of an invalid task.
 * <p>
 * Layout {@code R.layout.al_item_invalid_task } used to show info that a task is invalid
 */

public final class InvalidTaskViewHolder extends RecyclerView.ViewHolder {

    /**
     * One shared, stateless factory. The holder has no bind method, so the inflated layout is all
     * it shows.
     */
    public static final InvalidTaskFactory factory = new InvalidTaskFactory();

    private InvalidTaskViewHolder(@NonNull View view) {
        super(view);
    }

    public static final class InvalidTaskFactory {
        private InvalidTaskFactory() {
        }

        public InvalidTaskViewHolder create(ViewGroup viewGroup) {
            // The view is inflated without attaching, because RecyclerView adds it itself.
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.al_item_invalid_task, viewGroup, false);
            return new InvalidTaskViewHolder(view);
        }
    }
}
