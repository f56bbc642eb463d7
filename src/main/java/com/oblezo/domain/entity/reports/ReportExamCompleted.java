/*
 * Report for a completed exam, holding an array of answers of any type plus mutable completed and
 * total counts. The answers are fixed at construction, while both counts start unset and are
 * filled in later through the setters.
 */
package com.oblezo.domain.entity.reports;

import java.util.Arrays;

public class ReportExamCompleted extends BasicReport implements TestFoundable, AttemptsCount {
    private final Object[] answers;
    /**
     * Null until setCompleted is called; getCompleted then returns 0, so an unset count and an
     * explicit zero read the same.
     */
    private Integer completedCount;
    private Integer totalCount;

    public ReportExamCompleted(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, Object[] answers, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.answers = answers;
    }

    @Override // com.oblezo.domain.entity.reports.AttemptsCount
    public int getCompleted() {
        Integer num = this.completedCount;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override // com.oblezo.domain.entity.reports.TestFoundable
    public Object[] getFound() {
        return this.answers;
    }

    @Override // com.oblezo.domain.entity.reports.AttemptsCount
    public int getTotal() {
        Integer num = this.totalCount;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override // com.oblezo.domain.entity.reports.AttemptsCount
    public void setCompleted(Integer num) {
        this.completedCount = num;
    }

    @Override // com.oblezo.domain.entity.reports.AttemptsCount
    public void setTotal(Integer num) {
        this.totalCount = num;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for a null array instead of throwing.
        String arrays = Arrays.toString(this.answers);
        // BasicReport defines no toString, so super.toString() yields Object's class name and hash
        // code, not the base fields.
        return "ReportExamCompleted{basicReport = " + super.toString() + " \nanswers=" + arrays + "}";
    }
}
