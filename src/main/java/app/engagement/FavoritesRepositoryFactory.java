/*
 * Builds FavoritesRepositoryImpl instances from ten dependency holders. The constructor or create
 * stores the holders. Each get() call then asks every holder for its object through get(), in the
 * order the FavoritesRepositoryImpl constructor takes them, and hands the results to newInstance,
 * which constructs a new FavoritesRepositoryImpl every time. Some field names do not match their
 * element types: counterRepositoryProvider, for example, holds a FeedDataSource. The types, not
 * the names, decide where each value lands.
 */
package app.engagement;

import hk.d_2;

import app.analytics.AmplitudeClient;
import app.duel.data.DuelRepository;
import app.events.DeliveryPresenter;
import app.feed2.FeedDataSource;
import app.prefs.KeyValueStore;
import app.training.TrainingRepository;

/**
 * Implements d_2 with FavoritesRepositoryImpl as the type argument; get() is the only method it
 * overrides.
 */
public final class FavoritesRepositoryFactory implements d_2<FavoritesRepositoryImpl> {
  /**
   * The holders are kept in the parameter order of the FavoritesRepositoryImpl constructor. If
   * either list changes, the argument order in get() and newInstance must change with it.
   */
  private final kl.a_2<app.favorite.FavoriteRepository> favoritesApiProvider;

  private final kl.a_2<FeedDataSource> counterRepositoryProvider;

  private final kl.a_2<DuelRepository> progressRepositoryProvider;

  private final kl.a_2<TrainingRepository> trainingRepositoryProvider;

  private final kl.a_2<DeliveryPresenter> resultMapperProvider;

  private final kl.a_2<FeedRepository> postsSourceProvider;

  private final kl.a_2<DuelGameRepository> duelsSourceProvider;

  private final kl.a_2<TrainingLoader> trainingsSourceProvider;

  private final kl.a_2<KeyValueStore> accountProviderProvider;

  private final kl.a_2<AmplitudeClient> analyticsProvider;

  public FavoritesRepositoryFactory(kl.a_2<app.favorite.FavoriteRepository> favoritesApiProvider,
      kl.a_2<FeedDataSource> counterRepositoryProvider,
      kl.a_2<DuelRepository> progressRepositoryProvider,
      kl.a_2<TrainingRepository> trainingRepositoryProvider,
      kl.a_2<DeliveryPresenter> resultMapperProvider,
      kl.a_2<FeedRepository> postsSourceProvider,
      kl.a_2<DuelGameRepository> duelsSourceProvider,
      kl.a_2<TrainingLoader> trainingsSourceProvider,
      kl.a_2<KeyValueStore> accountProviderProvider, kl.a_2<AmplitudeClient> analyticsProvider) {
    this.favoritesApiProvider = favoritesApiProvider;
    this.counterRepositoryProvider = counterRepositoryProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.resultMapperProvider = resultMapperProvider;
    this.postsSourceProvider = postsSourceProvider;
    this.duelsSourceProvider = duelsSourceProvider;
    this.trainingsSourceProvider = trainingsSourceProvider;
    this.accountProviderProvider = accountProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static alternative to the constructor with the identical parameter list. It adds no checks and
   * no caching, so two calls give two separate factories.
   */
  public static FavoritesRepositoryFactory create(kl.a_2<app.favorite.FavoriteRepository> favoritesApiProvider,
      kl.a_2<FeedDataSource> counterRepositoryProvider,
      kl.a_2<DuelRepository> progressRepositoryProvider,
      kl.a_2<TrainingRepository> trainingRepositoryProvider,
      kl.a_2<DeliveryPresenter> resultMapperProvider,
      kl.a_2<FeedRepository> postsSourceProvider,
      kl.a_2<DuelGameRepository> duelsSourceProvider,
      kl.a_2<TrainingLoader> trainingsSourceProvider,
      kl.a_2<KeyValueStore> accountProviderProvider, kl.a_2<AmplitudeClient> analyticsProvider) {
    return new FavoritesRepositoryFactory(favoritesApiProvider, counterRepositoryProvider, progressRepositoryProvider, trainingRepositoryProvider, resultMapperProvider, postsSourceProvider, duelsSourceProvider, trainingsSourceProvider, accountProviderProvider, analyticsProvider);
  }

  /**
   * Lets a caller build the repository from objects it already has, without any holder. get() also
   * routes through here, so this is the only place in the factory that calls the
   * FavoritesRepositoryImpl constructor.
   */
  public static FavoritesRepositoryImpl newInstance(app.favorite.FavoriteRepository favoritesApi,
      FeedDataSource cardRepository, DuelRepository progressRepository,
      TrainingRepository trainingRepository, DeliveryPresenter resultMapper,
      FeedRepository postsSource, DuelGameRepository duelsSource, TrainingLoader trainingsSource,
      KeyValueStore accountProvider, AmplitudeClient analytics) {
    return new FavoritesRepositoryImpl(favoritesApi, cardRepository, progressRepository, trainingRepository, resultMapper, postsSource, duelsSource, trainingsSource, accountProvider, analytics);
  }

  @Override
  public FavoritesRepositoryImpl get() {
    // Calls get() on all ten holders on every invocation and then builds a fresh repository.
    // Nothing is cached between calls, so whether dependencies are shared depends only on what
    // each holder returns.
    return newInstance(favoritesApiProvider.get(), counterRepositoryProvider.get(), progressRepositoryProvider.get(), trainingRepositoryProvider.get(), resultMapperProvider.get(), postsSourceProvider.get(), duelsSourceProvider.get(), trainingsSourceProvider.get(), accountProviderProvider.get(), analyticsProvider.get());
  }
}
