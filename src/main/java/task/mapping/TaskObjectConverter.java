/*
 * Converts both ways between the domain TaskItem and the stored Task, copying every field in the
 * same positional order and carrying the type as its enum name.
 */
package task.mapping;

import com.oblezo.domain.entity.TaskItem;

import app.common.DataConverter;
import app.task2.Task;

public class TaskObjectConverter extends DataConverter<TaskItem, Task> {

    @Override
    public Task encode(TaskItem input) {
        return new Task(
                input.getGuid(),
                input.getType().name(),
                input.getEntityId(),
                input.isCompleted(),
                input.isOverdue(),
                input.getCreatedAt(),
                input.getUpdatedAt(),
                input.getOverdueAt(),
                input.getCompletedAt(),
                input.isToSend()
        );
    }

    @Override
    public TaskItem decode(Task output) {
        return new TaskItem(
                output.getGuid(),
                TaskItem.Type.valueOf(output.getType()),
                output.getEntityId(),
                output.isCompleted(),
                output.isOverdue(),
                output.getCreatedAt(),
                output.getUpdatedAt(),
                output.getOverdueAt(),
                output.getCompletedAt(),
                output.isToSend()
        );
    }
}
