/*
 * Pairs a guid with a DELETED, UPDATED or OTHER status; both values are set once in the
 * constructor and only read afterwards.
 */
package com.oblezo.domain.entity;

public class UpdateTraining {
    private final String guid;
    private final Status status;

    public enum Status {
        DELETED,
        UPDATED,
        // other states
        OTHER
    }

    public UpdateTraining(String guid, Status status) {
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
