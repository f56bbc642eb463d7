package com.oblezo.data.api.requests.like;

import json.JsonName;

public class RequestPostLikedItem {
    @JsonName("entity_id")
    private final String entityId;

    public RequestPostLikedItem(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityId() {
        return entityId;
    }
}
