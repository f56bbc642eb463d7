/*
 * Declares only a private float constant, MAX_PERCENT, equal to 1.0.
 */
package com.oblezo.domain.entity.task;

public final class TaskDataItemKt {
  private static final float MAX_PERCENT = 1.0f;
}
