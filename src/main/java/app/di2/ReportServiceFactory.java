/*
 * Supplies the TeamsApi by taking a TeamService, a TokenProvider and a Gson from three providers
 * and passing them to ClientFactory.createResponseHandler. The factory stores only the module and
 * the providers. Each get() resolves the three dependencies again in declaration order and calls
 * the module anew, so how long the result lives depends on the module and on how this factory is
 * used.
 */
package app.di2;

import app.network.TeamService;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.auth2.TokenProvider;
import javax.inject.Provider;
import app.team.TeamsApi;

public final class ReportServiceFactory implements Factory<TeamsApi> {
  private final ClientFactory module;
  private final Provider<TeamService> first;
  private final Provider<TokenProvider> second;
  private final Provider<Gson> gson;

  public ReportServiceFactory(ClientFactory module,
                                   Provider<TeamService> first,
                                   Provider<TokenProvider> second,
                                   Provider<Gson> gson) {
    this.module = module;
    this.first = first;
    this.second = second;
    this.gson = gson;
  }

  public static ReportServiceFactory create(ClientFactory module,
                                                   Provider<TeamService> first,
                                                   Provider<TokenProvider> second,
                                                   Provider<Gson> gson) {
    return new ReportServiceFactory(module, first, second, gson);
  }

  /**
   * Argument order mirrors the module method, and a null return is rejected with
   * NullPointerException.
   */
  public static TeamsApi provideReportService(ClientFactory module,
                                                           TeamService teamService,
                                                           TokenProvider tokenProvider,
                                                           Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.createResponseHandler(teamService, tokenProvider, gson));
  }

  @Override
  public TeamsApi get() {
    return provideReportService(module, first.get(), second.get(), gson.get());
  }
}
