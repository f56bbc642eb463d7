/*
 * Supplies a HostSchemeInterceptor built by NetworkModule.provideOAuthHeaders from a
 * KeyValueStore. The logger names here refer to that store and that interceptor, not to any
 * logging object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.interceptors.HostSchemeInterceptor;
import javax.inject.Provider;
import app.prefs.KeyValueStore;

public final class LoggerFactory implements Factory<HostSchemeInterceptor> {
  private final NetworkModule component;

  private final Provider<KeyValueStore> loggerProvider;

  public LoggerFactory(NetworkModule component, Provider<KeyValueStore> loggerProvider) {
    this.component = component;
    this.loggerProvider = loggerProvider;
  }

  public static LoggerFactory create(NetworkModule component,
      Provider<KeyValueStore> loggerProvider) {
    return new LoggerFactory(component, loggerProvider);
  }

  public static HostSchemeInterceptor provideLogger(NetworkModule component, KeyValueStore logger) {
    return Preconditions.checkNotNull(component.provideOAuthHeaders(logger));
  }

  @Override
  public HostSchemeInterceptor get() {
    // The KeyValueStore is resolved on each get, so the interceptor is built with whatever store
    // the provider returns at that moment.
    return provideLogger(component, loggerProvider.get());
  }
}
