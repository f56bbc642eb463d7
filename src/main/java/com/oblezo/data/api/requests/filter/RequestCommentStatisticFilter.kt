/*
 * Gson request body of card, post, training and task id lists, built from composite ids by the
 * companion factory.
 */
package com.oblezo.data.api.requests.filter

import com.oblezo.domain.entity.CompositeId
import com.google.gson.annotations.SerializedName as c_2

data class RequestCommentStatisticFilter(
    @c_2("cards")
    val cardsIds: List<String>,

    @c_2("posts")
    val postsIds: List<String>? = null,

    @c_2("trainings")
    val trainingsIds: List<String>? = null,

    @c_2("tasks")
    val tasksIds: List<String>? = null
) {
    companion object {

        /**
         * Cards map one-to-one, so duplicates stay; for example, two ids with taskId t1 and null
         * give tasksIds [t1] and trainingsIds null.
         */
        fun fromCompositeIds(ids: List<CompositeId>): RequestCommentStatisticFilter {

            val cardsIds = ids.map { it.cardId }
            // Empty task and training lists are sent as null
            val tasksIds = ids.mapNotNull { it.taskId }.takeIf { it.isNotEmpty() }
            val trainingIds = ids.mapNotNull { it.trainingId }.takeIf { it.isNotEmpty() }

            // postsIds is never set here, so it keeps its null default.
            return RequestCommentStatisticFilter(
                cardsIds = cardsIds,
                trainingsIds = trainingIds,
                tasksIds = tasksIds
            )
        }
    }
}
