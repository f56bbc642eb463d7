/*
 * Produces the NetworkConnectivityInterceptor through NetworkModule.provideAuthInterceptor, which
 * needs both a Context and an app.engagement.ForwardingStudyStore. get() reads contextProvider and
 * then routerProvider, passes both values to the static provideContextProgress, and returns the
 * module's result after hk.g_2.d.
 */
package app.di2;

import android.content.Context;

public final class ContextProgressFactory implements hk.d_2<app.network.interceptors.NetworkConnectivityInterceptor> {
  private final NetworkModule module;

  private final kl.a_2<Context> contextProvider;

  /**
   * Holder of the ForwardingStudyStore; DuelCardRouterFactory in this package produces values of
   * this type from ServiceModule.newTaskRouter.
   */
  private final kl.a_2<app.engagement.ForwardingStudyStore> routerProvider;

  public ContextProgressFactory(NetworkModule module,
      kl.a_2<Context> contextProvider,
      kl.a_2<app.engagement.ForwardingStudyStore> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
  }

  public static ContextProgressFactory create(NetworkModule module,
      kl.a_2<Context> contextProvider,
      kl.a_2<app.engagement.ForwardingStudyStore> routerProvider) {
    return new ContextProgressFactory(module, contextProvider, routerProvider);
  }

  public static app.network.interceptors.NetworkConnectivityInterceptor provideContextProgress(NetworkModule instance,
      Context context, app.engagement.ForwardingStudyStore router) {
    return hk.g_2.d(instance.provideAuthInterceptor(context, router));
  }

  @Override
  public app.network.interceptors.NetworkConnectivityInterceptor get() {
    // Java evaluates arguments left to right, so the Context is fetched before the
    // ForwardingStudyStore.
    return provideContextProgress(module, contextProvider.get(), routerProvider.get());
  }
}
