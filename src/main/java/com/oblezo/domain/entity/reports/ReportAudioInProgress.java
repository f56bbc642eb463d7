/*
 * Report for audio still in progress, holding elapsed and total amounts alongside the base fields.
 */
package com.oblezo.domain.entity.reports;

public class ReportAudioInProgress extends BasicReport implements AVParamsAvailable {
    private final long elapsed;
    private final long total;

    /**
     * Same parameter layout as the completed audio report; both amounts are stored unchanged and
     * no relation between them is enforced.
     */
    public ReportAudioInProgress(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, long elapsed, long total, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.elapsed = elapsed;
        this.total = total;
    }

    @Override // com.oblezo.domain.entity.reports.AVParamsAvailable
    public long getElapsed() {
        return this.elapsed;
    }

    @Override // com.oblezo.domain.entity.reports.AVParamsAvailable
    public long getTotal() {
        return this.total;
    }
}
