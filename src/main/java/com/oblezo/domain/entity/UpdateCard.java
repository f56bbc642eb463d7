package com.oblezo.domain.entity;

/**
 * Tracks whether a card was updated or deleted
 */
public class UpdateCard {

    public enum Status {
        DELETED,
        UPDATED,
        // other states
        OTHER
    }

    /**
     * OTHER covers any status that is neither deleted nor updated.
     */
    private final String guid;
    private final Status status;

    public UpdateCard(String guid, Status status) {
        this.guid = guid;
        this.status = status;
    }

    public String getGuid() {
        return guid;
    }

    public Status getStatus() {
        return status;
    }
}
