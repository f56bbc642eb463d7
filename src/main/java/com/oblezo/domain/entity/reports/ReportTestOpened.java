/*
 * Report that a test was opened; it adds nothing and passes its arguments straight to the base
 * class.
 */
package com.oblezo.domain.entity.reports;

public class ReportTestOpened extends BasicReport {
    public ReportTestOpened(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
    }
}
