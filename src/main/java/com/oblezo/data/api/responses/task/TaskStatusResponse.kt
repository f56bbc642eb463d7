/*
 * Gson model for a task status reply whose meta object holds task counts, each of which defaults
 * to zero.
 */
package com.oblezo.data.api.responses.task

import com.google.gson.annotations.SerializedName as c_2

data class TaskStatusResponse(
    @c_2("meta")
    val taskMeta: TaskMeta
) {
    data class TaskMeta(
        @c_2("total")
        val total: Int = 0,
        @c_2("overdue")
        val overdue: Int = 0,
        @c_2("in_progress")
        val inProgress: Int = 0,
        @c_2("completed")
        val completed: Int = 0
    )
}
