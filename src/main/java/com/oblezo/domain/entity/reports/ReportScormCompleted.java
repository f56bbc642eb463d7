/*
 * Report of a completed SCORM item; the class fixes the key, so callers supply none.
 */
package com.oblezo.domain.entity.reports;

public final class ReportScormCompleted extends BasicReport {
    public ReportScormCompleted(Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, "skillcup.scorm.completed", isSent, version);
    }
}
