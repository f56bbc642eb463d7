/*
 * Maps one API task item to a domain TaskItem, and the reverse direction throws. The kind is POST
 * when a card id is present and TRAINING otherwise, and that id becomes the entity id. Date
 * strings become timestamps through the inherited parseDateTimeWithZone.
 */
package task.mapping;

import com.oblezo.data.api.responses.ResponseTaskItem;
import com.oblezo.domain.entity.TaskItem;

import app.common.DataConverter;
import app.errors.ErrorCallback;

public final class ResponseTaskItemConverter extends DataConverter<ResponseTaskItem, TaskItem> {
    public ResponseTaskItemConverter(ErrorCallback errorCallback) {
        // A null callback is replaced by one that drops errors, so the base class always gets a
        // callback.
        super(errorCallback == null ? (e -> ignoreError(e)) : errorCallback);
    }

    // Used when no error callback is given: errors are dropped.
    private static final void ignoreError(Throwable it) {
    }

    @Override
    public TaskItem encode(ResponseTaskItem responseTaskItem) {
        TaskItem.Type type = responseTaskItem.getCard() != null ? TaskItem.Type.POST : TaskItem.Type.TRAINING;
        String dueAtString = responseTaskItem.getDueDate();
        Long dueAtTimestamp;
        if (dueAtString != null) {
            dueAtTimestamp = this.parseDateTimeWithZone(dueAtString);
        } else {
            dueAtTimestamp = null;
        }
        String id = responseTaskItem.getId();
        // For example, a null card and training "t1" give TRAINING with entity id "t1"; if both
        // are null the check below throws.
        String entityId = type == TaskItem.Type.POST ? responseTaskItem.getCard() : responseTaskItem.getTraining();
        if (entityId == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            boolean isCompleted = responseTaskItem.isCompleted();
            // Overdue is judged against the device clock at conversion time and stays fixed
            // afterwards, and no due date means not overdue.
            boolean isOverdue = dueAtTimestamp != null
                    && System.currentTimeMillis() > (long) dueAtTimestamp;
            String createdAtString = responseTaskItem.getCreatedAt();
            long createdAt = createdAtString != null ?
                    this.parseDateTimeWithZone(createdAtString) : Long.MIN_VALUE;
            String completedAtString = responseTaskItem.getCompletedAt();
            // Unlike creation time, a missing completion time stays null.
            Long completedAt = completedAtString != null ? this.parseDateTimeWithZone(completedAtString) : null;
            return new TaskItem(id, type, entityId, isCompleted, isOverdue,
                    createdAt, null, dueAtTimestamp, completedAt, false);
        }
    }

    @Override
    public ResponseTaskItem decode(TaskItem taskItem) {
        throw new RuntimeException("Not implemented!");
    }
}
