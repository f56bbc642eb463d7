/*
 * Supplies AuthRepositoryImpl objects to Dagger. get() pulls an AuthService and a Gson from the
 * two injected providers and passes them to provideApiService, which builds a new repository on
 * every call.
 */
package api.factory;

import com.google.gson.Gson;

import app.network.AuthService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<AuthRepositoryImpl> {
	private final Provider<AuthService> apiProvider;

	private final Provider<Gson> gsonProvider;

	public ApiServiceFactory(Provider<AuthService> apiProvider, Provider<Gson> gsonProvider) {
		this.apiProvider = apiProvider;
		this.gsonProvider = gsonProvider;
	}

	public static ApiServiceFactory create(
			Provider<AuthService> apiProvider,
			Provider<Gson> gsonProvider) {
		return new ApiServiceFactory(apiProvider, gsonProvider);
	}

	/**
	 * The result comes straight from a constructor, so it is never null and needs no Preconditions
	 * check, unlike the module-backed factories.
	 */
	public static AuthRepositoryImpl provideApiService(AuthService api, Gson gson) {
		return new AuthRepositoryImpl(api, gson);
	}

	@Override
	public AuthRepositoryImpl get() {
		return provideApiService(apiProvider.get(), gsonProvider.get());
	}
}
