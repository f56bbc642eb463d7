package com.oblezo.data.api.responses;

import json.JsonName;

public final class ResponseAuthentification {
    @JsonName("authenticated")
    private final Boolean authenticated;
    @JsonName("session_id")
    private final String sessionId;

    public ResponseAuthentification(Boolean authenticated, String sessionId) {
        this.authenticated = authenticated;
        this.sessionId = sessionId;
    }

    public final Boolean getAuthenticated() {
        return this.authenticated;
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
