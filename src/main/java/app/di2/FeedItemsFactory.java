/*
 * Hands out the DataConverter from FeedItem to FeedItem2 that MapperModule.feedItemMapper returns,
 * after passing it through hk.g_2.d. No suppliers are involved, so get() depends only on the
 * stored module.
 */
package app.di2;

import app.common.DataConverter;
import app.feed3.FeedItem2;
import com.oblezo.domain.entity.FeedItem;

public final class FeedItemsFactory implements hk.d_2<DataConverter<FeedItem, FeedItem2>> {
  private final MapperModule module;

  public FeedItemsFactory(MapperModule module) {
    this.module = module;
  }

  public static FeedItemsFactory create(MapperModule module) {
    return new FeedItemsFactory(module);
  }

  public static DataConverter<FeedItem, FeedItem2> provideFeedItems(MapperModule module) {
    return hk.g_2.d(module.feedItemMapper());
  }

  @Override
  public DataConverter<FeedItem, FeedItem2> get() {
    return provideFeedItems(module);
  }
}
