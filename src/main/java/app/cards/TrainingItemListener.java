package app.cards;

import com.oblezo.domain.entity.training.MelmeVio;

/**
 * One listener for every callback of the card lists (feed cards, trainings, categories): screens implement only
 * the callbacks they handle, the others do nothing (see {@link FeedCallbacks}).
 */
public interface TrainingItemListener extends FeedCallbacks.EventListener, FeedCallbacks.UserInputCardCallback,
        FeedCallbacks.AudioCardActions, FeedCallbacks.CardMenuListener {

    /** A training category was tapped. */
    default void onCategoryClick(MelmeVio category) {
        onCategoryClicked(category);
    }

    default void onCategoryClicked(MelmeVio category) {
    }
}
