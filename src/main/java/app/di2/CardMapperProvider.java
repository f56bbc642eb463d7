/*
 * Dagger factory for the converter from ResponseCardItem to BasicCard. Each get() resolves two
 * dependencies: a MediaFactory that turns ResponseMediaQuality into a list of MediaQuality, and an
 * ErrorCallback. It then passes them with the MapperModule to responseCardMapper and null-checks
 * the result.
 */
package app.di2;

import app.common.DataConverter;
import app.common.MediaFactory;
import app.errors.ErrorCallback;
import com.oblezo.data.api.responses.ResponseCardItem;
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.quality.MediaQuality;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class CardMapperProvider implements Factory<DataConverter<ResponseCardItem, BasicCard>> {
  private final MapperModule graph;

  /**
   * Queried on each get(); this class keeps neither this value nor the converter it returns.
   */
  private final Provider<MediaFactory<ResponseMediaQuality, List<MediaQuality>>> qualityProvider;

  private final Provider<ErrorCallback> converterProvider;

  public CardMapperProvider(MapperModule graph,
      Provider<MediaFactory<ResponseMediaQuality, List<MediaQuality>>> qualityProvider,
      Provider<ErrorCallback> converterProvider) {
    this.graph = graph;
    this.qualityProvider = qualityProvider;
    this.converterProvider = converterProvider;
  }

  public static CardMapperProvider create(MapperModule graph,
      Provider<MediaFactory<ResponseMediaQuality, List<MediaQuality>>> qualityProvider,
      Provider<ErrorCallback> converterProvider) {
    return new CardMapperProvider(graph, qualityProvider, converterProvider);
  }

  /**
   * This static form lets callers that already hold both dependencies build the mapper directly. A
   * null from responseCardMapper raises NullPointerException here.
   */
  public static DataConverter<ResponseCardItem, BasicCard> provideCardMapper(MapperModule graph,
      MediaFactory<ResponseMediaQuality, List<MediaQuality>> quality, ErrorCallback converter) {
    return Preconditions.checkNotNull(graph.responseCardMapper(quality, converter));
  }

  @Override
  public DataConverter<ResponseCardItem, BasicCard> get() {
    return provideCardMapper(graph, qualityProvider.get(), converterProvider.get());
  }
}
