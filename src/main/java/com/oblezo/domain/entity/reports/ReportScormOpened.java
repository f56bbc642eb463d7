/*
 * Report that a SCORM item was opened; the key is fixed by the class rather than passed in.
 */
package com.oblezo.domain.entity.reports;

public final class ReportScormOpened extends BasicReport {
    public ReportScormOpened(Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, "skillcup.scorm.opened", isSent, version);
    }
}
