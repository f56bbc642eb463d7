/*
 * Produces an lm.w_2 from a c9.a_2. get() fetches the c9.a_2 from contextProvider, and
 * NetworkModule.provideMinimalHttpClient turns it into the result, which passes through hk.g_2.d.
 * The input is the type ContextHelperFactory yields, and the output is one of
 * AggregateServiceFactory's inputs.
 */
package app.di2;


public final class ProfileRepositoryFactory implements hk.d_2<lm.w_2> {
  private final NetworkModule module;

  /**
   * Supplies the c9.a_2 argument, not an Android Context.
   */
  private final kl.a_2<c9.a_2> contextProvider;

  public ProfileRepositoryFactory(NetworkModule module,
      kl.a_2<c9.a_2> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProfileRepositoryFactory create(NetworkModule module,
      kl.a_2<c9.a_2> contextProvider) {
    return new ProfileRepositoryFactory(module, contextProvider);
  }

  public static lm.w_2 provideProfileRepository(NetworkModule module,
      c9.a_2 context) {
    return hk.g_2.d(module.provideMinimalHttpClient(context));
  }

  @Override
  public lm.w_2 get() {
    return provideProfileRepository(module, contextProvider.get());
  }
}
