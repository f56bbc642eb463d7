package app.cards;

import app.validation.DataValidator;

import com.oblezo.domain.entity.cards.DuelCard;

import java.util.List;

/**
 * Readies duel cards for display: their texts may address the user through a name placeholder, which is
 * replaced by the signed-in user's first name ({@link DataValidator} does the replacing). Cards are changed in place.
 */
public final class CardKeys {

    private CardKeys() {
    }

    public static void applyKey(DuelCard card, String firstName) {
        DataValidator.validateDuelCard(card, firstName);
    }

    /** The list is raw at the caller; its elements are duel cards. */
    public static void applyKeys(List<?> cards, String firstName) {
        if (cards == null) {
            return;
        }
        for (Object card : cards) {
            if (card instanceof DuelCard) {
                DataValidator.validateDuelCard((DuelCard) card, firstName);
            }
        }
    }
}
