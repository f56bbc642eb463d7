package util;

import logging.Logger;

/**
 * Debug aid of the media converters: logs the server value about to be converted, so a
 * malformed media entry can be told apart from a converter failure in the log.
 */
public final class Inspector {

    private Inspector() {
    }

    public static void inspect(Object value) {
        Logger.debug("inspect: %s", value);
    }
}
