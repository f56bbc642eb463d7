/*
 * Holds a list of ResponseUpdateTrainingItem by reference, with no copy or null check, so the
 * caller's later changes to that list show through getData().
 */
package com.oblezo.data.api.responses;

import java.util.List;

public class ResponseUpdateTraining {
    private final List<ResponseUpdateTrainingItem> data;

    public ResponseUpdateTraining(List<ResponseUpdateTrainingItem> data) {
        this.data = data;
    }

    public List<ResponseUpdateTrainingItem> getData() {
        return this.data;
    }
}
