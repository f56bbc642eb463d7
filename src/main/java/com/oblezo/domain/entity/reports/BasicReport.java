/*
 * Immutable base for the report classes. It stores the card, training, task and post identifiers,
 * a timestamp, a key string, a sent flag and a version, and exposes each through a getter.
 * Subclasses forward these values through this constructor and add their own payload fields.
 */
package com.oblezo.domain.entity.reports;

public abstract class BasicReport {
    private final String cardGuid;
    /**
     * Boxed, so the identifier may be null, unlike the primitive timestamp and version.
     */
    private final Long guid;
    private final String key;
    private final String postGuid;
    private final String taskGuid;
    private final long timestamp;
    private final String trainingGuid;
    private final boolean isSent;
    private final int version;

    /**
     * The key comes after timestamp here, while most subclasses take it first, so map arguments by
     * name, not by position.
     */
    public BasicReport(Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, String key, boolean isSent, int version) {
        this.guid = guid;
        this.cardGuid = cardGuid;
        this.trainingGuid = trainingGuid;
        this.taskGuid = taskGuid;
        this.postGuid = postGuid;
        this.timestamp = timestamp;
        this.key = key;
        this.isSent = isSent;
        this.version = version;
    }

    public String getCardGuid() {
        return this.cardGuid;
    }

    public Long getGuid() {
        return this.guid;
    }

    public String getKey() {
        return this.key;
    }

    public String getPostGuid() {
        return this.postGuid;
    }

    public String getTaskGuid() {
        return this.taskGuid;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getTrainingGuid() {
        return this.trainingGuid;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * The flag is final, so marking a report as sent means building a new instance.
     */
    public boolean isSent() {
        return this.isSent;
    }
}
