/*
 * Writes four collaborators straight into a SkillCupCardViewModel's fields, one per static method,
 * so calls can come in any order. Parameter names do not match the fields they fill:
 * injectCardRepository puts a LikeInteractor into cardState, and injectCardProgress fills
 * favoriteRepository.
 */
package com.oblezo.delivery.common.android;

import com.oblezo.domain.entity.cards.BasicCard;

import app.engagement.FavoriteRepository;
import app.engagement.ShareGateway;

import app.reports.ReportSync;

import likes.LikeInteractor;

public final class SkillCupCardViewModelInjector<T extends BasicCard> {
  public static <T extends BasicCard> void injectCardProgress(
      SkillCupCardViewModel<T> object, FavoriteRepository cardProgress) {
    object.favoriteRepository = cardProgress;
  }

  public static <T extends BasicCard> void injectCardRepository(
      SkillCupCardViewModel<T> object, LikeInteractor cardRepository) {
    object.cardState = cardRepository;
  }

  /**
   * The ReportSync argument goes into taskRepository, and injectCardAnalytics puts a ShareGateway
   * into shareRepository.
   */
  public static <T extends BasicCard> void injectCardStore(
      SkillCupCardViewModel<T> object, ReportSync cardStore) {
    object.taskRepository = cardStore;
  }

  public static <T extends BasicCard> void injectCardAnalytics(
      SkillCupCardViewModel<T> object, ShareGateway cardAnalytics) {
    object.shareRepository = cardAnalytics;
  }
}
