package app.duel.data;

import app.duel.DuelDao;
import app.duel.PlayerProfile;
import app.duel.DuelData;
import app.common.DataConverter;
import app.network.ApiService;

import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.cards.DuelCard;
import com.google.gson.Gson;

import app.media.MediaPersistentStore;

import hashtag.storage.DuelHashtagObject;

import app.auth2.TokenProvider;

import java.util.List;

public final class DuelViewModelProvider implements hk.d_2<DuelRepository2> {
  /**
   * Field names do not follow the supplied types: apiProvider yields the DuelDao, deviceProvider
   * the ApiService and trainingProvider the TokenProvider. Match fields by type when editing.
   */
  private final kl.a_2<DuelDao> apiProvider;

  private final kl.a_2<MediaPersistentStore> preferencesProvider;

  private final kl.a_2<SkillcupDatabase> databaseProvider;

  private final kl.a_2<ApiService> deviceProvider;

  /**
   * The three converters share the DuelCard source type but differ in target type, so passing one
   * where another is expected does not compile.
   */
  private final kl.a_2<DataConverter<DuelCard, List<DuelHashtagObject>>> cardResultsProvider;

  private final kl.a_2<DataConverter<DuelCard, PlayerProfile>> cardStateProvider;

  private final kl.a_2<DataConverter<DuelCard, DuelData>> cardActionProvider;

  private final kl.a_2<TokenProvider> trainingProvider;

  private final kl.a_2<Gson> gsonProvider;

  public DuelViewModelProvider(kl.a_2<DuelDao> apiProvider,
      kl.a_2<MediaPersistentStore> preferencesProvider, kl.a_2<SkillcupDatabase> databaseProvider,
      kl.a_2<ApiService> deviceProvider,
      kl.a_2<DataConverter<DuelCard, List<DuelHashtagObject>>> cardResultsProvider,
      kl.a_2<DataConverter<DuelCard, PlayerProfile>> cardStateProvider,
      kl.a_2<DataConverter<DuelCard, DuelData>> cardActionProvider,
      kl.a_2<TokenProvider> trainingProvider, kl.a_2<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.deviceProvider = deviceProvider;
    this.cardResultsProvider = cardResultsProvider;
    this.cardStateProvider = cardStateProvider;
    this.cardActionProvider = cardActionProvider;
    this.trainingProvider = trainingProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DuelRepository2 get() {
    // Each call reads every supplier at that moment, so the new repository holds whatever the
    // suppliers yield now.
    return newInstance(apiProvider.get(), preferencesProvider.get(), databaseProvider.get(), deviceProvider.get(), cardResultsProvider.get(), cardStateProvider.get(), cardActionProvider.get(), trainingProvider.get(), gsonProvider.get());
  }

  public static DuelViewModelProvider create(kl.a_2<DuelDao> apiProvider,
      kl.a_2<MediaPersistentStore> preferencesProvider, kl.a_2<SkillcupDatabase> databaseProvider,
      kl.a_2<ApiService> deviceProvider,
      kl.a_2<DataConverter<DuelCard, List<DuelHashtagObject>>> cardResultsProvider,
      kl.a_2<DataConverter<DuelCard, PlayerProfile>> cardStateProvider,
      kl.a_2<DataConverter<DuelCard, DuelData>> cardActionProvider,
      kl.a_2<TokenProvider> trainingProvider, kl.a_2<Gson> gsonProvider) {
    return new DuelViewModelProvider(apiProvider, preferencesProvider, databaseProvider, deviceProvider, cardResultsProvider, cardStateProvider, cardActionProvider, trainingProvider, gsonProvider);
  }

  /**
   * Takes ready values instead of suppliers. The parameter order must stay the same as the
   * DuelRepository2 constructor arguments.
   */
  public static DuelRepository2 newInstance(DuelDao api, MediaPersistentStore preferences,
      SkillcupDatabase database, ApiService device,
      DataConverter<DuelCard, List<DuelHashtagObject>> cardResults,
      DataConverter<DuelCard, PlayerProfile> cardState,
      DataConverter<DuelCard, DuelData> cardAction, TokenProvider training, Gson gson) {
    return new DuelRepository2(api, preferences, database, device, cardResults, cardState, cardAction, training, gson);
  }
}
