package app.events;

/** What happened to the current screen. */
public enum ScreenEvent {
    OPENED,
    CLOSED
}
