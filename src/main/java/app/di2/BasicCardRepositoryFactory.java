/*
 * Builds the BasicCard-to-CardDataObject converter from three other bindings: a MediaQuality
 * converter, a BasicCard-to-CardEntity converter and an ErrorCallback. The constructor only stores
 * their providers, and nothing is resolved until get runs. get pulls one value from each provider
 * and hands all three to MapperModule.basicCardMapper.
 */
package app.di2;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.quality.MediaQuality;

import app.card.data.CardEntity;
import app.card.data.CardDataObject;
import app.common.DataConverter;
import app.errors.ErrorCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mediaquality.MediaQuality2;
import javax.inject.Provider;

public final class BasicCardRepositoryFactory implements Factory<DataConverter<BasicCard, CardDataObject>> {
  private final MapperModule component;

  private final Provider<DataConverter<MediaQuality, MediaQuality2>> qualityProvider;

  private final Provider<DataConverter<BasicCard, CardEntity>> cardProvider;

  private final Provider<ErrorCallback> dispatcherProvider;

  public BasicCardRepositoryFactory(MapperModule component,
      Provider<DataConverter<MediaQuality, MediaQuality2>> qualityProvider,
      Provider<DataConverter<BasicCard, CardEntity>> cardProvider,
      Provider<ErrorCallback> dispatcherProvider) {
    this.component = component;
    this.qualityProvider = qualityProvider;
    this.cardProvider = cardProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static DataConverter<BasicCard, CardDataObject> provideBasicCardRepository(
      MapperModule component, DataConverter<MediaQuality, MediaQuality2> quality,
      DataConverter<BasicCard, CardEntity> card, ErrorCallback dispatcher) {
    // Arguments reach basicCardMapper in the order quality converter, card converter, error
    // callback. A null mapper from the module throws NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNull(component.basicCardMapper(quality, card, dispatcher));
  }

  public static BasicCardRepositoryFactory create(MapperModule component,
      Provider<DataConverter<MediaQuality, MediaQuality2>> qualityProvider,
      Provider<DataConverter<BasicCard, CardEntity>> cardProvider,
      Provider<ErrorCallback> dispatcherProvider) {
    return new BasicCardRepositoryFactory(component, qualityProvider, cardProvider, dispatcherProvider);
  }

  @Override
  public DataConverter<BasicCard, CardDataObject> get() {
    // The providers are read in argument order on every call, and no result is cached. Each get
    // therefore resolves all three dependencies again and asks the module for a mapper again.
    return provideBasicCardRepository(component, qualityProvider.get(), cardProvider.get(), dispatcherProvider.get());
  }
}
