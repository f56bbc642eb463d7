/*
 * Placeholder holder for a training that cannot be shown; it has no bind logic, only a shared
 * factory that inflates al_item_invalid_training.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.oblezo.bmwstart.R;

/**
 * ViewHolder of an invalid training.
 * <p>
 * Layout {@code R.layout.al_item_invalid_training } used to show info that a training is invalid
 */

public final class InvalidTrainingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Single factory instance with no state; the private constructor keeps creation going through
     * it.
     */
    public static final InvalidTrainingFactory factory = new InvalidTrainingFactory();

    private InvalidTrainingViewHolder(@NonNull View view) {
        super(view);
    }

    public static final class InvalidTrainingFactory {
        private InvalidTrainingFactory() {
        }

        public InvalidTrainingViewHolder create(ViewGroup viewGroup) {
            // The view takes layout params from the parent but is not attached to it, since
            // RecyclerView attaches it itself.
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.al_item_invalid_training, viewGroup, false);
            return new InvalidTrainingViewHolder(view);
        }
    }
}
