/*
 * Report for a completed photomark task, carrying an int array through the MarksFoundable getter.
 */
package com.oblezo.domain.entity.reports;

public class ReportPhotomarkCompleted extends BasicReport implements MarksFoundable {
    /**
     * Held by reference as passed, so getFound hands back the caller's own array.
     */
    private final int[] found;

    public ReportPhotomarkCompleted(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, int[] found, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.found = found;
    }

    @Override // com.oblezo.domain.entity.reports.MarksFoundable
    public int[] getFound() {
        return this.found;
    }
}
