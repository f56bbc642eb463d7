package events;

import app.events.NavigationEvent;

/** Asks the main screen to show the feed tab. */
public final class ShowFeedEvent implements NavigationEvent {
}
