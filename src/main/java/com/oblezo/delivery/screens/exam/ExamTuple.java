/*
 * Pairs a boolean flag with an untyped payload object, both set from the constructor.
 */
package com.oblezo.delivery.screens.exam;

class ExamTuple {
    boolean flag;
    Object payload;

    ExamTuple(boolean allQuestionSolved, boolean choiceDone, Object answers) {
        this.flag = allQuestionSolved;
        this.payload = answers;
    }
}
