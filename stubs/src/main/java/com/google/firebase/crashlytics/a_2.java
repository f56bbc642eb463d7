package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics' FirebaseCrashlytics under its shipped obfuscated name
 * (Firebase isn't served); see {@link FirebaseCrashlytics}.
 */
public class a_2 extends FirebaseCrashlytics {

    private static final a_2 INSTANCE = new a_2();

    protected a_2() {
    }

    /** getInstance */
    public static a_2 a() {
        return INSTANCE;
    }

    /** log(String) */
    public void c(String message) {
        log(message);
    }

    /** recordException(Throwable) */
    public void d(Throwable throwable) {
        recordException(throwable);
    }
}
