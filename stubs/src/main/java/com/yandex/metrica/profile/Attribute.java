package com.yandex.metrica.profile;

/** Stand-in for AppMetrica's Attribute factory (the SDK is not served). */
public final class Attribute {

    private Attribute() {
    }

    public static StringAttribute customString(String name) {
        return new StringAttribute(name);
    }
}
