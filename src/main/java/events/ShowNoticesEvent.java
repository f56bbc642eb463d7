package events;

import app.events.NavigationEvent;

/** Asks the main screen to show the notifications tab. */
public final class ShowNoticesEvent implements NavigationEvent {
}
