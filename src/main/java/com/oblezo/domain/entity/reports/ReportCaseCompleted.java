/*
 * Report for a completed case, carrying an int array exposed through the Foundable getter.
 */
package com.oblezo.domain.entity.reports;

public class ReportCaseCompleted extends BasicReport implements Foundable {
    /**
     * Kept by reference as passed; getFound returns this same array, so changes made through
     * either side are shared.
     */
    private final int[] answers;

    public ReportCaseCompleted(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, int[] answers, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.answers = answers;
    }

    @Override // com.oblezo.domain.entity.reports.Foundable
    public int[] getFound() {
        return this.answers;
    }
}
