/*
 * Report for a finished longread, adding a float scroll value to the base fields.
 */
package com.oblezo.domain.entity.reports;

public class ReportLongreadCompleted extends BasicReport implements Scrollable {
    /**
     * Stored as given with no range check, so callers decide its scale.
     */
    private final float scrolled;

    public ReportLongreadCompleted(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, float scrolled, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.scrolled = scrolled;
    }

    @Override // com.oblezo.domain.entity.reports.Scrollable
    public float getScrolled() {
        return this.scrolled;
    }
}
