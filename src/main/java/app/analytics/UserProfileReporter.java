package app.analytics;

/**
 * Интерфейс для отправки данных о пользователе в Яндекс
 *
 */
public interface UserProfileReporter {

  /**
   * @param userGuid      значение user_id
   * @param userCompanyId значение Company_ID
   */
  void reportUserProfile(String userGuid, String userCompanyId);

}
