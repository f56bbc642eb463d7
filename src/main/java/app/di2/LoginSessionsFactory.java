/*
 * Supplies the DataConverter that maps LoginSession to UserSessionObject, taking it from
 * MapperModule.loginSessionMapper and routing it through hk.g_2.d. get() and the static
 * provideLoginSessions run the same single module call, so they differ only in where the module
 * comes from.
 */
package app.di2;

import app.common.DataConverter;
import app.session.cache.UserSessionObject;
import com.oblezo.domain.entity.session.LoginSession;

public final class LoginSessionsFactory implements hk.d_2<DataConverter<LoginSession, UserSessionObject>> {
  private final MapperModule module;

  public LoginSessionsFactory(MapperModule module) {
    this.module = module;
  }

  public static LoginSessionsFactory create(MapperModule module) {
    return new LoginSessionsFactory(module);
  }

  public static DataConverter<LoginSession, UserSessionObject> provideLoginSessions(
      MapperModule module) {
    return hk.g_2.d(module.loginSessionMapper());
  }

  @Override
  public DataConverter<LoginSession, UserSessionObject> get() {
    return provideLoginSessions(module);
  }
}
