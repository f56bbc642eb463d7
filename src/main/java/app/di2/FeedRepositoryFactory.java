/*
 * Supplies the mapper from ResponseFeedItem to FeedItem, built by MapperModule.responseFeedMapper
 * with an ErrorCallback taken from the provider. get() fetches the callback on every call and
 * passes it straight through, so the mapper receives whatever callback the provider returns at
 * that moment.
 */
package app.di2;

import app.common.DataConverter;
import app.errors.ErrorCallback;
import com.oblezo.data.api.responses.ResponseFeedItem;
import com.oblezo.domain.entity.FeedItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedRepositoryFactory implements Factory<DataConverter<ResponseFeedItem, FeedItem>> {
  private final MapperModule module;
  private final Provider<ErrorCallback> provider;

  public FeedRepositoryFactory(MapperModule module,
                                 Provider<ErrorCallback> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FeedRepositoryFactory create(MapperModule module,
                                                 Provider<ErrorCallback> provider) {
    return new FeedRepositoryFactory(module, provider);
  }

  /**
   * Callable without a factory instance once the callback is at hand. A null from the module
   * throws NullPointerException.
   */
  public static DataConverter<ResponseFeedItem, FeedItem> provideFeedRepository(MapperModule module,
                                                                                            ErrorCallback errorCallback) {
    return Preconditions.checkNotNullFromProvides(module.responseFeedMapper(errorCallback));
  }

  @Override
  public DataConverter<ResponseFeedItem, FeedItem> get() {
    return provideFeedRepository(module, provider.get());
  }
}
