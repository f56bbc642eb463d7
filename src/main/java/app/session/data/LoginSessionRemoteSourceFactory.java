/*
 * Dagger factory that builds the remote session source from an API service provider and a Gson
 * provider. Each get call pulls fresh values from both providers and returns a new instance. The
 * static create and newInstance let generated code build either the factory or the source
 * directly.
 */
package app.session.data;

import app.network.ApiService;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSessionRemoteSourceFactory implements Factory<LoginSessionRemoteSourceImpl> {
  private final Provider<ApiService> apiProvider;

  private final Provider<Gson> gsonProvider;

  public LoginSessionRemoteSourceFactory(Provider<ApiService> apiProvider,
      Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoginSessionRemoteSourceImpl get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static LoginSessionRemoteSourceFactory create(Provider<ApiService> apiProvider,
      Provider<Gson> gsonProvider) {
    return new LoginSessionRemoteSourceFactory(apiProvider, gsonProvider);
  }

  public static LoginSessionRemoteSourceImpl newInstance(ApiService api, Gson gson) {
    return new LoginSessionRemoteSourceImpl(api, gson);
  }
}
