/*
 * Records a snapshot of a task attached to an entity of kind POST or TRAINING, with completed and
 * overdue flags, a required creation time, and optional update, deadline and completion times held
 * as nullable Long. Every field is final, so a changed task needs a new instance.
 * getOverduePercent measures the time elapsed since creation against the overdue deadline using
 * the system clock, so its result changes from call to call.
 */
package com.oblezo.domain.entity;

import java.io.Serializable;
import java.util.Objects;

import com.google.common.base.Preconditions;

public class TaskItem implements Serializable {
    private final String guid;
    private final Type type;
    private final String entityId;
    private final boolean isCompleted;
    private final boolean isOverdue;
    private final long createdAt;
    /**
     * Null when the task has no deadline; getOverduePercent then throws.
     */
    private final Long overdueAt;
    private final Long completedAt;
    private final Long updatedAt;
    /**
     * This flag is left out of equals and hashCode, so items that differ only in it are equal.
     */
    private final boolean toSend;

    /**
     * updatedAt comes before overdueAt here, unlike the field order, and swapping the arguments
     * stores the wrong times without any error.
     */
    public TaskItem(String guid,
                    Type type,
                    String entityId,
                    boolean isCompleted,
                    boolean isOverdue,
                    long createdAt,
                    Long updatedAt,
                    Long overdueAt,
                    Long completedAt,
                    boolean toSend) {
        this.guid = guid;
        this.type = type;
        this.entityId = entityId;
        this.isCompleted = isCompleted;
        this.isOverdue = isOverdue;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.overdueAt = overdueAt;
        this.toSend = toSend;
        this.completedAt = completedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskItem)) return false;
        TaskItem item = (TaskItem) o;
        return isCompleted == item.isCompleted &&
                isOverdue == item.isOverdue &&
                createdAt == item.createdAt &&
                guid.equals(item.guid) &&
                type == item.type &&
                entityId.equals(item.entityId) &&
                Objects.equals(overdueAt, item.overdueAt) &&
                Objects.equals(completedAt, item.completedAt) &&
                Objects.equals(updatedAt, item.updatedAt);
    }

    public Long getCompletedAt() {
        return completedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getGuid() {
        return guid;
    }

    public Long getOverdueAt() {
        return overdueAt;
    }

    /**
     * Returns a fraction, not 0 to 100. Created at 1000, overdue at 5000 and now 3000 gives 2000 /
     * 4000 = 0.5; now 9000 gives 2.0, capped to 1. Nothing caps the low end, so a clock earlier
     * than createdAt yields a negative value.
     */
    public float getOverduePercent() {
        // Guava throws NullPointerException when the task has no deadline.
        Preconditions.checkNotNull(overdueAt);
        final long percentageRange = overdueAt - createdAt;
        // A deadline at or before creation throws IllegalArgumentException instead of dividing by
        // zero or by a negative span.
        Preconditions.checkArgument(percentageRange > 0);
        final long nowInMs = System.currentTimeMillis();
        // Multiplying by 1f forces float division, so partial progress is not truncated to 0.
        return Math.min((nowInMs - createdAt) * 1f / percentageRange, 1f);
    }

    public Type getType() {
        return type;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, type, entityId, isCompleted, isOverdue, createdAt, overdueAt, completedAt, updatedAt);
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isOverdue() {
        return isOverdue;
    }

    public boolean isToSend() {
        return toSend;
    }

    @Override
    public String toString() {
        return "TaskItem{" +
                "guid='" + guid + '\'' +
                ", type=" + type +
                ", entityId='" + entityId + '\'' +
                ", isCompleted=" + isCompleted +
                ", isOverdue=" + isOverdue +
                ", createdAt=" + createdAt +
                ", overdueAt=" + overdueAt +
                ", completedAt=" + completedAt +
                ", updatedAt=" + updatedAt +
                ", toSend=" + toSend +
                '}';
    }

    public enum Type {
        POST,
        TRAINING
    }

    public enum State {
        OVERDUE,
        IN_PROGRESS,
        COMPLETED
    }
}
