package events;

import app.events.NavigationEvent;

/** Asks the main screen to show the favorites list. */
public final class ShowFavoritesEvent implements NavigationEvent {
}
