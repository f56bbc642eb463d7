/*
 * Builds FavoriteRepositoryImpl instances for Dagger from eighteen providers: a FavoriteStore, a
 * FavoriteStateSource, four DAOs, the database, the ApiService, nine DataConverter mappers and a
 * Gson. The constructor and create only store the providers, and nothing is resolved until get
 * runs. get asks every provider for a value and passes the values on through newInstance. In this
 * file newInstance is the one place that calls the repository constructor. A change to that
 * constructor's parameters therefore means changing the fields, both parameter lists and both
 * forwarding calls together, keeping the same positional order.
 */
package app.favorite;

import app.network.ApiService;

import com.oblezo.data.api.requests.RequestFavoriteItem;
import com.oblezo.data.api.responses.ResponseFavoriteItem;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.FavoriteItem;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.training.TrainingItem;
import com.google.gson.Gson;

import app.training2.TrainingDao;
import app.training2.TrainingDataObject;

import dagger.internal.Factory;

import app.card.data.CardDao;
import app.card.data.CardEntity;

import app.duel.DuelDao;

import app.favorite2.FavoriteObject;

import app.feed3.FeedDao;
import app.feed3.FeedWithRelations;

import app.common.DataConverter;

import app.favorite2.FavoriteStore;
import app.favorite2.FavoriteStateSource;

import app.duel.DuelData;
import app.duel.PlayerProfile;

import app.training2.TrainingEntity;

import javax.inject.Provider;

/**
 * As a Dagger Factory this acts as a Provider of FavoriteRepositoryImpl, and because it keeps no
 * instance, each get call builds a new repository.
 */
public final class RepositoryFactory implements Factory<FavoriteRepositoryImpl> {
  /**
   * Supplies the FavoriteStore passed as the repository's first constructor argument; localSource
   * fills the second.
   */
  private final Provider<FavoriteStore> remoteSource;

  private final Provider<FavoriteStateSource> localSource;

  /**
   * Holds a FeedDao provider whatever its name says, and it fills the third constructor slot.
   */
  private final Provider<FeedDao> preferences;

  /**
   * Holds a DuelDao provider for the fourth slot.
   */
  private final Provider<DuelDao> syncManager;

  /**
   * Holds a TrainingDao provider for the fifth slot.
   */
  private final Provider<TrainingDao> fileStore;

  /**
   * Holds a CardDao provider for the sixth slot.
   */
  private final Provider<CardDao> cacheStore;

  private final Provider<SkillcupDatabase> database;

  /**
   * Holds the ApiService provider for the eighth slot, right after the database.
   */
  private final Provider<ApiService> sessionStore;

  /**
   * Together with favoriteResponseMapper this forms the favorite pair: this one turns the domain
   * FavoriteItem into RequestFavoriteItem, and the other turns ResponseFavoriteItem back into
   * FavoriteItem.
   */
  private final Provider<DataConverter<FavoriteItem, RequestFavoriteItem>> favoriteRequestMapper;

  private final Provider<DataConverter<ResponseFavoriteItem, FavoriteItem>> favoriteResponseMapper;

  /**
   * Converts FavoriteItem into the FavoriteObject type from the favorite2 package.
   */
  private final Provider<DataConverter<FavoriteItem, FavoriteObject>> favoriteEntityMapper;

  private final Provider<DataConverter<BasicCard, CardEntity>> basicCardMapper;

  /**
   * There are two TrainingItem converters, this one to TrainingEntity and trainingSummaryMapper to
   * TrainingDataObject. Their different target types stop the compiler from accepting them in each
   * other's slots.
   */
  private final Provider<DataConverter<TrainingItem, TrainingEntity>> trainingItemMapper;

  /**
   * There are two DuelCard converters, this one to PlayerProfile and duelCardSummaryMapper to
   * DuelData. The distinct generic types keep them from being swapped at a call site.
   */
  private final Provider<DataConverter<DuelCard, PlayerProfile>> duelCardMapper;

  /**
   * Apart from favoriteResponseMapper, this is the only converter whose target is a domain type;
   * it turns FeedWithRelations into FeedDataItem.
   */
  private final Provider<DataConverter<FeedWithRelations, FeedDataItem>> feedItemMapper;

  private final Provider<DataConverter<DuelCard, DuelData>> duelCardSummaryMapper;

  private final Provider<DataConverter<TrainingItem, TrainingDataObject>> trainingSummaryMapper;

  private final Provider<Gson> gson;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   */
  public RepositoryFactory(Provider<FavoriteStore> remoteSource,
      Provider<FavoriteStateSource> localSource, Provider<FeedDao> preferences,
      Provider<DuelDao> syncManager, Provider<TrainingDao> fileStore,
      Provider<CardDao> cacheStore, Provider<SkillcupDatabase> database,
      Provider<ApiService> sessionStore,
      Provider<DataConverter<FavoriteItem, RequestFavoriteItem>> favoriteRequestMapper,
      Provider<DataConverter<ResponseFavoriteItem, FavoriteItem>> favoriteResponseMapper,
      Provider<DataConverter<FavoriteItem, FavoriteObject>> favoriteEntityMapper,
      Provider<DataConverter<BasicCard, CardEntity>> basicCardMapper,
      Provider<DataConverter<TrainingItem, TrainingEntity>> trainingItemMapper,
      Provider<DataConverter<DuelCard, PlayerProfile>> duelCardMapper,
      Provider<DataConverter<FeedWithRelations, FeedDataItem>> feedItemMapper,
      Provider<DataConverter<DuelCard, DuelData>> duelCardSummaryMapper,
      Provider<DataConverter<TrainingItem, TrainingDataObject>> trainingSummaryMapper,
      Provider<Gson> gson) {
    this.remoteSource = remoteSource;
    this.localSource = localSource;
    this.preferences = preferences;
    this.syncManager = syncManager;
    this.fileStore = fileStore;
    this.cacheStore = cacheStore;
    this.database = database;
    this.sessionStore = sessionStore;
    this.favoriteRequestMapper = favoriteRequestMapper;
    this.favoriteResponseMapper = favoriteResponseMapper;
    this.favoriteEntityMapper = favoriteEntityMapper;
    this.basicCardMapper = basicCardMapper;
    this.trainingItemMapper = trainingItemMapper;
    this.duelCardMapper = duelCardMapper;
    this.feedItemMapper = feedItemMapper;
    this.duelCardSummaryMapper = duelCardSummaryMapper;
    this.trainingSummaryMapper = trainingSummaryMapper;
    this.gson = gson;
  }

  @Override
  public FavoriteRepositoryImpl get() {
    // Resolves each provider once per call, in parameter order. Whether two calls share underlying
    // objects depends on how each provider is bound, but the repository itself is always new.
    return newInstance(remoteSource.get(), localSource.get(), preferences.get(), syncManager.get(), fileStore.get(), cacheStore.get(), database.get(), sessionStore.get(), favoriteRequestMapper.get(), favoriteResponseMapper.get(), favoriteEntityMapper.get(), basicCardMapper.get(), trainingItemMapper.get(), duelCardMapper.get(), feedItemMapper.get(), duelCardSummaryMapper.get(), trainingSummaryMapper.get(), gson.get());
  }

  /**
   * Performs no checks of its own, so a null provider only fails later, when get calls get on it.
   */
  public static RepositoryFactory create(Provider<FavoriteStore> remoteSource,
      Provider<FavoriteStateSource> localSource, Provider<FeedDao> preferences,
      Provider<DuelDao> syncManager, Provider<TrainingDao> fileStore,
      Provider<CardDao> cacheStore, Provider<SkillcupDatabase> database,
      Provider<ApiService> sessionStore,
      Provider<DataConverter<FavoriteItem, RequestFavoriteItem>> favoriteRequestMapper,
      Provider<DataConverter<ResponseFavoriteItem, FavoriteItem>> favoriteResponseMapper,
      Provider<DataConverter<FavoriteItem, FavoriteObject>> favoriteEntityMapper,
      Provider<DataConverter<BasicCard, CardEntity>> basicCardMapper,
      Provider<DataConverter<TrainingItem, TrainingEntity>> trainingItemMapper,
      Provider<DataConverter<DuelCard, PlayerProfile>> duelCardMapper,
      Provider<DataConverter<FeedWithRelations, FeedDataItem>> feedItemMapper,
      Provider<DataConverter<DuelCard, DuelData>> duelCardSummaryMapper,
      Provider<DataConverter<TrainingItem, TrainingDataObject>> trainingSummaryMapper,
      Provider<Gson> gson) {
    return new RepositoryFactory(remoteSource, localSource, preferences, syncManager, fileStore, cacheStore, database, sessionStore, favoriteRequestMapper, favoriteResponseMapper, favoriteEntityMapper, basicCardMapper, trainingItemMapper, duelCardMapper, feedItemMapper, duelCardSummaryMapper, trainingSummaryMapper, gson);
  }

  /**
   * Builds the repository straight from already-resolved dependencies, so a caller holding real
   * instances needs no providers.
   */
  public static FavoriteRepositoryImpl newInstance(FavoriteStore remoteSource,
      FavoriteStateSource localSource, FeedDao preferences, DuelDao syncManager,
      TrainingDao fileStore, CardDao cacheStore, SkillcupDatabase database,
      ApiService sessionStore,
      DataConverter<FavoriteItem, RequestFavoriteItem> favoriteRequestMapper,
      DataConverter<ResponseFavoriteItem, FavoriteItem> favoriteResponseMapper,
      DataConverter<FavoriteItem, FavoriteObject> favoriteEntityMapper,
      DataConverter<BasicCard, CardEntity> basicCardMapper,
      DataConverter<TrainingItem, TrainingEntity> trainingItemMapper,
      DataConverter<DuelCard, PlayerProfile> duelCardMapper,
      DataConverter<FeedWithRelations, FeedDataItem> feedItemMapper,
      DataConverter<DuelCard, DuelData> duelCardSummaryMapper,
      DataConverter<TrainingItem, TrainingDataObject> trainingSummaryMapper, Gson gson) {
    return new FavoriteRepositoryImpl(remoteSource, localSource, preferences, syncManager, fileStore, cacheStore, database, sessionStore, favoriteRequestMapper, favoriteResponseMapper, favoriteEntityMapper, basicCardMapper, trainingItemMapper, duelCardMapper, feedItemMapper, duelCardSummaryMapper, trainingSummaryMapper, gson);
  }
}
