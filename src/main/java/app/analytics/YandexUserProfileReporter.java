/*
 * Sends the company id to YandexMetrica as the custom string attribute Company_ID of a user
 * profile, then sets the user guid as that profile's ID.
 */
package app.analytics;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

public class YandexUserProfileReporter implements UserProfileReporter {

  @Override
  public void reportUserProfile(String userGuid, String userCompanyId) {
    final UserProfile userProfile = UserProfile.newBuilder()
        .apply(Attribute.customString("Company_ID").withValue(userCompanyId))
        .build();
    YandexMetrica.reportUserProfile(userProfile);
    YandexMetrica.setUserProfileID(userGuid);
  }

}
