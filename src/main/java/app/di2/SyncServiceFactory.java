/*
 * Supplies the AutologinService from NetworkModule.provideTeamApi, given a cn.s_2 value. The sync
 * names do not match what is built, so go by the AutologinService type.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.AutologinService;
import javax.inject.Provider;

public final class SyncServiceFactory implements Factory<AutologinService> {
  private final NetworkModule component;
  private final Provider<cn.s_2> serviceProvider;

  public SyncServiceFactory(NetworkModule component, Provider<cn.s_2> serviceProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
  }

  public static AutologinService provideSyncService(NetworkModule component, cn.s_2 service) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNull(component.provideTeamApi(service));
  }

  public static SyncServiceFactory create(NetworkModule component,
      Provider<cn.s_2> serviceProvider) {
    return new SyncServiceFactory(component, serviceProvider);
  }

  @Override
  public AutologinService get() {
    // The cn.s_2 value is fetched from its provider on every call.
    return provideSyncService(component, serviceProvider.get());
  }
}
