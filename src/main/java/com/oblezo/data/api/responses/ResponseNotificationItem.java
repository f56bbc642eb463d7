/*
 * Immutable notification entry with eleven nullable fields, each bound to a snake_case JSON key
 * through Gson's SerializedName. The three constructors chain together: the no-argument one calls
 * the masked constructor with every bit set, and that one calls the full constructor, so a default
 * instance has every field null.
 */
package com.oblezo.data.api.responses;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class ResponseNotificationItem {
    @SerializedName(value = "id")
    private final String id;
    @SerializedName(value = "type")
    private final String type;
    @SerializedName(value = "title")
    private final String title;
    @SerializedName(value = "description")
    private final String description;
    @SerializedName(value = "send_at")
    private final Long sendAt;
    @SerializedName(value = "entity_id")
    private final String entityId;
    @SerializedName(value = "post_id")
    private final String postId;
    @SerializedName(value = "namespace")
    private final String namespace;
    @SerializedName(value = "is_seen")
    private final Boolean isSeen;
    @SerializedName(value = "is_published")
    private final Boolean isPublished;
    @SerializedName(value = "is_assignee")
    private final Boolean isAssignee;

    /**
     * 2047 is 1+2+4+...+1024, the eleven low bits, so every argument becomes null. The marker is
     * passed as null because only its parameter type is used, to tell this signature apart. Gson
     * can call this no-argument constructor and then set the fields by reflection.
     */
    public ResponseNotificationItem() {
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    public ResponseNotificationItem(String id, String type, String title, String description, Long sendAt, String entityId, String postId, String namespace, Boolean isSeen, Boolean isPublished, Boolean isAssignee) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.sendAt = sendAt;
        this.entityId = entityId;
        this.postId = postId;
        this.namespace = namespace;
        this.isSeen = isSeen;
        this.isPublished = isPublished;
        this.isAssignee = isAssignee;
    }

    // Each set bit in the mask replaces the matching argument with its default (null)
    public ResponseNotificationItem(String id, String type, String title, String description, Long sendAt, String entityId, String postId, String namespace, Boolean isSeen, Boolean isPublished, Boolean isAssignee, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order, with value 2^k covering argument k counted from zero.
        // For example, mask 20 (16+4) nulls title and sendAt and passes the other nine through.
        // The last test is written with == 0 and swapped branches, but it gives the same result as
        // the others.
        this(
                (mask & 1) != 0 ? null : id,
                (mask & 2) != 0 ? null : type,
                (mask & 4) != 0 ? null : title,
                (mask & 8) != 0 ? null : description,
                (mask & 16) != 0 ? null : sendAt,
                (mask & 32) != 0 ? null : entityId,
                (mask & 64) != 0 ? null : postId,
                (mask & 128) != 0 ? null : namespace,
                (mask & 256) != 0 ? null : isSeen,
                (mask & 512) != 0 ? null : isPublished,
                (mask & 1024) == 0 ? isAssignee : null);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEntityId() {
        return this.entityId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public final String getPostId() {
        return this.postId;
    }

    /**
     * The number is returned as stored; nothing here converts it or assigns it a unit.
     */
    public final Long getSendAt() {
        return this.sendAt;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * These boxed Boolean getters can return null, and unboxing one into a primitive boolean would
     * then throw NullPointerException.
     */
    public final Boolean isAssignee() {
        return this.isAssignee;
    }

    public final Boolean isPublished() {
        return this.isPublished;
    }

    public final Boolean isSeen() {
        return this.isSeen;
    }
}
