/*
 * In-progress SCORM report with a fixed key and an extra attempt identifier string.
 */
package com.oblezo.domain.entity.reports;

public final class ReportScormInProgress extends BasicReport {
    private final String attemptId;

    /**
     * Unlike most reports, there is no key parameter and attemptId comes last, after version.
     */
    public ReportScormInProgress(Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, int version, String attemptId) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, "skillcup.scorm.in_progress", isSent, version);
        this.attemptId = attemptId;
    }

    public final String getAttemptId() {
        return this.attemptId;
    }
}
