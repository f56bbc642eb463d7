/*
 * Request body that holds one entity id, which Gson writes under the JSON key entity_id, for
 * liking an item.
 */
package com.oblezo.data.api.requests.like;

import com.google.gson.annotations.SerializedName;

public class RequestPostLikedItem {
    @SerializedName("entity_id")
    private final String entityId;

    public RequestPostLikedItem(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityId() {
        return entityId;
    }
}
