/*
 * Pairs a training's data object with the values that come from its category link: the echoed
 * category guid, the link's position and a progress value that is null when no progress row was
 * joined. All four fields are final, equality and hashing use all four, and toString shows only
 * the training object and the position.
 */
package app.training2;

import xl.k_2;

public final class TrainingObjectWithPosition {
    private final TrainingDataObject trainingObject;
    private final String singleCategoryGuid;

    private final int position;

    private final Integer progress;

    /**
     * singleCategoryGuid and progress may be null. trainingObject is passed to k_2.g with its
     * field name before it is stored.
     */
    public TrainingObjectWithPosition(TrainingDataObject trainingObject, String singleCategoryGuid, int position, Integer progress) {
        k_2.g(trainingObject, "trainingObject");
        this.trainingObject = trainingObject;
        this.singleCategoryGuid = singleCategoryGuid;
        this.position = position;
        this.progress = progress;
    }

    public final int getPosition() {
        return position;
    }

    public final Integer getProgress() {
        return progress;
    }

    public final String getSingleCategoryGuid() {
        return singleCategoryGuid;
    }

    public final TrainingDataObject getTrainingObject() {
        return trainingObject;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrainingObjectWithPosition)) return false;

        TrainingObjectWithPosition that = (TrainingObjectWithPosition) other;
        if (!k_2.b(this.trainingObject, that.trainingObject))
            return false;
        if (!k_2.b(this.singleCategoryGuid, that.singleCategoryGuid))
            return false;
        if (position != that.position)
            return false;
        if (!k_2.b(this.progress, that.progress))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The four fields are folded with multiplier 31, using 0 for a null guid or progress. With
        // a trainingObject hash of 1, a null guid, position 2 and a null progress, the result is
        // ((1*31+0)*31+2)*31+0 = 29853. trainingObject.hashCode() is called with no null branch.
        int result = (trainingObject.hashCode() * 31 + (singleCategoryGuid == null ? 0 : singleCategoryGuid.hashCode())) * 31 + position;
        return result * 31 + (progress == null ? 0 : progress.hashCode());
    }

    @Override
    public String toString() {
        // Leaves out singleCategoryGuid and progress, so two unequal objects can print the same.
        return "TrainingObjectWithPosition(trainingObject=" + this.trainingObject + ", position=" + this.position + ")";
    }
}
