/*
 * The photo card's view model. openCard binds the card to the base view model and sends an
 * "opened" report with the current timestamp. onComplete syncs the repository for training cards,
 * sends a "completed" report, marks the card completed and then runs the base completion logic.
 */
package com.oblezo.delivery.screens.photo;

import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.cards.PhotoCard;

import mk.b_2;

import yf.l_2;

public class PhotoCardViewModel extends SkillCupCardViewModel<PhotoCard> {

  /**
   * The disposables passed in are the activity's destroy disposables, so anything the base binds
   * is tied to the activity being destroyed.
   */
  public void openCard(final PhotoCard card, b_2 destroyDisposables) {
    super.bind(card, destroyDisposables);
    sendReport(
        reportFactory.createPhotoOpened(null,
                                        card.getGuid(),
                                        card.getTrainingId(),
                                        card.getTaskId(),
                                        card.getPostId(),
                                        System.currentTimeMillis(),
                                        false
        ));
  }

  @Override
  protected void onComplete() {
    l_2.k(card);
    l_2.k(repository);
    // The repository is synced only when the card belongs to a training.
    if (card.getTrainingId() != null) {
      repository.sync();
    }
    sendReport(
        reportFactory.createPhotoCompleted(null,
                                           card.getGuid(),
                                           card.getTrainingId(),
                                           card.getTaskId(),
                                           card.getPostId(),
                                           System.currentTimeMillis(),
                                           false
        ));
    // The card is marked completed after the completion report has been sent and before the base
    // class's onComplete runs.
    repository.markCompleted(card);
    super.onComplete();
  }
}
