/*
 * Wraps whichever Logger WorkManager has installed and forwards every level to it; c reuses the
 * installed logger when it is already an h_2.
 */
package m1;

import androidx.work.Logger;

/** Stand-in for WorkManager's androidx.work.Logger under its shipped obfuscated name; a Logger handing on to the installed one. */
public class h_2 extends Logger {

    private final Logger logger;

    private h_2(Logger logger) {
        // This level goes unused, because every call is forwarded to the wrapped logger, which
        // applies its own.
        super(android.util.Log.DEBUG);
        this.logger = logger;
    }

    /** get */
    public static h_2 c() {
        Logger logger = Logger.get();
        return logger instanceof h_2 ? (h_2) logger : new h_2(logger);
    }

    /** tagWithPrefix */
    public static String f(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    /** debug */
    public void a(String tag, String message, Throwable... throwables) {
        logger.debug(tag, message, throwables);
    }

    @Override
    public void verbose(String tag, String message, Throwable... throwables) {
        logger.verbose(tag, message, throwables);
    }

    @Override
    public void debug(String tag, String message, Throwable... throwables) {
        logger.debug(tag, message, throwables);
    }

    @Override
    public void info(String tag, String message, Throwable... throwables) {
        logger.info(tag, message, throwables);
    }

    @Override
    public void warning(String tag, String message, Throwable... throwables) {
        logger.warning(tag, message, throwables);
    }

    @Override
    public void error(String tag, String message, Throwable... throwables) {
        logger.error(tag, message, throwables);
    }

}
