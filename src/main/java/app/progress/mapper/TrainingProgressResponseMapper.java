/*
 * Maps a network progress item into the domain training progress, taking the item's percentage as
 * the progress value. Only this direction exists, because decode always throws
 * UnsupportedOperationException.
 */
package app.progress.mapper;

import app.common.DataConverter;

import com.oblezo.data.api.responses.progress.ResponseTrainingProgressItem;
import com.oblezo.domain.entity.progress.TrainingProgress;

public final class TrainingProgressResponseMapper extends DataConverter<ResponseTrainingProgressItem, TrainingProgress> {

    @Override
    public TrainingProgress encode(final ResponseTrainingProgressItem input) {
        return new TrainingProgress(input.getTrainingId(), input.getTaskId(), input.getPercentage());
    }

    @Override
    public ResponseTrainingProgressItem decode(final TrainingProgress output) {
        throw new UnsupportedOperationException();
    }
}
