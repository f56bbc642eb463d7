/*
 * Holds a shared default progress value of zero, as a double.
 */
package com.oblezo.domain.entity.progress;

public final class AVProgressStateKt {
    public static final double DEFAULT_PROGRESS = 0.0d;
}
