/*
 * Provides the converter from BasicCard to CardEntity, built by MapperModule.basicCardDetailMapper
 * from a Gson instance and an ErrorCallback. Its output type matches the card converter that
 * BasicCardRepositoryFactory takes as an input, so this binding can feed that one.
 */
package app.di2;

import com.oblezo.domain.entity.cards.BasicCard;
import com.google.gson.Gson;

import app.card.data.CardEntity;
import app.common.DataConverter;
import app.errors.ErrorCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BasicCardStoreFactory implements Factory<DataConverter<BasicCard, CardEntity>> {
  private final MapperModule component;

  private final Provider<Gson> gsonProvider;

  private final Provider<ErrorCallback> dispatcherProvider;

  public BasicCardStoreFactory(MapperModule component, Provider<Gson> gsonProvider,
      Provider<ErrorCallback> dispatcherProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static BasicCardStoreFactory create(MapperModule component, Provider<Gson> gsonProvider,
      Provider<ErrorCallback> dispatcherProvider) {
    return new BasicCardStoreFactory(component, gsonProvider, dispatcherProvider);
  }

  public static DataConverter<BasicCard, CardEntity> provideBasicCardStore(MapperModule component,
      Gson gson, ErrorCallback dispatcher) {
    // A null mapper from the module throws NullPointerException.
    return Preconditions.checkNotNull(component.basicCardDetailMapper(gson, dispatcher));
  }

  @Override
  public DataConverter<BasicCard, CardEntity> get() {
    // Both providers are queried on every get. The factory keeps no instance, so whether repeated
    // calls share one mapper is decided by the module.
    return provideBasicCardStore(component, gsonProvider.get(), dispatcherProvider.get());
  }
}
