/*
 * Immutable pair of a MelmeVio2 and the TrainingGuidDto entries tied to it, with equality, hashing
 * and text built from both fields.
 */
package app.training2;

import java.util.List;

public final class MelmeVioWithTrainingIds {
    private final MelmeVio2 melmeVio;
    private final List<TrainingGuidDto> trainings;

    /**
     * Both arguments are passed to xl.Intrinsics.g with their parameter names before being stored.
     */
    public MelmeVioWithTrainingIds(MelmeVio2 melmeVioObject, List<TrainingGuidDto> trainings) {
        xl.Intrinsics.g(melmeVioObject, "melmeVioObject");
        xl.Intrinsics.g(trainings, "trainings");
        this.melmeVio = melmeVioObject;
        this.trainings = trainings;
    }

    public final MelmeVio2 getMelmeVio() {
        return this.melmeVio;
    }

    public final List<TrainingGuidDto> getTrainings() {
        return this.trainings;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MelmeVioWithTrainingIds)) {
            return false;
        }

        MelmeVioWithTrainingIds o2 = (MelmeVioWithTrainingIds) other;
        return xl.Intrinsics.b(this.melmeVio, o2.melmeVio) &&
                xl.Intrinsics.b(this.trainings, o2.trainings);
    }

    public int hashCode() {
        // The hash is 31 times the MelmeVio2 hash plus the list hash; a List hash depends on
        // element order, so the same entries in another order usually hash differently.
        int result = this.melmeVio.hashCode();
        return 31 * result + this.trainings.hashCode();
    }

    public String toString() {
        return "MelmeVioWithTrainingIdsObject(melmeVioObject=" + this.melmeVio +
                ", trainings=" + this.trainings + ")";
    }
}
