/*
 * Lists five attempt situations for an exam and holds no behaviour.
 */
package com.oblezo.delivery.screens.exam;

public enum ExamAttemptMode {
    FIRST_ATTEMPT_FROM_SEVERAL,
    ONLY_ONE_ATTEMPT,
    LAST_ATTEMPT,
    NEXT_ATTEMPT_FROM_SEVERAL,
    NO_ATTEMPTS
}
