/*
 * Presents a task as a SearchableCard by delegating each getter to one backing object chosen by
 * the task type: the post card for POST, the training item for TRAINING. The backing object is
 * chosen again on every call, so nothing is cached. When it is null, label and description fall
 * back to an empty string, the searchable type to UNDEFINED, hashtags to l_2.f(), and card type
 * and image to null.
 */
package app.card;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.task.TaskType;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ml.l_2;

import xl.Intrinsics;

public final class TaskCardSelector implements SearchableCard {

    private final TaskType taskType;
    /**
     * Either backing object may be null; only the one matching taskType is read.
     */
    private final TrainingItem trainingItem;
    private final BasicCard postCard;

    public TaskCardSelector(TaskType taskType, TrainingItem trainingItem, BasicCard postCard) {
        Intrinsics.g(taskType, "taskType");
        this.taskType = taskType;
        this.trainingItem = trainingItem;
        this.postCard = postCard;
    }

    private final SearchableCard selectCard() {
        SearchableCard card;
        switch (this.taskType) {
            case POST:
                // The cast requires the backing object to implement SearchableCard, otherwise
                // ClassCastException is thrown here; a null passes through.
                card = (SearchableCard) this.postCard;
                break;
            case TRAINING:
                card = (SearchableCard) this.trainingItem;
                break;
            default:
                // Any other task type throws NoWhenBranchMatchedException, so every getter throws
                // for it.
                throw new NoWhenBranchMatchedException();
        }

        return card;
    }

    @Override
    public BasicCard.Type getCardType() {
        SearchableCard card = this.selectCard();
        return card != null ? card.getCardType() : null;
    }

    @Override
    public String getDescription() {
        // The empty default covers both a null selected card and a null description from it.
        String description = "";
        SearchableCard card = this.selectCard();
        if (card != null) {
            String it = card.getDescription();
            if (it != null) {
                description = it;
            }
        }

        return description;
    }

    @Override
    public List<String> getHashtags() {
        List<String> hashtags;
        SearchableCard card = this.selectCard();
        if (card != null) {
            hashtags = card.getHashtags();
            if (hashtags != null) {
                return hashtags;
            }
        }

        // Reached when no card is selected or the card returns null hashtags.
        hashtags = l_2.f();
        return hashtags;
    }

    @Override
    public String getImageByWidth(int width) {
        SearchableCard card = this.selectCard();
        return card != null ? card.getImageByWidth(width) : null;
    }

    @Override
    public String getLabel() {
        String label = "";
        SearchableCard card = this.selectCard();
        if (card != null) {
            String it = card.getLabel();
            if (it != null) {
                label = it;
            }
        }

        return label;
    }

    @Override
    public SearchableType getSearchableType() {
        // Kept when no card is selected or the card reports a null type.
        SearchableType searchableType = SearchableType.UNDEFINED;
        SearchableCard card = this.selectCard();
        if (card != null) {
            SearchableType it = card.getSearchableType();
            if (it != null) {
                searchableType = it;
            }
        }

        return searchableType;
    }
}
