/*
 * Copies the five fields of an exam attempt (card, post, training and task ids plus the attempt
 * count) between the server item and the domain item, field for field and without any checks.
 */
package exammapper;

import com.oblezo.data.api.responses.ResponseUserExamAttemptItem;
import com.oblezo.domain.entity.exam.UserExamAttemptItem;

import app.common.DataConverter;

/** Converts an item of {@code GET /v3/stats/exam/attempts} to the attempts made at an exam card and back. */
public final class ResponseUserExamAttemptMapper
        extends DataConverter<ResponseUserExamAttemptItem, UserExamAttemptItem> {

    @Override
    public UserExamAttemptItem encode(ResponseUserExamAttemptItem input) {
        return new UserExamAttemptItem(input.getCardId(), input.getPostId(), input.getTrainingId(),
                input.getTaskId(), input.getAttemptsCount());
    }

    /**
     * decode is the exact inverse of encode, so a round trip keeps every field.
     */
    @Override
    public ResponseUserExamAttemptItem decode(UserExamAttemptItem output) {
        return new ResponseUserExamAttemptItem(output.getCardId(), output.getPostId(), output.getTrainingId(),
                output.getTaskId(), output.getAttemptsCount());
    }
}
