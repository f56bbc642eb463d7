/*
 * Stores one session id string, set at construction and returned unchanged, with no validation.
 */
package com.oblezo.domain.entity.auth;

/**
 * Entity for Authentication cookies
 */
public class AuthentificationCookie {

    private final String sessionId;

    public AuthentificationCookie(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
