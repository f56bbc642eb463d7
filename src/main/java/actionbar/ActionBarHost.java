package actionbar;

/** A screen whose action bar its fragments may set up. */
public interface ActionBarHost {

    /** The controller of the screen's action bar, or null when it has none. */
    ActionBarController getActionBarController();
}
