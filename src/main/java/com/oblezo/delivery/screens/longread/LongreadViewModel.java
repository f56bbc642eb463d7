/*
 * Tracks how far a long-read card has been read and reports it when the view model is cleared.
 * openCard binds the card and sends an opened report. setProgress keeps the highest value seen,
 * and onCleared turns it into either a completed report plus a repository mark, or an in-progress
 * report.
 */
package com.oblezo.delivery.screens.longread;

import com.google.common.base.Preconditions;

import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.cards.LongreadCard;

import mk.b_2;

public class LongreadViewModel extends SkillCupCardViewModel<LongreadCard> {

    /**
     * Read as a fraction: getProgressPercent truncates progress * 100, so 0.657 gives 65.
     */
    private float progress = 0;

    int getProgressPercent() {
        return (int) (progress * 100);
    }

    public void openCard(LongreadCard card, b_2 compositeDisposable) {
        super.bind(card, compositeDisposable);
        sendReport(reportFactory.createLongreadOpened(null, card.getGuid(), card.getTrainingId(), card.getTaskId(), card.getPostId(),
                System.currentTimeMillis(), false));
    }

    void setProgress(float progress) {
        // Progress only grows, so a smaller value reported later is ignored.
        if (progress > this.progress) {
            this.progress = progress;
        }
    }

    @Override
    protected void onCleared() {
        Preconditions.checkNotNull(repository);
        // The threshold is strictly above 60: 0.7 sends the completed report and marks the card,
        // 0.3 sends an in-progress report, and 0 sends neither.
        if (progress * 100 > 60) {
            sendReport(reportFactory.createLongreadCompleted(null, card.getGuid(), card.getTrainingId(), card.getTaskId(),
                    card.getPostId(), System.currentTimeMillis(), false, progress));
            repository.markCompleted(card);
        } else if (progress > 0f) {
            sendReport(reportFactory.createLongreadInProgress(null, card.getGuid(), card.getTrainingId(), card.getTaskId(),
                    card.getPostId(), System.currentTimeMillis(), false, progress));
        }

        if (card.getTrainingId() != null) {
            Preconditions.checkNotNull(repository);
            repository.flush();
        }
        super.onCleared();
    }
}
