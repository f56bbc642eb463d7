/*
 * Gets and sets an integer progress, which the setter calls a percent.
 */
package com.oblezo.domain.entity.basic;

public interface Progressable {
    int getProgress();

    void setProgress(int progressPercent);
}
