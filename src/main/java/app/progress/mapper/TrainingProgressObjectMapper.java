/*
 * Converts between the domain training progress and the stored progress row in both directions.
 * encode builds a row from the training id, the task id in string form and the progress value, and
 * logs the result. decode rebuilds the domain object from the row's three fields.
 */
package app.progress.mapper;

import app.common.DataConverter;
import logging.Logger;
import app.progress.store.TrainingProgressObject;

import com.oblezo.domain.entity.progress.TrainingProgress;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingProgressObjectMapper extends DataConverter<TrainingProgress, TrainingProgressObject> {

    @Override
    public TrainingProgressObject encode(TrainingProgress input) {
        final TrainingProgressObject progress = new TrainingProgressObject(input.getTrainingId(),
                String.valueOf(input.getTaskId()), input.getProgress());
        Logger.log("Convert to object = " + progress);
        return progress;
    }

    @Override
    public TrainingProgress decode(TrainingProgressObject output) {
        final String taskId = (Intrinsics.areEqual(output.getTaskId(), null)) ? null : output.getTaskId();
        return new TrainingProgress(output.getTrainingId(), taskId, output.getProgress());
    }
}
