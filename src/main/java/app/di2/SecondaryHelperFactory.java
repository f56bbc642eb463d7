/*
 * Returns the dn.h_2 that AppModule.provideDefaultInstance gives, passed through hk.g_2.d. It
 * needs no suppliers, and its output type is an input of AggregateServiceFactory.
 */
package app.di2;

public final class SecondaryHelperFactory implements hk.d_2<dn.h_2> {
  private final AppModule module;

  public SecondaryHelperFactory(AppModule module) {
    this.module = module;
  }

  public static SecondaryHelperFactory create(AppModule module) {
    return new SecondaryHelperFactory(module);
  }

  public static dn.h_2 provideSecondaryHelper(AppModule module) {
    return hk.g_2.d(module.provideDefaultInstance());
  }

  @Override
  public dn.h_2 get() {
    return provideSecondaryHelper(module);
  }
}
