package app.di2;

import account.AccountService;
import account.DefaultAccountService;
import app.network.CoreApiService;
import app.network.TeamService;
import app.session.repo.ApiSessionRepository;
import app.session.repo.SessionRepository;
import com.google.gson.Gson;
import token.TokenProvider;
import teams.TeamsApi;
import teams.TeamsApiImpl;

public class ClientFactory {
  public AccountService createSessionStore(CoreApiService coreApiService) {
    return new DefaultAccountService();
  }

  public SessionRepository createRequestHandler(CoreApiService coreApiService,
      TokenProvider tokenProvider, Gson gson) {
    return new ApiSessionRepository(coreApiService, tokenProvider, gson);
  }

  public TeamsApi createResponseHandler(TeamService teamService, TokenProvider tokenProvider, Gson gson) {
    return new TeamsApiImpl(teamService, tokenProvider, gson);
  }
}
