/*
 * Assembles a SyncAllInteractor from seven collaborators: a comment loader, report sync,
 * favorites, duel games, task sync, likes and notifications. get() reads one value from each of
 * the seven suppliers, in field order, and passes them with the ServiceModule to
 * provideFeedInteractor, whose result goes through hk.g_2.d. The constructor and create only store
 * the suppliers, so none of them is called before get().
 */
package app.di2;

import app.engagement.CommentLoader;
import app.engagement.DuelGameRepository;
import app.engagement.FavoriteRepository;
import app.engagement.NotificationInteractor;
import app.engagement.SyncAllInteractor;
import app.engagement.TaskSyncRepository;
import app.reports.ReportSync;
import likes.LikeInteractor;

public final class ComposedUseCaseFactory implements hk.d_2<SyncAllInteractor> {
  private final ServiceModule module;

  /**
   * Field names do not follow the supplied types: repositoryProvider yields the CommentLoader,
   * gatewayProvider the ReportSync, and so on down to presenterProvider, which yields the
   * NotificationInteractor. Go by each field's generic type.
   */
  private final kl.a_2<CommentLoader> repositoryProvider;

  private final kl.a_2<ReportSync> gatewayProvider;

  private final kl.a_2<FavoriteRepository> policyProvider;

  private final kl.a_2<DuelGameRepository> schedulerProvider;

  private final kl.a_2<TaskSyncRepository> loggerProvider;

  private final kl.a_2<LikeInteractor> cacheProvider;

  private final kl.a_2<NotificationInteractor> presenterProvider;

  public ComposedUseCaseFactory(ServiceModule module,
      kl.a_2<CommentLoader> repositoryProvider,
      kl.a_2<ReportSync> gatewayProvider, kl.a_2<FavoriteRepository> policyProvider,
      kl.a_2<DuelGameRepository> schedulerProvider,
      kl.a_2<TaskSyncRepository> loggerProvider, kl.a_2<LikeInteractor> cacheProvider,
      kl.a_2<NotificationInteractor> presenterProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.policyProvider = policyProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
    this.cacheProvider = cacheProvider;
    this.presenterProvider = presenterProvider;
  }

  public static ComposedUseCaseFactory create(ServiceModule module,
      kl.a_2<CommentLoader> repositoryProvider,
      kl.a_2<ReportSync> gatewayProvider, kl.a_2<FavoriteRepository> policyProvider,
      kl.a_2<DuelGameRepository> schedulerProvider,
      kl.a_2<TaskSyncRepository> loggerProvider, kl.a_2<LikeInteractor> cacheProvider,
      kl.a_2<NotificationInteractor> presenterProvider) {
    return new ComposedUseCaseFactory(module, repositoryProvider, gatewayProvider, policyProvider, schedulerProvider, loggerProvider, cacheProvider, presenterProvider);
  }

  /**
   * Parameters must stay in the order provideFeedInteractor expects, with commentLoader first and
   * notificationInteractor last. get() feeds them in the same order, so adding a collaborator
   * means changing the field, constructor, create, this method and get() together.
   */
  public static SyncAllInteractor provideUseCase(ServiceModule module,
      CommentLoader commentLoader, ReportSync reportSync,
      FavoriteRepository favoriteRepository, DuelGameRepository duelGameRepository,
      TaskSyncRepository taskSyncRepository, LikeInteractor likeInteractor,
      NotificationInteractor notificationInteractor) {
    return hk.g_2.d(module.provideFeedInteractor(commentLoader, reportSync, favoriteRepository, duelGameRepository, taskSyncRepository, likeInteractor, notificationInteractor));
  }

  @Override
  public SyncAllInteractor get() {
    return provideUseCase(module, repositoryProvider.get(), gatewayProvider.get(), policyProvider.get(), schedulerProvider.get(), loggerProvider.get(), cacheProvider.get(), presenterProvider.get());
  }
}
