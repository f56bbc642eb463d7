package com.oblezo.delivery.screens.exam;

/** What the attempts screen of an exam card says about the attempts the user has left. */
public enum AttemptsViewState {
    ONLY_ONE_ATTEMPT,
    FIRST_ATTEMPT_FROM_SEVERAL,
    NEXT_ATTEMPT_FROM_SEVERAL,
    LAST_ATTEMPT,
    NO_ATTEMPTS
}
