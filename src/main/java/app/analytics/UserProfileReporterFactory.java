/*
 * Dagger factory that returns a new YandexUserProfileReporter on every get. The factory itself is
 * one shared instance, created lazily by the nested holder class.
 */
package app.analytics;

import dagger.internal.Factory;

public final class UserProfileReporterFactory implements Factory<YandexUserProfileReporter> {

  public static UserProfileReporterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static YandexUserProfileReporter create() {
    return new YandexUserProfileReporter();
  }

  @Override
  public YandexUserProfileReporter get() {
    return create();
  }

  private static final class SingletonHolder {

    private static final UserProfileReporterFactory INSTANCE = new UserProfileReporterFactory();
  }
}
