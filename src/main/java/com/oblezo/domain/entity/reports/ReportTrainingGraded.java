/*
 * Training-level report carrying an int grade; the card identifier is always passed as null.
 */
package com.oblezo.domain.entity.reports;

public class ReportTrainingGraded extends BasicReport implements Gradable {
    private final int grade;

    /**
     * Unlike the completed and opened training reports, this one accepts a post identifier.
     */
    public ReportTrainingGraded(String key, Long guid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, int grade, int version) {
        super(guid, null, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.grade = grade;
    }

    @Override // com.oblezo.domain.entity.reports.Gradable
    public int getGrade() {
        return this.grade;
    }
}
