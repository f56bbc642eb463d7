/*
 * Supplies a SessionRepository by gathering an ApiService, a TokenProvider and a Gson from three
 * providers and passing them to ClientFactory.createRequestHandler. Each get() resolves all three
 * again in that order and caches nothing, so whether those objects are shared is decided by their
 * own bindings.
 */
package app.di2;

import app.network.ApiService;
import app.session.repo.SessionRepository;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.auth2.TokenProvider;
import javax.inject.Provider;

public final class LearningServiceFactory implements Factory<SessionRepository> {
  private final ClientFactory module;
  private final Provider<ApiService> first;
  private final Provider<TokenProvider> second;
  private final Provider<Gson> gson;

  public LearningServiceFactory(ClientFactory module,
                                      Provider<ApiService> first,
                                      Provider<TokenProvider> second,
                                      Provider<Gson> gson) {
    this.module = module;
    this.first = first;
    this.second = second;
    this.gson = gson;
  }

  public static LearningServiceFactory create(
      ClientFactory module,
      Provider<ApiService> first,
      Provider<TokenProvider> second,
      Provider<Gson> gson) {
    return new LearningServiceFactory(module, first, second, gson);
  }

  /**
   * The three values go to the module in the order received. checkNotNullFromProvides throws
   * NullPointerException if the module returns null instead of a repository.
   */
  public static SessionRepository provideLearningService(
      ClientFactory module,
      ApiService service,
      TokenProvider tokenProvider,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.createRequestHandler(service, tokenProvider, gson));
  }

  @Override
  public SessionRepository get() {
    return provideLearningService(module, first.get(), second.get(), gson.get());
  }
}
