package com.yandex.metrica;

import com.yandex.metrica.profile.UserProfile;

/**
 * Stand-in for Yandex AppMetrica's YandexMetrica (the SDK is not served): nothing is sent, the last
 * user profile and profile id are kept so that they can be looked at.
 */
public final class YandexMetrica {

    private static volatile UserProfile lastProfile;
    private static volatile String userProfileId;

    private YandexMetrica() {
    }

    private static volatile YandexMetricaConfig activeConfig;
    private static volatile boolean activityAutoTracking;

    /** Keeps the configuration; nothing is sent. */
    public static void activate(android.content.Context context, YandexMetricaConfig config) {
        activeConfig = config;
    }

    public static void enableActivityAutoTracking(android.app.Application application) {
        activityAutoTracking = true;
    }

    /** The configuration activated with (stand-in only). */
    public static YandexMetricaConfig getActiveConfig() {
        return activeConfig;
    }

    public static void reportUserProfile(UserProfile profile) {
        lastProfile = profile;
    }

    public static void setUserProfileID(String id) {
        userProfileId = id;
    }

    /** The last profile reported (stand-in only). */
    public static UserProfile getLastUserProfile() {
        return lastProfile;
    }

    /** The last profile id set (stand-in only). */
    public static String getUserProfileID() {
        return userProfileId;
    }
}
