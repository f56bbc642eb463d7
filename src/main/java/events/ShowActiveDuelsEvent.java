package events;

import app.events.NavigationEvent;

/** Asks the main screen to show the active duels. */
public final class ShowActiveDuelsEvent implements NavigationEvent {
}
