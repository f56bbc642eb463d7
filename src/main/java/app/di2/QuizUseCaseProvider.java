/*
 * Dagger factory for WorkspaceManager. Each get() resolves a TeamsApi, a KeyValueStore and two
 * HostSchemeInterceptor instances, then passes all four with the NetworkModule to
 * provideSessionRepository. The result is null-checked before it is returned.
 */
package app.di2;

import app.engagement.WorkspaceManager;
import app.network.interceptors.HostSchemeInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.prefs.KeyValueStore;
import javax.inject.Provider;
import app.team.TeamsApi;

public final class QuizUseCaseProvider implements Factory<WorkspaceManager> {
  private final NetworkModule module;

  private final Provider<TeamsApi> apiProvider;

  private final Provider<KeyValueStore> storeProvider;

  /**
   * Both interceptor fields have the type HostSchemeInterceptor, so only constructor argument
   * order decides which instance each field holds. Swapping the two arguments still compiles but
   * hands the module primary and secondary in reverse.
   */
  private final Provider<HostSchemeInterceptor> primaryProvider;

  private final Provider<HostSchemeInterceptor> secondaryProvider;

  public QuizUseCaseProvider(NetworkModule module, Provider<TeamsApi> apiProvider,
      Provider<KeyValueStore> storeProvider,
      Provider<HostSchemeInterceptor> primaryProvider,
      Provider<HostSchemeInterceptor> secondaryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static QuizUseCaseProvider create(NetworkModule module,
      Provider<TeamsApi> apiProvider, Provider<KeyValueStore> storeProvider,
      Provider<HostSchemeInterceptor> primaryProvider,
      Provider<HostSchemeInterceptor> secondaryProvider) {
    return new QuizUseCaseProvider(module, apiProvider, storeProvider, primaryProvider, secondaryProvider);
  }

  /**
   * Order matters here too: primary is passed to provideSessionRepository before secondary.
   */
  public static WorkspaceManager provideQuizUseCase(NetworkModule module, TeamsApi api,
      KeyValueStore store, HostSchemeInterceptor primary, HostSchemeInterceptor secondary) {
    return Preconditions.checkNotNull(module.provideSessionRepository(api, store, primary, secondary));
  }

  @Override
  public WorkspaceManager get() {
    return provideQuizUseCase(module, apiProvider.get(), storeProvider.get(), primaryProvider.get(), secondaryProvider.get());
  }
}
