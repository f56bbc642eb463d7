/*
 * Tracks what the user saw of a timeline card: the set of viewed item positions and the highest
 * scroll percentage reached. The activity feeds both in. When the view model is cleared,
 * submitProgress sends a completed report once at least 80% of items were viewed. Otherwise it
 * sends an in-progress report if any item was viewed.
 */
package com.oblezo.delivery.screens.timeline.timeline;

import static com.google.common.base.Preconditions.checkNotNull;

import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.cards.TimelineCard;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import mk.b_2;

public class TimelineViewModel extends SkillCupCardViewModel<TimelineCard> {
    private final Set<Integer> viewedItemIds = new HashSet<>();
    private float progress = 0f;

    /**
     * E.g. 8 viewed of 10 items gives 0.8 and counts as complete, while 7 of 10 does not; an empty
     * set or a null item list never counts.
     */
    private boolean isCompletionThresholdMet() {
        return !viewedItemIds.isEmpty() && card.getItems() != null &&
                (float) viewedItemIds.size() / card.getItems().size() >= 0.8f;
    }

    int getProgress() {
        return (int) progress;
    }

    public void loadCard(TimelineCard timelineCard, b_2 disposables) {
        super.bind(timelineCard, disposables);
        // Record that this timeline was opened.
        sendReport(reportFactory.createTimelineOpened(null,
                card.getGuid(),
                card.getTrainingId(),
                card.getTaskId(),
                card.getPostId(), System.currentTimeMillis(), false));
    }

    void recordViewedItems(List<Integer> viewedItems) {
        viewedItemIds.addAll(viewedItems);
    }

    /**
     * Keeps the maximum, so scrolling back up never lowers the reported progress.
     */
    void updateProgress(float newProgress) {
        if (newProgress > progress) {
            progress = newProgress;
        }
    }

    @Override
    protected void submitProgress() {
        int[] viewedItemIdsArray = new int[viewedItemIds.size()];
        final AtomicInteger index = new AtomicInteger(0);
        viewedItemIds.forEach(viewedItemIdsInteger ->
                viewedItemIdsArray[index.getAndIncrement()] = viewedItemIdsInteger
        );

        // Cards with two or fewer items count as fully scrolled, whatever the scroll listener
        // reported.
        if (card.getItems().size() <= 2) {
            progress = 100f;
        }

        if (isCompletionThresholdMet()) {
            sendReport(reportFactory.createTimelineCompleted(null,
                    card.getGuid(), card.getTrainingId(), card.getTaskId(), card.getPostId(), System.currentTimeMillis(), false, viewedItemIdsArray));
            // Completion is marked in the repository and persisted only for cards that belong to a
            // training.
            repository.markCompleted(card);

            if (card.getTrainingId() != null) {
                checkNotNull(repository);
                repository.persist();
            }
        } else if (viewedItemIds.size() > 0) {
            sendReport(reportFactory.createTimelineInProgress(null,
                    card.getGuid(), card.getTrainingId(), card.getTaskId(), card.getPostId(), System.currentTimeMillis(), false, viewedItemIdsArray));
        }

        super.submitProgress();
    }

    @Override
    protected void onCleared() {
        // Progress is submitted before the base class clears its state.
        submitProgress();
        super.onCleared();
    }

}
