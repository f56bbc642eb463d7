package app.auth2;

import ik.n_2;

/**
 * Определяет возможность следить за изменениями настроек доступа
 *
 * @see TokenProvider
 */
public interface AuthorizationChanges {
  /**
   * Возвращает поток, сообщающий о наличии токена в хранилище
   *
   * @return поток
   */
  n_2<Boolean> observeTokenPresence();
}
