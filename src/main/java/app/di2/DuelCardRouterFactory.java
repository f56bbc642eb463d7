/*
 * Supplies an app.engagement.ForwardingStudyStore by taking a DeliveryPresenter from
 * taskRouterProvider and passing it to ServiceModule.newTaskRouter. Because newTaskRouter
 * constructs the store with new, every get() yields a distinct ForwardingStudyStore wrapping the
 * presenter read at that moment.
 */
package app.di2;

import app.events.DeliveryPresenter;

public final class DuelCardRouterFactory implements hk.d_2<app.engagement.ForwardingStudyStore> {
  private final ServiceModule module;

  private final kl.a_2<DeliveryPresenter> taskRouterProvider;

  public DuelCardRouterFactory(ServiceModule module,
      kl.a_2<DeliveryPresenter> taskRouterProvider) {
    this.module = module;
    this.taskRouterProvider = taskRouterProvider;
  }

  public static DuelCardRouterFactory create(ServiceModule module,
      kl.a_2<DeliveryPresenter> taskRouterProvider) {
    return new DuelCardRouterFactory(module, taskRouterProvider);
  }

  public static app.engagement.ForwardingStudyStore provideTaskRouter(ServiceModule instance,
      DeliveryPresenter presenter) {
    // The presenter is the store's only constructor argument; the new store passes through
    // hk.g_2.d.
    return hk.g_2.d(instance.newTaskRouter(presenter));
  }

  @Override
  public app.engagement.ForwardingStudyStore get() {
    return provideTaskRouter(module, taskRouterProvider.get());
  }
}
