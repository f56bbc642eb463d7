/*
 * Keys an item by a required card id plus three optional ids, and is Java-serializable.
 */
package com.oblezo.domain.entity

import java.io.Serializable

data class CompositeId(
        val cardId: String,
        val postId: String? = null,
        val trainingId: String? = null,
        val taskId: String? = null
): Serializable
