/*
 * Returns whatever NetworkModule.provideHttpLogging produces, typed as vm.a_2 and passed through
 * hk.g_2.d; get() just forwards the stored module to provideLocalStore.
 */
package app.di2;

public final class ProviderFactory implements hk.d_2<vm.a_2> {
  private final NetworkModule module;

  public ProviderFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProviderFactory create(NetworkModule module) {
    return new ProviderFactory(module);
  }

  public static vm.a_2 provideLocalStore(NetworkModule instance) {
    return hk.g_2.d(instance.provideHttpLogging());
  }

  @Override
  public vm.a_2 get() {
    return provideLocalStore(module);
  }
}
