/*
 * Immutable holder for six string values that are passed in at construction and returned unchanged
 * by their getters. Nothing here parses or validates them, so exp and auth_time stay strings and
 * any numeric reading of them is left to callers.
 */
package com.oblezo.data.api.responses;

public class DecodedAuthorizationToken {
    private final String iss;
    private final String sub;
    private final String aud;
    private final String exp;
    private final String auth_time;
    private final String nonce;

    /**
     * Arguments are stored in the order given, with no null checks, so absent values come back as
     * null.
     */
    public DecodedAuthorizationToken(String iss, String sub, String aud, String exp, String auth_time, String nonce) {
        this.iss = iss;
        this.sub = sub;
        this.aud = aud;
        this.exp = exp;
        this.auth_time = auth_time;
        this.nonce = nonce;
    }

    public String getAud() {
        return aud;
    }

    public String getAuth_time() {
        return auth_time;
    }

    public String getExp() {
        return exp;
    }

    public String getIss() {
        return iss;
    }

    public String getNonce() {
        return nonce;
    }

    public String getSub() {
        return sub;
    }
}
