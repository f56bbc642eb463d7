/*
 * Immutable value for a finish card: whether the lesson is complete and the grade given. Equality
 * and hash use both fields.
 */
package app.training.finish;

import xl.g_2;

/**
 * Data class for displaying TrainingFinishCard state.
 */
public final class TrainingFinishCardState {
    private final boolean isComplete;
    private final int grade;

    public TrainingFinishCardState() {
        this(false, 0, 3, null);
    }

    public TrainingFinishCardState(boolean isComplete, int grade) {
        this.isComplete = isComplete;
        this.grade = grade;
    }

    // Bits of flags mark the arguments that take their default values.
    public TrainingFinishCardState(boolean complete, int grade, int flags, g_2 marker) {
        // Bit 1 sets isComplete to false and bit 2 sets grade to -1. The no-argument constructor
        // passes grade 0 with flags 3, so it ends with grade -1, not 0.
        this((flags & 1) != 0 ? false : complete, (flags & 2) != 0 ? -1 : grade);
    }

    public int getGrade() {
        return grade;
    }

    public boolean isComplete() {
        return isComplete;
    }

    @Override
    public boolean equals(Object other) {
        boolean sameType;
        if (this != other) {
            sameType = other instanceof TrainingFinishCardState;
        } else {
            sameType = true;
        }

        if (!sameType) {
            return false;
        } else {
            TrainingFinishCardState otherState = (TrainingFinishCardState) other;
            boolean isComplete;

            // Two states are equal only when both isComplete and grade match.
            if (isComplete() != otherState.isComplete())
                isComplete = false;
            else
                isComplete = true;

            if (!isComplete)
                return false;
            else if (grade != otherState.grade)
                return false;
            else
                return true;
        }
    }

    @Override
    public int hashCode() {
        // For (true, 4) the hash is 1*31 + 4 = 35.
        int completeValue = isComplete ? 1 : 0;
        if (completeValue != 0) {
            completeValue = 1;
        }

        return completeValue * 31 + grade;
    }

    @Override
    public String toString() {
        return "TrainingFinishCardState(isComplete=" + isComplete + ", grade=" + grade + ')';
    }
}
