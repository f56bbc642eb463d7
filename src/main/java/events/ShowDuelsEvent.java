package events;

import app.events.NavigationEvent;

/** Asks the main screen to show the duels tab. */
public final class ShowDuelsEvent implements NavigationEvent {
}
