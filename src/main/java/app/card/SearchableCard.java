/*
 * Common read-only view of a searchable card: its kind, card type, label, description, hashtags
 * and an image picked by requested width.
 */
package app.card;

import com.oblezo.domain.entity.cards.BasicCard;

import java.util.List;

public interface SearchableCard {

    SearchableType getSearchableType();

    String getImageByWidth(int width);

    BasicCard.Type getCardType();

    String getLabel();

    String getDescription();

    List<String> getHashtags();

    enum SearchableType {
        FEED, DUEL, TRAINING, UNDEFINED
    }

}
