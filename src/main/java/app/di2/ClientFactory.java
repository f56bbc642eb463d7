/*
 * Plain factory methods that build objects with new, so each call returns a fresh instance. They
 * make an account service, an ApiSessionRepository over ApiService, TokenProvider and Gson, and a
 * TeamRepositoryImpl over TeamService, TokenProvider and Gson.
 */
package app.di2;

import account.AccountService;
import account.DefaultAccountService;
import app.network.ApiService;
import app.network.TeamService;
import app.session.repo.ApiSessionRepository;
import app.session.repo.SessionRepository;
import com.google.gson.Gson;
import app.auth2.TokenProvider;
import app.team.TeamsApi;
import app.team.TeamRepositoryImpl;

public class ClientFactory {
  public AccountService createSessionStore(ApiService coreApiService) {
    return new DefaultAccountService();
  }

  public SessionRepository createRequestHandler(ApiService coreApiService,
      TokenProvider tokenProvider, Gson gson) {
    return new ApiSessionRepository(coreApiService, tokenProvider, gson);
  }

  /**
   * Returns the TeamsApi type, so callers depend only on that type and not on TeamRepositoryImpl.
   */
  public TeamsApi createResponseHandler(TeamService teamService, TokenProvider tokenProvider, Gson gson) {
    return new TeamRepositoryImpl(teamService, tokenProvider, gson);
  }
}
