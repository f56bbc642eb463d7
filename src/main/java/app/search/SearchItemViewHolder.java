/*
 * Draws one search result row: title, picture, a type marker, an optional HTML description and an
 * optional hashtag line. The row tap goes to the SearchItemSelectedListener. Instances come from
 * FACTORY.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.card.SearchableCard;
import app.content.HtmlTextFormatter;
import app.ui.helpers.CardUtilsKt;

import com.oblezo.domain.entity.cards.BasicCard;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class SearchItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final SimpleDraweeView pictureView;
    private final TextView descriptionView;
    private final AppCompatImageView iconView;
    private final TextView typeView;
    private final TextView hashtagsView;
    private final SearchItemSelectedListener listener;
    private final HtmlTextFormatter textRenderer;

    private SearchItemViewHolder(@NonNull View itemView, @NonNull SearchItemSelectedListener listener) {
        super(itemView);
        this.listener = listener;
        titleView = itemView.findViewById(R.id.text_view_title);
        pictureView = itemView.findViewById(R.id.image_view_picture);
        descriptionView = itemView.findViewById(R.id.text_view_description);
        iconView = itemView.findViewById(R.id.image_view_icon);
        typeView = itemView.findViewById(R.id.text_view_type);
        hashtagsView = itemView.findViewById(R.id.text_view_hashtags);
        // Each holder creates its own formatter, which is used only to render the description.
        textRenderer = new HtmlTextFormatter();
    }

    private void onItemClicked(@NonNull SearchableCard item) {
        listener.onSearchItemSelected(item);
    }

    public void bind(@NonNull SearchableCard item) {
        titleView.setText(item.getLabel());
        // The image variant is chosen by the picture view's width as it is at bind time.
        pictureView.setImageURI(item.getImageByWidth(pictureView.getWidth()));

        // Training results show the icon and make the type chip INVISIBLE, so it keeps its space.
        // Other results hide the icon and show a type chip resolved from the card type.
        if (item.getSearchableType() == SearchableCard.SearchableType.TRAINING) {
            iconView.setVisibility(View.VISIBLE);
            typeView.setVisibility(View.INVISIBLE);
        } else {
            iconView.setVisibility(View.INVISIBLE);
            BasicCard.Type type = item.getCardType();
            String itemType = typeView.getResources().getString(CardUtilsKt.tagStringRes(type));
            // A type whose tag string resolves to "" has its chip removed with GONE instead of
            // showing an empty chip.
            typeView.setVisibility(itemType.length() > 0 ? View.VISIBLE : View.GONE);
            typeView.setText(itemType);
            typeView.setBackgroundResource(CardUtilsKt.chipDrawableRes(type));
        }

        // An empty description removes the view. Any other text is rendered as HTML and then made
        // visible.
        if (item.getDescription().length() == 0) {
            descriptionView.setVisibility(View.GONE);
        } else {
            textRenderer.setHtmlText(descriptionView, item.getDescription());
            descriptionView.setVisibility(View.VISIBLE);
        }

        // Each tag gets a "#" prefix and a following space: tags "sale" and "new" produce "#sale
        // #new ", with a trailing space. An empty tag list hides the view.
        if (!item.getHashtags().isEmpty()) {
            hashtagsView.setVisibility(View.VISIBLE);
            StringBuilder tags = new StringBuilder();
            for (String tag : item.getHashtags()) {
                tags.append("#").append(tag).append(" ");
            }
            hashtagsView.setText(tags);
        } else {
            hashtagsView.setVisibility(View.GONE);
        }

        // The click listener captures this bind's item, so a tap reports the result bound most
        // recently.
        itemView.setOnClickListener(v -> onItemClicked(item));
    }

    public static final Factory FACTORY = new Factory();

    public static final class Factory {

        private Factory() {}

        @NonNull
        public SearchItemViewHolder create(@NonNull ViewGroup viewGroup, @NonNull SearchItemSelectedListener listener) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.al_item_training_search,
                    viewGroup, false);
            return new SearchItemViewHolder(view, listener);
        }
    }
}
