package events;

import app.events.NavigationEvent;

/** Asks the main screen to show the profile tab. */
public final class ShowProfileEvent implements NavigationEvent {
}
