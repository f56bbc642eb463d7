package app.validation;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

/**
 * Readies items loaded from the cache or the server for display: the texts of cards, duels and trainings may
 * address the user with a name placeholder, which is replaced here by the signed-in user's first name.
 * Null items and null texts are left alone, so callers may pass what they loaded before checking it.
 */
public final class DataValidator {

    /** The placeholders a text may carry for the user's first name. */
    private static final String[] NAME_PLACEHOLDERS = {"{{name}}", "{{first_name}}", "{{firstname}}", "{{username}}"};

    private DataValidator() {
    }

    public static void validateBasicCard(BasicCard card, String userName) {
        if (card != null) {
            card.setDescription(withUserName(card.getDescription(), userName));
        }
    }

    public static void validateDuelCard(DuelCard card, String userName) {
        if (card != null) {
            card.setDescription(withUserName(card.getDescription(), userName));
        }
    }

    public static void validateTrainingItem(TrainingItem item, String userName) {
        if (item != null) {
            item.setText(withUserName(item.getText(), userName));
        }
    }

    public static void validateFeeds(List<FeedDataItem> items, String userName) {
        if (items != null) {
            for (FeedDataItem item : items) {
                if (item != null) {
                    validateBasicCard(item.getBasicCard(), userName);
                }
            }
        }
    }

    /** The text with each name placeholder replaced by the user's first name (an empty name when unknown). */
    public static String withUserName(String text, String userName) {
        if (text == null || text.indexOf("{{") < 0) {
            return text;
        }
        String name = userName == null ? "" : userName;
        String result = text;
        for (String placeholder : NAME_PLACEHOLDERS) {
            result = result.replace(placeholder, name);
        }
        return result;
    }
}
