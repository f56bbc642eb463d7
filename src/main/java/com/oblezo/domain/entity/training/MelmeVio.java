/*
 * Models a training category: an id, a label, the guids of its trainings, a share flag and a
 * mutable position used for sorting. The training items themselves are not built here; they are
 * attached later through setTrainings, so getTrainings returns null until then.
 */
package com.oblezo.domain.entity.training;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MelmeVio implements Serializable, Comparable<MelmeVio> {

    private final String id;
    private final String label;
    private final List<String> trainingGuids;
    private final boolean isShereable;
    private Integer position;
    private List<TrainingItem> trainings;

    public MelmeVio(
            String id,
            String label,
            List<String> trainingGuids,
            Integer position,
            boolean isShereable
    ) {
        this.id = id;
        this.label = label;
        // Wraps the caller's list in a read-only view, so later changes to the caller's list still
        // show through; a null list throws NullPointerException here.
        this.trainingGuids = Collections.unmodifiableList(trainingGuids);
        this.position = position;
        this.isShereable = isShereable;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Integer getPosition() {
        return position;
    }

    public boolean isShereable() {
        return isShereable;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public List<String> getTrainingGuids() {
        return trainingGuids;
    }

    public List<TrainingItem> getTrainings() {
        return trainings;
    }

    public void setTrainings(List<TrainingItem> trainings) {
        this.trainings = trainings;
    }

    @Override
    public int compareTo(MelmeVio other) {
        // Orders by position ascending. For example, positions 2 and 5 give a negative result, so
        // 2 sorts first. A null position on either side throws NullPointerException.
        return position.compareTo(other.position);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MelmeVio)) {
            return false;
        }
        MelmeVio that = (MelmeVio) object;
        // Compares every field, including the mutable trainings and position, so a category kept
        // in a hash set must not be changed through setTrainings or setPosition. Two categories at
        // the same position compare as 0 yet may still be unequal.
        return Objects.equals(id, that.id) &&
                Objects.equals(label, that.label) &&
                Objects.equals(trainingGuids, that.trainingGuids) &&
                Objects.equals(trainings, that.trainings) &&
                Objects.equals(position, that.position) &&
                Objects.equals(isShereable, that.isShereable);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, trainingGuids, trainings, position, isShereable);
    }
}
