/*
 * Describes one user notification: its kind, text, time, image and optional links to a task or
 * post. The primary constructor covers the data fields. The secondary constructor also takes a
 * sent flag that sits outside those fields, so the flag is true unless that constructor is used.
 */
package com.oblezo.domain.entity

import java.io.Serializable

data class Notification constructor(
    val guid: String,
    val unique: Int,
    val type: Type,
    val title: String?,
    val description: String?,
    val timestamp: Long,
    val image: String?,
    val isShown: Boolean,
    val iconResId: Int?,
    val taskId: String?,
    val postId: String?,
    val isPublished: Boolean,
    val isAssignee: Boolean,
) : Serializable {
    // Not part of equals/hashCode/copy; only settable through the secondary constructor
    private var _isSent: Boolean = true

    /**
     * Nothing in the class writes the flag after construction, so it stays fixed. Two
     * notifications that differ only here compare equal and share a hash code.
     */
    val isSent: Boolean
        get() = _isSent

    /**
     * Takes the same values as the primary constructor, with isSent inserted between postId and
     * isPublished. copy() calls the primary constructor, so a copy reports isSent as true.
     */
    constructor(
        guid: String,
        unique: Int,
        type: Type,
        title: String?,
        description: String?,
        timestamp: Long,
        image: String?,
        isShown: Boolean,
        iconResId: Int?,
        taskId: String?,
        postId: String?,
        isSent: Boolean,
        isPublished: Boolean,
        isAssignee: Boolean,
    ) : this(
        guid,
        unique,
        type,
        title,
        description,
        timestamp,
        image,
        isShown,
        iconResId,
        taskId,
        postId,
        isPublished,
        isAssignee,
    ) {
        // The primary constructor has already run the default of true, so the value passed here
        // replaces it.
        _isSent = isSent
    }

    enum class Type {
        TYPE_NEW_CARD_TASK,
        TYPE_NEW_TRAINING_TASK,
        TYPE_NEW_TRAINING_AVAILABLE,
        TYPE_NEW_DUEL_AVAILABLE,
        TYPE_NEW_DUEL_TASK,
        TYPE_NEW_DUEL_GAME,
        TYPE_NEW_DUEL_GAME_REMINDER_2H,
        TYPE_NEW_DUEL_GAME_REMINDER_23H,
        TYPE_NEW_DUEL_GAME_REMINDER_23H_40M,
        TYPE_DUEL_GAME_RESULT,
        TYPE_CUSTOM,
        TYPE_DUEL_GAME_RESULT_DRAW,
        TYPE_DUEL_GAME_RESULT_WINNER,
        TYPE_DUEL_GAME_RESULT_LOSER,
        TYPE_EXPIRED_TASK,
        TYPE_EXPIRED_TRAINING,
        TYPE_ALREADY_EXPIRED_ENTITY,
        TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TASK,
        TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TRAINING,
        TYPE_CHANGE_TIME_TRAINING,
        TYPE_USER_OFFLINE_TYPE_1,
        TYPE_USER_OFFLINE_TYPE_2,
        TYPE_CHANGE_FIRST_TIME_TASK,
        TYPE_CHANGE_FIRST_TIME_TRAINING,

        TYPE_NEW_FEED_CARD,
        TYPE_NEW_FEED_TRAINING,
        TYPE_NEW_FEED_DUEL,

        TYPE_CHANGE_FEED_CARD,
        TYPE_CHANGE_FEED_TRAINING,
        TYPE_CHANGE_FEED_DUEL,

        TYPE_CHANGE_TIME_TASK,
        NEW_TASK_ASSIGNMENT_CHANGE_TIME
    }
}
