/*
 * Where an opened notification came from; the notifications view model passes EVENTS.
 */
package com.oblezo.delivery.screens.notifications;

public enum NotificationSource {
    EVENTS,
    PUSH
}
