/*
 * Dagger factory that builds the login session repository from three providers: the session DAO,
 * the database, and a converter between login sessions and stored session rows. get resolves every
 * provider on each call and returns a new repository. create wraps providers, while newInstance
 * takes already resolved values.
 */
package app.session.data;

import app.common.DataConverter;
import app.session.cache.UserSessionDao;
import app.session.cache.UserSessionObject;

import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.session.LoginSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSessionRepositoryFactory implements Factory<LoginSessionRepositoryImpl> {
  private final Provider<UserSessionDao> userSessionDaoProvider;

  private final Provider<SkillcupDatabase> databaseProvider;

  /**
   * The type fixes the domain side as LoginSession and the stored side as UserSessionObject,
   * matching what the repository encodes and decodes.
   */
  private final Provider<DataConverter<LoginSession, UserSessionObject>> converterProvider;

  public LoginSessionRepositoryFactory(Provider<UserSessionDao> userSessionDaoProvider,
      Provider<SkillcupDatabase> databaseProvider,
      Provider<DataConverter<LoginSession, UserSessionObject>> converterProvider) {
    this.userSessionDaoProvider = userSessionDaoProvider;
    this.databaseProvider = databaseProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public LoginSessionRepositoryImpl get() {
    return newInstance(userSessionDaoProvider.get(), databaseProvider.get(), converterProvider.get());
  }

  public static LoginSessionRepositoryFactory create(
      Provider<UserSessionDao> userSessionDaoProvider, Provider<SkillcupDatabase> databaseProvider,
      Provider<DataConverter<LoginSession, UserSessionObject>> converterProvider) {
    return new LoginSessionRepositoryFactory(userSessionDaoProvider, databaseProvider, converterProvider);
  }

  public static LoginSessionRepositoryImpl newInstance(UserSessionDao userSessionDao,
      SkillcupDatabase database,
      DataConverter<LoginSession, UserSessionObject> converter) {
    return new LoginSessionRepositoryImpl(userSessionDao, database, converter);
  }
}
