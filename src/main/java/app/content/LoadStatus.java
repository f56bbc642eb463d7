package app.content;

/**
 * Represents the type of load state.
 */
public enum LoadStatus {

    /**
     * Successfully loaded.
     */
    SUCCESS,
    /**
     * Loading state.
     */
    RUNNING,

    /**
     * Failed to load.
     */
    FAILED;
}
