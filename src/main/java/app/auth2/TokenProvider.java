package app.auth2;

import com.oblezo.domain.entity.auth.AuthorizationToken;

/**
 * Определяет контракт для работы с токенами авторизации
 *
 * @see AuthorizationStorage
 */
public interface TokenProvider extends AuthorizationChanges {

  /**
   * @return текущий токен авторизации или {@code null} если его нет
   */
  AuthorizationToken getToken();

  /**
   * @return текущий идентификатор пользователя или {@code null} если его нет
   */
  String getUserId();

  /**
   * Сохранить токен в хранилище; {@code null} удаляет сохранённый токен
   *
   * @param authorizationToken токен
   */
  void setToken(AuthorizationToken authorizationToken);
}
