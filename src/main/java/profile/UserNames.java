package profile;

import app.validation.DataValidator;

import com.oblezo.domain.entity.training.TrainingCardItem;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

/**
 * Puts the signed-in user's first name into the texts of trainings and training cards loaded for display
 * (the texts may address the user through a name placeholder); the replacement itself is {@link DataValidator}'s.
 * Items are changed in place; null lists and items are left alone.
 */
public final class UserNames {

    private UserNames() {
    }

    public static void applyToItem(TrainingItem item, String firstName) {
        DataValidator.validateTrainingItem(item, firstName);
    }

    public static void applyToTrainings(List<? extends TrainingItem> items, String firstName) {
        if (items == null) {
            return;
        }
        for (TrainingItem item : items) {
            DataValidator.validateTrainingItem(item, firstName);
        }
    }

    public static void applyToCards(List<TrainingCardItem> cards, String firstName) {
        if (cards == null) {
            return;
        }
        for (TrainingCardItem card : cards) {
            if (card != null) {
                DataValidator.validateBasicCard(card.getCard(), firstName);
            }
        }
    }
}
