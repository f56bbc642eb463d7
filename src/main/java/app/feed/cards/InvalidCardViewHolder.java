/*
 * Fallback holder for feed items that cannot be shown normally. It displays the item's title and a
 * type chip, and both the chip text and its background are looked up from the item's content type
 * through CardUtilsKt helpers. Instances come only from the shared factory, which inflates
 * al_item_invalid_card without attaching it to the parent.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.CardUtilsKt;

import com.oblezo.domain.entity.FeedDataItem;

import java.util.List;

import ru.oblezo.bmwstart.R;

/**
 * ViewHolder of an unrecognizable card or the card that app can't show.
 * <p>
 * Layout {@code R.layout.al_item_invalid_card} used to show info about type and label of
 * an invalid card.
 */
public final class InvalidCardViewHolder extends RecyclerView.ViewHolder {

    public static final InvalidCardFactory factory = new InvalidCardFactory();

    private final TextView labelText;
    private final TextView typeText;

    private InvalidCardViewHolder(@NonNull View view) {
        super(view);
        this.typeText = view.findViewById(R.id.txt_type);
        this.labelText = view.findViewById(R.id.txt_label);
    }

    /**
     * Each call overwrites the title, the chip text and the chip background, so all three views of
     * a recycled holder are replaced.
     */
    public void bindItem(@NonNull final FeedDataItem obj, @NonNull final List<? extends Object> payloads) {
        labelText.setText(obj.getContentTitle());
        typeText.setText(CardUtilsKt.tagStringRes(obj.getContentType()));
        typeText.setBackgroundResource(CardUtilsKt.chipDrawableRes(obj.getContentType()));
    }

    public static final class InvalidCardFactory {
        private InvalidCardFactory() {
        }

        public InvalidCardViewHolder create(ViewGroup viewGroup) {
            // Passing false for attachToRoot leaves adding the view to RecyclerView.
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.al_item_invalid_card, viewGroup, false);
            return new InvalidCardViewHolder(view);
        }
    }

}
