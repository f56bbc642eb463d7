/*
 * Dagger factory for AnalyticsTracker. get() resolves an AmplitudeClient and asks the
 * RepositoryFactory to wrap it, so every call yields a new AmplitudeAnalyticsTracker from
 * RepositoryFactory.create.
 */
package app.di2;

import app.engagement.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AmplitudeClient;

public final class RepositoryProvider implements Factory<AnalyticsTracker> {
  private final RepositoryFactory factory;

  private final Provider<AmplitudeClient> clientProvider;

  public RepositoryProvider(RepositoryFactory factory, Provider<AmplitudeClient> clientProvider) {
    this.factory = factory;
    this.clientProvider = clientProvider;
  }

  public static RepositoryProvider create(RepositoryFactory factory,
      Provider<AmplitudeClient> clientProvider) {
    return new RepositoryProvider(factory, clientProvider);
  }

  /**
   * create returns a constructor result, so this null check cannot fail, but it keeps the same
   * contract as the other factories.
   */
  public static AnalyticsTracker provideRepository(RepositoryFactory factory,
      AmplitudeClient amplitudeClient) {
    return Preconditions.checkNotNull(factory.create(amplitudeClient));
  }

  @Override
  public AnalyticsTracker get() {
    return provideRepository(factory, clientProvider.get());
  }
}
