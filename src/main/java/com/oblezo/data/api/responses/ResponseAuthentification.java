/*
 * Immutable result of an authentication call whose two fields map to the JSON keys "authenticated"
 * and "session_id" through Gson's SerializedName.
 */
package com.oblezo.data.api.responses;

import com.google.gson.annotations.SerializedName;

public final class ResponseAuthentification {
    @SerializedName("authenticated")
    private final Boolean authenticated;
    @SerializedName("session_id")
    private final String sessionId;

    public ResponseAuthentification(Boolean authenticated, String sessionId) {
        this.authenticated = authenticated;
        this.sessionId = sessionId;
    }

    /**
     * The boxed Boolean can be null, and unboxing it into a primitive boolean would then throw
     * NullPointerException.
     */
    public final Boolean getAuthenticated() {
        return this.authenticated;
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
