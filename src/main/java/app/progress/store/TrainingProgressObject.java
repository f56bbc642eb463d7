/*
 * Holds one stored progress row: training id, task id and an int progress value, all fixed at
 * construction. Equality compares all three fields with null-safe checks. The hash mixes the same
 * fields with the usual multiply-by-31 scheme. toString prints the fields under the names
 * trainingId and taskId, and that text is what the mapper's log line shows.
 */
package app.progress.store;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingProgressObject {

    private final String trainingGuid;

    private final String taskGuid;

    private final int progress;

    public TrainingProgressObject(String trainingId, String taskId, int progress) {
        this.trainingGuid = trainingId;
        this.taskGuid = taskId;

        this.progress = progress;
    }


    public int getProgress() {
        return progress;
    }

    public String getTaskId() {
        return taskGuid;
    }

    public String getTrainingId() {
        return trainingGuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrainingProgressObject)) return false;
        TrainingProgressObject that = (TrainingProgressObject) o;
        if (!Intrinsics.areEqual(trainingGuid, that.trainingGuid)) return false;
        if (!Intrinsics.areEqual(taskGuid, that.taskGuid)) return false;
        return progress == that.progress;
    }

    @Override
    public int hashCode() {
        // Equal objects give equal hashes because the same three fields feed both methods.
        // Multiplying by 31 makes field order matter, so swapping the two ids usually changes the
        // hash.
        int result = trainingGuid.hashCode();
        result = 31 * result + taskGuid.hashCode();
        result = 31 * result + progress;
        return result;
    }

    @Override
    public String toString() {
        return "TrainingProgressObject(trainingId=" + trainingGuid + ", taskId=" + taskGuid + ", progress=" + progress + ")";
    }
}
