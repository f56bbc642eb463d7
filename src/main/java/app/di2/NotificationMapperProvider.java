/*
 * Dagger factory for the converter from Notification to NotificationObject. It holds only the
 * MapperModule, and each get() returns the result of notificationMapper after a null check.
 */
package app.di2;

import app.common.DataConverter;
import app.notification.cache.NotificationObject;
import com.oblezo.domain.entity.Notification;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationMapperProvider implements Factory<DataConverter<Notification, NotificationObject>> {
  private final MapperModule graph;

  public NotificationMapperProvider(MapperModule graph) {
    this.graph = graph;
  }

  public static NotificationMapperProvider create(MapperModule graph) {
    return new NotificationMapperProvider(graph);
  }

  /**
   * No dependencies are needed because notificationMapper takes no arguments; a null result throws
   * NullPointerException.
   */
  public static DataConverter<Notification, NotificationObject> provideNotificationMapper(
      MapperModule graph) {
    return Preconditions.checkNotNull(graph.notificationMapper());
  }

  @Override
  public DataConverter<Notification, NotificationObject> get() {
    return provideNotificationMapper(graph);
  }
}
