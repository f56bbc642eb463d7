package com.oblezo.domain.entity.cards;

/**
 * BasicCard starts at UNKNOWN until setProgressState is called.
 */
public enum CardProgressState {
    //  Default state
    UNKNOWN,
    /**
     * Card is locked.
     */
    LOCK,
    /**
     * Card is ready to work with.
     */
    READY,
    /**
     * Card is completed.
     */
    COMPLETED,
}
