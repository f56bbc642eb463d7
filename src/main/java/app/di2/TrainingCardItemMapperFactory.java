/*
 * Builds the TrainingCard-to-TrainingCardItem converter by handing two other converters to
 * MapperModule.trainingCardMapper: MediaQuality to MediaQuality2, and BasicCard to CardEntity.
 * Both come from providers, so this converter rests on other converter bindings. The BasicCard
 * converter is the same type FeedItemMapperFactory consumes.
 */
package app.di2;

import app.card.data.CardEntity;
import app.card.data.TrainingCard;
import app.common.DataConverter;
import app.mediaquality.MediaQuality2;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.oblezo.domain.entity.training.TrainingCardItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingCardItemMapperFactory implements Factory<DataConverter<TrainingCard, TrainingCardItem>> {
  private final MapperModule module;

  /**
   * Yields the MediaQuality-to-MediaQuality2 converter, the same type MediaRepositoryFactory
   * consumes; it is passed first.
   */
  private final Provider<DataConverter<MediaQuality, MediaQuality2>> mediaQualityMapperProvider;

  /**
   * Yields the BasicCard-to-CardEntity converter, passed second.
   */
  private final Provider<DataConverter<BasicCard, CardEntity>> basicCardMapperProvider;

  public TrainingCardItemMapperFactory(MapperModule module,
      Provider<DataConverter<MediaQuality, MediaQuality2>> mediaQualityMapperProvider,
      Provider<DataConverter<BasicCard, CardEntity>> basicCardMapperProvider) {
    this.module = module;
    this.mediaQualityMapperProvider = mediaQualityMapperProvider;
    this.basicCardMapperProvider = basicCardMapperProvider;
  }

  public static TrainingCardItemMapperFactory create(MapperModule module,
      Provider<DataConverter<MediaQuality, MediaQuality2>> mediaQualityMapperProvider,
      Provider<DataConverter<BasicCard, CardEntity>> basicCardMapperProvider) {
    return new TrainingCardItemMapperFactory(module, mediaQualityMapperProvider, basicCardMapperProvider);
  }

  public static DataConverter<TrainingCard, TrainingCardItem> provideTrainingCardItemMapper(
      MapperModule module, DataConverter<MediaQuality, MediaQuality2> mediaQualityMapper,
      DataConverter<BasicCard, CardEntity> basicCardMapper) {
    // Both parameters are DataConverter with different type arguments. Generics are erased at
    // runtime, but the compiler still checks this order against the module's signature. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.trainingCardMapper(mediaQualityMapper, basicCardMapper));
  }

  @Override
  public DataConverter<TrainingCard, TrainingCardItem> get() {
    // The media-quality converter is fetched before the card converter, and both are fetched on
    // each call.
    return provideTrainingCardItemMapper(module, mediaQualityMapperProvider.get(), basicCardMapperProvider.get());
  }
}
