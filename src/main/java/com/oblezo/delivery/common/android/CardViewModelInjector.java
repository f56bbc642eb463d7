package com.oblezo.delivery.common.android;

import com.oblezo.domain.entity.cards.BasicCard;

import app.engagement.FavoriteRepository;
import app.engagement.ShareGateway;
import app.reports.ReportSync;

import likes.LikeInteractor;

/**
 * Members injector of the fields every {@link SkillCupCardViewModel} takes from the component (the name the
 * card view model factories use; hands on to {@link SkillCupCardViewModelInjector}).
 */
public final class CardViewModelInjector {

  private CardViewModelInjector() {
  }

  public static <T extends BasicCard> void injectCardRepository(SkillCupCardViewModel<T> instance,
      LikeInteractor likes) {
    SkillCupCardViewModelInjector.injectCardRepository(instance, likes);
  }

  public static <T extends BasicCard> void injectCardProgress(SkillCupCardViewModel<T> instance,
      FavoriteRepository favorites) {
    SkillCupCardViewModelInjector.injectCardProgress(instance, favorites);
  }

  public static <T extends BasicCard> void injectCardAnalytics(SkillCupCardViewModel<T> instance,
      ShareGateway shares) {
    SkillCupCardViewModelInjector.injectCardAnalytics(instance, shares);
  }

  public static <T extends BasicCard> void injectCardStore(SkillCupCardViewModel<T> instance,
      ReportSync reports) {
    SkillCupCardViewModelInjector.injectCardStore(instance, reports);
  }
}
