/*
 * Builds an app.engagement.DuelGameRepository through ServiceModule.newTaskController, which needs
 * six collaborators. Each collaborator has its own holder field, and get() reads all six and hands
 * them to the static provideModel in the module method's order. Since newTaskController always
 * calls new, each get() creates a separate DuelGameRepository.
 */
package app.di2;

public final class ModelFactory implements hk.d_2<app.engagement.DuelGameRepository> {
  private final ServiceModule module;

  private final kl.a_2<app.duel.data.DuelRepository> repositoryProvider;

  private final kl.a_2<app.gartevia.GarteViaRepository> queryProvider;

  private final kl.a_2<app.duels.DuelsStatsRepository> cacheProvider;

  /**
   * Yields the duel.DuelGameRepositoryApi that is passed as newTaskController's fourth argument.
   */
  private final kl.a_2<duel.DuelGameRepositoryApi> clockProvider;

  /**
   * Yields the DeliveryPresenter, which is newTaskController's fifth argument.
   */
  private final kl.a_2<app.events.DeliveryPresenter> loggerProvider;

  /**
   * Yields the app.prefs.KeyValueStore, which is newTaskController's last argument.
   */
  private final kl.a_2<app.prefs.KeyValueStore> contextProvider;

  public ModelFactory(ServiceModule module,
      kl.a_2<app.duel.data.DuelRepository> repositoryProvider,
      kl.a_2<app.gartevia.GarteViaRepository> queryProvider,
      kl.a_2<app.duels.DuelsStatsRepository> cacheProvider,
      kl.a_2<duel.DuelGameRepositoryApi> clockProvider,
      kl.a_2<app.events.DeliveryPresenter> loggerProvider,
      kl.a_2<app.prefs.KeyValueStore> contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.queryProvider = queryProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  public static ModelFactory create(ServiceModule module,
      kl.a_2<app.duel.data.DuelRepository> repositoryProvider,
      kl.a_2<app.gartevia.GarteViaRepository> queryProvider,
      kl.a_2<app.duels.DuelsStatsRepository> cacheProvider,
      kl.a_2<duel.DuelGameRepositoryApi> clockProvider,
      kl.a_2<app.events.DeliveryPresenter> loggerProvider,
      kl.a_2<app.prefs.KeyValueStore> contextProvider) {
    return new ModelFactory(module, repositoryProvider, queryProvider, cacheProvider, clockProvider, loggerProvider, contextProvider);
  }

  public static app.engagement.DuelGameRepository provideModel(ServiceModule instance,
      app.duel.data.DuelRepository repository, app.gartevia.GarteViaRepository query,
      app.duels.DuelsStatsRepository cache, duel.DuelGameRepositoryApi clock,
      app.events.DeliveryPresenter logger, app.prefs.KeyValueStore context) {
    // The parameter names here follow the holder fields rather than the types; the argument order
    // matches newTaskController(duelRepository, garteViaRepository, duelsStatsRepository,
    // duelGameRepositoryApi, deliveryPresenter, keyValueStore).
    return hk.g_2.d(instance.newTaskController(repository, query, cache, clock, logger, context));
  }

  @Override
  public app.engagement.DuelGameRepository get() {
    // The holders are read left to right, repositoryProvider first and contextProvider last, so an
    // exception from any of them propagates before the module is called.
    return provideModel(module, repositoryProvider.get(), queryProvider.get(), cacheProvider.get(), clockProvider.get(), loggerProvider.get(), contextProvider.get());
  }
}
