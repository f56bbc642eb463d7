/*
 * Builds an app.engagement.CommentLoader through ServiceModule.newPlayerService from three inputs:
 * a KeyValueStore, a CommentRepository and an ErrorCallback. get() reads the three holders left to
 * right and passes the values to the static provideService. Since newPlayerService uses new, each
 * get() yields a new CommentLoader.
 */
package app.di2;

public final class ServiceFactory implements hk.d_2<app.engagement.CommentLoader> {
  private final ServiceModule module;

  /**
   * Holds the KeyValueStore, which is newPlayerService's first argument.
   */
  private final kl.a_2<app.prefs.KeyValueStore> contextProvider;

  /**
   * Holds the CommentRepository, which is passed as the second argument.
   */
  private final kl.a_2<app.comments.CommentRepository> settingsProvider;

  /**
   * Holds the ErrorCallback, which is passed last.
   */
  private final kl.a_2<app.errors.ErrorCallback> clockProvider;

  public ServiceFactory(ServiceModule module,
      kl.a_2<app.prefs.KeyValueStore> contextProvider,
      kl.a_2<app.comments.CommentRepository> settingsProvider,
      kl.a_2<app.errors.ErrorCallback> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
  }

  public static app.engagement.CommentLoader provideService(ServiceModule instance,
      app.prefs.KeyValueStore cache, app.comments.CommentRepository stats,
      app.errors.ErrorCallback clock) {
    return hk.g_2.d(instance.newPlayerService(cache, stats, clock));
  }

  public static ServiceFactory create(ServiceModule module,
      kl.a_2<app.prefs.KeyValueStore> contextProvider,
      kl.a_2<app.comments.CommentRepository> settingsProvider,
      kl.a_2<app.errors.ErrorCallback> clockProvider) {
    return new ServiceFactory(module, contextProvider, settingsProvider, clockProvider);
  }

  @Override
  public app.engagement.CommentLoader get() {
    return provideService(module, contextProvider.get(), settingsProvider.get(), clockProvider.get());
  }
}
