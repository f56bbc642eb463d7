/*
 * Training-level open report; the card and post identifiers are always passed to the base as null.
 */
package com.oblezo.domain.entity.reports;

public class ReportTrainingOpened extends BasicReport {
    public ReportTrainingOpened(String key, Long guid, String trainingGuid, String taskGuid, long timestamp, boolean isSent, int version) {
        super(guid, null, trainingGuid, taskGuid, null, timestamp, key, isSent, version);
    }
}
