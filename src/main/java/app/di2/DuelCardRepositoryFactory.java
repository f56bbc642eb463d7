/*
 * Supplies the converter from DuelCard to DuelData, created by MapperModule.duelCardMapper from a
 * Gson instance. The module is named by its fully qualified name, but it is the same
 * app.di2.MapperModule the other mapper factories in this package use.
 */
package app.di2;

import com.oblezo.domain.entity.cards.DuelCard;
import com.google.gson.Gson;

import app.common.DataConverter;
import app.duel.DuelData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DuelCardRepositoryFactory implements Factory<DataConverter<DuelCard, DuelData>> {
  private final app.di2.MapperModule component;

  private final Provider<Gson> gsonProvider;

  public DuelCardRepositoryFactory(app.di2.MapperModule component, Provider<Gson> gsonProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
  }

  public static DuelCardRepositoryFactory create(app.di2.MapperModule component,
      Provider<Gson> gsonProvider) {
    return new DuelCardRepositoryFactory(component, gsonProvider);
  }

  public static DataConverter<DuelCard, DuelData> provideDuelCardRepository(
      app.di2.MapperModule component, Gson gson) {
    return Preconditions.checkNotNull(component.duelCardMapper(gson));
  }

  @Override
  public DataConverter<DuelCard, DuelData> get() {
    // Gson is resolved from its provider on every get and passed straight to the module. A null
    // mapper throws NullPointerException.
    return provideDuelCardRepository(component, gsonProvider.get());
  }
}
