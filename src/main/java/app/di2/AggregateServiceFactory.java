/*
 * Builds a cn.s_2 by asking three suppliers for their values and handing them, with the stored
 * NetworkModule, to provideApiRetrofit, whose result goes through hk.g_2.d. Two of its inputs,
 * dn.h_2 and lm.w_2, are the output types of SecondaryHelperFactory and ProfileRepositoryFactory.
 * Nothing is read from the suppliers until get() runs.
 */
package app.di2;

public final class AggregateServiceFactory implements hk.d_2<cn.s_2> {
  private final NetworkModule module;

  private final kl.a_2<dn.h_2> helperProvider;

  private final kl.a_2<en.a_2> gatewayProvider;

  private final kl.a_2<lm.w_2> repositoryProvider;

  public AggregateServiceFactory(NetworkModule module, kl.a_2<dn.h_2> helperProvider,
      kl.a_2<en.a_2> gatewayProvider,
      kl.a_2<lm.w_2> repositoryProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AggregateServiceFactory create(NetworkModule module,
      kl.a_2<dn.h_2> helperProvider,
      kl.a_2<en.a_2> gatewayProvider,
      kl.a_2<lm.w_2> repositoryProvider) {
    return new AggregateServiceFactory(module, helperProvider, gatewayProvider, repositoryProvider);
  }

  /**
   * The argument order helper, gateway, repository is fixed by provideApiRetrofit. Callers that
   * already hold the three instances can use this without a factory.
   */
  public static cn.s_2 provideAggregateService(NetworkModule module,
      dn.h_2 helper, en.a_2 gateway, lm.w_2 repository) {
    return hk.g_2.d(module.provideApiRetrofit(helper, gateway, repository));
  }

  @Override
  public cn.s_2 get() {
    return provideAggregateService(module, helperProvider.get(), gatewayProvider.get(), repositoryProvider.get());
  }
}
