/*
 * Dagger factory for the converter from ResponseNotificationItem to Notification. get() resolves
 * an ErrorCallback, passes it with the MapperModule to responseNotificationMapper, then
 * null-checks the result.
 */
package app.di2;

import app.common.DataConverter;
import app.errors.ErrorCallback;
import com.oblezo.data.api.responses.ResponseNotificationItem;
import com.oblezo.domain.entity.Notification;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationItemMapperProvider implements Factory<DataConverter<ResponseNotificationItem, Notification>> {
  private final MapperModule graph;

  /**
   * Queried once per get(), so each converter the module builds receives the ErrorCallback this
   * provider returns at that moment.
   */
  private final Provider<ErrorCallback> converterProvider;

  public NotificationItemMapperProvider(MapperModule graph,
      Provider<ErrorCallback> converterProvider) {
    this.graph = graph;
    this.converterProvider = converterProvider;
  }

  public static NotificationItemMapperProvider create(MapperModule graph,
      Provider<ErrorCallback> converterProvider) {
    return new NotificationItemMapperProvider(graph, converterProvider);
  }

  /**
   * This static form lets callers supply an ErrorCallback directly, without a Provider.
   */
  public static DataConverter<ResponseNotificationItem, Notification> provideNotificationItemMapper(
      MapperModule graph, ErrorCallback converter) {
    return Preconditions.checkNotNull(graph.responseNotificationMapper(converter));
  }

  @Override
  public DataConverter<ResponseNotificationItem, Notification> get() {
    return provideNotificationItemMapper(graph, converterProvider.get());
  }
}
