/*
 * Gson model that groups tasks into overdue, in-progress and completed string lists, and each list
 * can be replaced through its setter.
 */
package com.oblezo.data.api.responses.task;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * General info about tasks
 */
public class TasksInfo {

    /**
     * Starts null and stays null if the key is absent, so callers must check each list before
     * iterating it.
     */
    @Expose
    @SerializedName("overdue")
    private List<String> overdue = null;

    @Expose
    @SerializedName("in_progress")
    private List<String> inProgress = null;

    @Expose
    @SerializedName("completed")
    private List<String> completed = null;

    public List<String> getCompleted() {
        return completed;
    }

    public List<String> getInProgress() {
        return inProgress;
    }

    public List<String> getOverdue() {
        return overdue;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here.
     */
    public void setCompleted(List<String> completed) {
        this.completed = completed;
    }

    public void setInProgress(List<String> inProgress) {
        this.inProgress = inProgress;
    }

    public void setOverdue(List<String> overdue) {
        this.overdue = overdue;
    }
}
