/*
 * Builds the converter from FeedWithRelations to FeedDataItem. get() pulls a
 * BasicCard-to-CardEntity converter and an ErrorCallback from their providers and passes both to
 * the MapperModule's feedDataMapper, so this converter is built on top of another converter
 * binding.
 */
package app.di2;

import app.card.data.CardEntity;
import app.common.DataConverter;
import app.errors.ErrorCallback;
import app.feed3.FeedWithRelations;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedItemMapperFactory implements Factory<DataConverter<FeedWithRelations, FeedDataItem>> {
  private final MapperModule module;

  private final Provider<DataConverter<BasicCard, CardEntity>> mapperProvider;

  /**
   * Despite its name, this provider yields the ErrorCallback given to feedDataMapper as its second
   * argument.
   */
  private final Provider<ErrorCallback> sessionProvider;

  public FeedItemMapperFactory(MapperModule module,
      Provider<DataConverter<BasicCard, CardEntity>> mapperProvider,
      Provider<ErrorCallback> sessionProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.sessionProvider = sessionProvider;
  }

  public static FeedItemMapperFactory create(MapperModule module,
      Provider<DataConverter<BasicCard, CardEntity>> mapperProvider,
      Provider<ErrorCallback> sessionProvider) {
    return new FeedItemMapperFactory(module, mapperProvider, sessionProvider);
  }

  public static DataConverter<FeedWithRelations, FeedDataItem> provideFeedItemMapper(
      MapperModule module, DataConverter<BasicCard, CardEntity> mapper, ErrorCallback session) {
    // The card converter goes in first and the callback second. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.feedDataMapper(mapper, session));
  }

  @Override
  public DataConverter<FeedWithRelations, FeedDataItem> get() {
    // Java evaluates arguments left to right, so the card converter is obtained before the
    // ErrorCallback on every call.
    return provideFeedItemMapper(module, mapperProvider.get(), sessionProvider.get());
  }
}
