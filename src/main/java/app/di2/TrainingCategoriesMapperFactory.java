/*
 * Builds the converter from ResponseTrainingCategories to TrainingCategoriesPageHolder through
 * MapperModule.trainingCategoriesPageMapper. It gives that method an ErrorCallback and a converter
 * from ResponseMelmeVioItem to MelmeVio. The MelmeVio output type of that inner converter is the
 * input type of the converter MelmeVioMapperFactory supplies.
 */
package app.di2;

import app.common.DataConverter;
import app.errors.ErrorCallback;
import com.oblezo.data.api.responses.ResponseTrainingCategories;
import com.oblezo.data.api.responses.ResponseMelmeVioItem;
import com.oblezo.domain.entity.training.TrainingCategoriesPageHolder;
import com.oblezo.domain.entity.training.MelmeVio;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingCategoriesMapperFactory implements Factory<DataConverter<ResponseTrainingCategories, TrainingCategoriesPageHolder>> {
  private final MapperModule module;

  /**
   * Yields the ErrorCallback, passed to the module first.
   */
  private final Provider<ErrorCallback> sessionProvider;

  /**
   * Yields the item converter, passed second. It comes from another binding, so its construction
   * is resolved elsewhere.
   */
  private final Provider<DataConverter<ResponseMelmeVioItem, MelmeVio>> melmeVioItemMapperProvider;

  public TrainingCategoriesMapperFactory(MapperModule module,
      Provider<ErrorCallback> sessionProvider,
      Provider<DataConverter<ResponseMelmeVioItem, MelmeVio>> melmeVioItemMapperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.melmeVioItemMapperProvider = melmeVioItemMapperProvider;
  }

  public static TrainingCategoriesMapperFactory create(MapperModule module,
      Provider<ErrorCallback> sessionProvider,
      Provider<DataConverter<ResponseMelmeVioItem, MelmeVio>> melmeVioItemMapperProvider) {
    return new TrainingCategoriesMapperFactory(module, sessionProvider, melmeVioItemMapperProvider);
  }

  public static DataConverter<ResponseTrainingCategories, TrainingCategoriesPageHolder> provideTrainingCategoriesMapper(
      MapperModule module, ErrorCallback session,
      DataConverter<ResponseMelmeVioItem, MelmeVio> melmeVioItemMapper) {
    // The module takes the callback before the item converter. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.trainingCategoriesPageMapper(session, melmeVioItemMapper));
  }

  @Override
  public DataConverter<ResponseTrainingCategories, TrainingCategoriesPageHolder> get() {
    // Both providers are queried on every call, callback first; if the first throws, the second is
    // never asked.
    return provideTrainingCategoriesMapper(module, sessionProvider.get(), melmeVioItemMapperProvider.get());
  }
}
