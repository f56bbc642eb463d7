package com.yandex.metrica.profile;

/** Stand-in for AppMetrica's StringAttribute (the SDK is not served). */
public final class StringAttribute {

    private final String name;

    StringAttribute(String name) {
        this.name = name;
    }

    public UserProfileUpdate withValue(String value) {
        return new UserProfileUpdate(name, value);
    }
}
