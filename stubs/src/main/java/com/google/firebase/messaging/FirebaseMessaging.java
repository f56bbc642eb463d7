package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase isn't served): it keeps the current
 * registration token, the one last handed to the app's {@link FirebaseMessagingService#onNewToken}. The real
 * getToken() answers a Task; this one answers the token itself, or null while there is none.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    void setToken(String token) {
        this.token = token;
    }
}
