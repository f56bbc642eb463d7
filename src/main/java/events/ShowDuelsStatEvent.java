package events;

import app.events.NavigationEvent;

/** Asks the main screen to show the duel statistics. */
public final class ShowDuelsStatEvent implements NavigationEvent {
}
