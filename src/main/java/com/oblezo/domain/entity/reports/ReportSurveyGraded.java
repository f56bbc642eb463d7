/*
 * Report for a graded survey, carrying an int grade through Gradable.
 */
package com.oblezo.domain.entity.reports;

public class ReportSurveyGraded extends BasicReport implements Gradable {
    /**
     * Stored as given; no range is enforced on the grade value.
     */
    private final int grade;

    public ReportSurveyGraded(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, int grade, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.grade = grade;
    }

    @Override // com.oblezo.domain.entity.reports.Gradable
    public int getGrade() {
        return this.grade;
    }
}
