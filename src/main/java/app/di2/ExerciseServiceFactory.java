/*
 * Supplies an AuthTokenRepository by fetching an AutologinService and a HostSchemeInterceptor from
 * two providers and handing both to NetworkModule.provideTeamRepository. Each get() resolves both
 * providers again, first before second, and keeps nothing between calls.
 */
package app.di2;

import app.engagement.AuthTokenRepository;
import app.network.AutologinService;
import app.network.interceptors.HostSchemeInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExerciseServiceFactory implements Factory<AuthTokenRepository> {
  private final NetworkModule module;
  private final Provider<AutologinService> first;
  private final Provider<HostSchemeInterceptor> second;

  public ExerciseServiceFactory(NetworkModule module,
                                 Provider<AutologinService> first,
                                 Provider<HostSchemeInterceptor> second) {
    this.module = module;
    this.first = first;
    this.second = second;
  }

  public static ExerciseServiceFactory create(NetworkModule module,
                                                       Provider<AutologinService> first,
                                                       Provider<HostSchemeInterceptor> second) {
    return new ExerciseServiceFactory(module, first, second);
  }

  /**
   * The autologin service goes first and the interceptor second, matching the module method. A
   * null result from the module throws NullPointerException from checkNotNullFromProvides.
   */
  public static AuthTokenRepository provideExerciseService(
      NetworkModule module,
      AutologinService autologinService,
      HostSchemeInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(module.provideTeamRepository(autologinService, interceptor));
  }

  @Override
  public AuthTokenRepository get() {
    return provideExerciseService(module, first.get(), second.get());
  }
}
