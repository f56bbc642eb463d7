/*
 * Rebuilds a domain TaskDataItem from a stored TaskDataObject, using the injected card and
 * training converters for the attached entity, while encode throws. The stored type string picks
 * the case, and only the first card or training in the matching list is decoded and stamped with
 * the task GUID. Attempt and comment counts default to zero when absent.
 */
package task.mapping;

import com.oblezo.domain.entity.basic.UserExamAttemptCount;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskType;
import com.oblezo.domain.entity.training.TrainingItem;

import app.card.data.CardDataObject;
import app.comments.CommentsStatistics;
import app.common.DataConverter;
import app.task2.Task;
import app.task2.TaskDataObject;
import app.training2.TrainingDataObject;

public final class TaskDataItemConverter extends DataConverter<TaskDataItem, TaskDataObject> {
    private final DataConverter<BasicCard, CardDataObject> cardConverter;
    private final DataConverter<TrainingItem, TrainingDataObject> trainingConverter;

    public TaskDataItemConverter(DataConverter<BasicCard, CardDataObject> cardConverter,
            DataConverter<TrainingItem, TrainingDataObject> trainingConverter) {
        super();
        this.cardConverter = cardConverter;
        this.trainingConverter = trainingConverter;
    }

    private final TaskType parseTaskType(String typeString) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null, so a bad stored type aborts decode.
        return TaskType.valueOf(typeString);
    }

    @Override
    public TaskDataObject encode(TaskDataItem input) {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public TaskDataItem decode(TaskDataObject output) {
        Task taskObject = output.getTaskObject();
        String type = taskObject.getType();
        TaskType parcedType = this.parseTaskType(type);
        TrainingItem training = null;
        BasicCard card = null;
        // A type with no case here leaves both card and training null.
        switch (parcedType) {
            case POST: {
                // An empty card list leaves card null instead of failing.
                if (!output.getCards().isEmpty()) {
                    card = this.cardConverter.decode(output.getCards().get(0));
                    card.setTaskId(taskObject.getGuid());
                    // Only cards that count exam attempts get the count, and a missing count is
                    // stored as zero, so null becomes 0 and 3 stays 3.
                    if (card instanceof UserExamAttemptCount) {
                        UserExamAttemptCount userExamAttemptCount = (UserExamAttemptCount) card;
                        Integer userAttemptsCount = output.getUserAttemptsCount();
                        userExamAttemptCount.setSpentAttemptsByUser(userAttemptsCount != null ? (int) userAttemptsCount : 0);
                    }
                }
                break;
            }
            case TRAINING: {
                if (!output.getTrainings().isEmpty()) {
                    training = this.trainingConverter.decode(output.getTrainings().get(0));
                    training.setTaskId(taskObject.getGuid());
                }
                break;
            }
        }
        String guid = taskObject.getGuid();
        String entityId = taskObject.getEntityId();
        boolean completed = taskObject.isCompleted();
        boolean overdue = taskObject.isOverdue();
        long createdAt = taskObject.getCreatedAt();
        Long overdueAt = taskObject.getOverdueAt();
        Long completedAt = taskObject.getCompletedAt();
        Long updatedAt = taskObject.getUpdatedAt();
        Integer userAttemptsCount = output.getUserAttemptsCount();
        // The task gets the same attempt count, so an attempt-counting card and its task hold
        // equal values.
        int userAttemptCount = userAttemptsCount != null ? (int) userAttemptsCount : 0;
        CommentsStatistics commentsStatistics = output.getCommentsStatistics();
        // Without statistics, both the total and the user's comment count are zero.
        int totalCommentCount = commentsStatistics != null ? commentsStatistics.getTotalCommentsCount() : 0;
        CommentsStatistics commentsStatistics2 = output.getCommentsStatistics();
        // Arguments are the task fields, then the decoded training and card, at most one of them
        // non-null, then the three counts.
        return new TaskDataItem(guid, parcedType, entityId, completed, overdue, createdAt, overdueAt, completedAt, updatedAt,
                training, card, userAttemptCount, totalCommentCount, commentsStatistics2 != null ? commentsStatistics2.getUserCommentsCount() : 0);
    }
}
