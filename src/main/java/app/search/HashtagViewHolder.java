/*
 * Draws one hashtag row: its title, a checked or unchecked icon, and a highlighted or white
 * background, all chosen by the item's selected flag. A click passes the bound item and position
 * to the HashtagListener. Instances come from FACTORY, which inflates the row layout.
 */
package app.search;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.oblezo.bmwstart.R;

import app.hashtag.HashtagItem;

public final class HashtagViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final AppCompatImageView iconView;
    private final HashtagListener listener;

    private HashtagViewHolder(@NonNull View itemView, @NonNull HashtagListener listener) {
        super(itemView);
        this.listener = listener;
        iconView = itemView.findViewById(R.id.image_view_icon);
        titleView = itemView.findViewById(R.id.text_view_title);
    }

    private void onHashtagClicked(@NonNull HashtagItem state, int position) {
        listener.onHashtagClicked(state, position);
    }

    /**
     * Both the icon and the background follow isSelected. A selected tag gets the checked icon and
     * the selected_hashtag color, and any other tag gets the unchecked icon and white.
     */
    public void bind(@NonNull HashtagItem item, int position) {
        yf.l_2.k(item);

        titleView.setText(item.getTitle());
        iconView.setImageResource(item.isSelected()
                ? R.drawable.ic_tag_checked
                : R.drawable.ic_tag_unchecked1);

        itemView.setBackground(
                new ColorDrawable(ContextCompat.getColor(itemView.getContext(),
                        item.isSelected()
                                ? R.color.selected_hashtag
                                : android.R.color.white)
                )
        );

        // The lambda captures this bind's item and position. If rows move without a rebind, a
        // click reports the position from the last bind.
        itemView.setOnClickListener(v -> onHashtagClicked(item, position));
    }

    public static final Factory FACTORY = new Factory();

    public static final class Factory {

        private Factory() {}

        @NonNull
        public HashtagViewHolder create(@NonNull ViewGroup viewGroup, @NonNull HashtagListener listener) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.al_item_search_hashtag, viewGroup, false);
            return new HashtagViewHolder(view, listener);
        }
    }
}
