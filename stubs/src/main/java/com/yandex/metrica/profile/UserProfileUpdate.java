package com.yandex.metrica.profile;

/** Stand-in for AppMetrica's UserProfileUpdate (the SDK is not served): one attribute and its new value. */
public final class UserProfileUpdate {

    private final String name;
    private final String value;

    UserProfileUpdate(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
