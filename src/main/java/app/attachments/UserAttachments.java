/*
 * Static entry points that pass loaded items and the user's first name on to DataValidator, one
 * method per item kind. The methods return nothing, so any change is made to the objects passed
 * in.
 */
package app.attachments;

import app.validation.DataValidator;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

/**
 * Puts the signed-in user's first name into the texts of loaded items (favorites, tasks) before they are shown;
 * the replacement itself is {@link DataValidator}'s.
 */
public final class UserAttachments {

    private UserAttachments() {
    }

    public static void attachToDuelCard(DuelCard card, String userName) {
        DataValidator.validateDuelCard(card, userName);
    }

    public static void attachToTraining(TrainingItem item, String userName) {
        DataValidator.validateTrainingItem(item, userName);
    }

    public static void attachToFeedItems(List<FeedDataItem> items, String userName) {
        DataValidator.validateFeeds(items, userName);
    }

    public static void attachToTasks(List<TaskDataItem> items, String userName) {
        // A null task list is skipped, and so are null elements. Each task's basic card and
        // training item are both passed on, whether null or not.
        if (items == null) {
            return;
        }
        for (TaskDataItem item : items) {
            if (item != null) {
                DataValidator.validateBasicCard(item.getBasicCard(), userName);
                DataValidator.validateTrainingItem(item.getTrainingItem(), userName);
            }
        }
    }
}
