/*
 * Report for a completed survey, carrying a free-text comment through Commentable.
 */
package com.oblezo.domain.entity.reports;

public class ReportSurveyCompleted extends BasicReport implements Commentable {
    /**
     * May be null; it is stored and returned without any check.
     */
    private final String comment;

    public ReportSurveyCompleted(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, String comment, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.comment = comment;
    }

    @Override // com.oblezo.domain.entity.reports.Commentable
    public String getComment() {
        return this.comment;
    }
}
