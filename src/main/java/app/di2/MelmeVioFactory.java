/*
 * Supplies the converter from ResponseMelmeVioItem to MelmeVio via
 * MapperModule.melmeVioItemMapper. It needs no other bindings.
 */
package app.di2;

import com.oblezo.data.api.responses.ResponseMelmeVioItem;
import com.oblezo.domain.entity.training.MelmeVio;

import app.common.DataConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MelmeVioFactory implements Factory<DataConverter<ResponseMelmeVioItem, MelmeVio>> {
  private final MapperModule component;

  public MelmeVioFactory(MapperModule component) {
    this.component = component;
  }

  public static MelmeVioFactory create(MapperModule component) {
    return new MelmeVioFactory(component);
  }

  public static DataConverter<ResponseMelmeVioItem, MelmeVio> provideMelmeVioRepository(
      MapperModule component) {
    // checkNotNull rejects a null mapper with NullPointerException, so a faulty module result
    // surfaces when this binding is requested.
    return Preconditions.checkNotNull(component.melmeVioItemMapper());
  }

  @Override
  public DataConverter<ResponseMelmeVioItem, MelmeVio> get() {
    return provideMelmeVioRepository(component);
  }
}
