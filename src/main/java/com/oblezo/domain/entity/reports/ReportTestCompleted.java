/*
 * Report for a completed test, holding an array of answers of any element type through
 * TestFoundable. The array is fixed at construction and is also printed by toString.
 */
package com.oblezo.domain.entity.reports;

import java.util.Arrays;

public class ReportTestCompleted extends BasicReport implements TestFoundable {
    /**
     * Kept by reference as passed; getFound returns this same array.
     */
    private final Object[] answers;

    public ReportTestCompleted(String key, Long guid, String cardGuid, String trainingGuid, String taskGuid, String postGuid, long timestamp, boolean isSent, Object[] answers, int version) {
        super(guid, cardGuid, trainingGuid, taskGuid, postGuid, timestamp, key, isSent, version);
        this.answers = answers;
    }

    @Override // com.oblezo.domain.entity.reports.TestFoundable
    public Object[] getFound() {
        return this.answers;
    }

    @Override
    public String toString() {
        String arrays = Arrays.toString(this.answers);
        // BasicReport defines no toString, so super.toString() yields Object's class name and hash
        // code, not the base fields.
        return "ReportTestCompleted{basicReport = " + super.toString() + " \nanswers=" + arrays + "}";
    }
}
