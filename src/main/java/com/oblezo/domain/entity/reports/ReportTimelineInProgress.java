/*
 * Report for a timeline in progress, exposing an int array of opened entries through Foundable.
 */
package com.oblezo.domain.entity.reports;

public class ReportTimelineInProgress extends BasicReport implements Foundable {
    /**
     * Held by reference as passed; edits to it show through getFound.
     */
    private final int[] opened;

    public ReportTimelineInProgress(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, int[] opened, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.opened = opened;
    }

    @Override // com.oblezo.domain.entity.reports.Foundable
    public int[] getFound() {
        return this.opened;
    }
}
