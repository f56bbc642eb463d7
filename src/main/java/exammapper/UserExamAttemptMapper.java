package exammapper;

import com.oblezo.domain.entity.exam.UserExamAttemptItem;

import app.common.DataConverter;
import app.exam.db.UserExamAttempt;

/** Converts the attempts made at an exam card ({@link UserExamAttemptItem}) to its `user_exam_attempt` row and back. */
public final class UserExamAttemptMapper extends DataConverter<UserExamAttemptItem, UserExamAttempt> {

    @Override
    public UserExamAttempt encode(UserExamAttemptItem input) {
        return new UserExamAttempt(input.getCardId(), input.getPostId(), input.getTrainingId(), input.getTaskId(),
                input.getAttemptsCount());
    }

    @Override
    public UserExamAttemptItem decode(UserExamAttempt output) {
        return new UserExamAttemptItem(output.getCardId(), output.getPostId(), output.getTrainingId(),
                output.getTaskId(), output.getAttemptsCount());
    }
}
