/*
 * Pairs notifications with an unseen count that defaults to zero but may be null.
 */
package com.oblezo.domain.entity

data class NotificationData(
    val unseenCount: Int? = 0,
    val list: List<Notification>,
)
