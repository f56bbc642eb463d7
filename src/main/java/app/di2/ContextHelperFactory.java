/*
 * Produces a c9.a_2 by fetching an Android Context from contextProvider on each get() and passing
 * it to NetworkModule.provideErrorInterceptor, then through hk.g_2.d.
 */
package app.di2;

import android.content.Context;

public final class ContextHelperFactory implements hk.d_2<c9.a_2> {
  private final NetworkModule module;

  private final kl.a_2<Context> contextProvider;

  public ContextHelperFactory(NetworkModule module, kl.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextHelperFactory create(NetworkModule module,
      kl.a_2<Context> contextProvider) {
    return new ContextHelperFactory(module, contextProvider);
  }

  /**
   * Needs a Context already in hand, so the supplier is bypassed here.
   */
  public static c9.a_2 provideContextHelper(NetworkModule module, Context context) {
    return hk.g_2.d(module.provideErrorInterceptor(context));
  }

  @Override
  public c9.a_2 get() {
    return provideContextHelper(module, contextProvider.get());
  }
}
