/*
 * Carries two Boolean flags and implements Serializable for Java serialization.
 */
package com.oblezo.domain.entity.cards

import java.io.Serializable

data class CardCommentSpecialObject(
    val isDeleted: Boolean,
    val isWithComments: Boolean
) : Serializable
