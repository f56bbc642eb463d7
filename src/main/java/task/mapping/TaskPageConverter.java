/*
 * Turns an API page of tasks into a TaskPageHolder with its count, offset and items, handing each
 * item to the injected converter; decode throws UnsupportedOperationException.
 */
package task.mapping;

import com.oblezo.data.api.responses.ResponseTaskItem;
import com.oblezo.data.api.responses.task.TaskPageResponse;
import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.task.TaskPageHolder;

import app.common.DataConverter;

public final class TaskPageConverter extends DataConverter<TaskPageResponse, TaskPageHolder> {
    private final DataConverter<ResponseTaskItem, TaskItem> converter;

    public TaskPageConverter(DataConverter<ResponseTaskItem, TaskItem> converter) {
        super();
        this.converter = converter;
    }

    @Override
    public TaskPageHolder encode(TaskPageResponse response) {
        // The delegate's encodeAll converts the item list, and count and offset pass through
        // unchanged.
        return new TaskPageHolder(response.getCount(), response.getOffset(), this.converter.encodeAll(response.getData()));
    }

    @Override
    public TaskPageResponse decode(TaskPageHolder taskPageHolder) {
        throw new UnsupportedOperationException();
    }
}
