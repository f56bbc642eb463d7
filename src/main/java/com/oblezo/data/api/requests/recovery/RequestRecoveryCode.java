/*
 * Immutable request body that carries one email string, set once at construction and returned
 * unchanged by getEmail().
 */
package com.oblezo.data.api.requests.recovery;

public class RequestRecoveryCode {
    private final String email;

    public RequestRecoveryCode(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }
}
