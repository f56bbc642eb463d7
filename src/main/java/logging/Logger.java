/*
 * Static helpers that write messages and errors to the Android log under one fixed tag; the
 * private constructor stops instances.
 */
package logging;

import android.util.Log;

/** The app's log facade: messages and errors go to the Android log under one tag. */
public final class Logger {

    private static final String TAG = "Skillcup";

    private Logger() {
    }

    public static void log(String message, Object... args) {
        // String.format runs only when args are given, so a message holding a literal % with no
        // args is logged unchanged.
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void log(Throwable error) {
        Log.w(TAG, error);
    }

    public static void debug(String message, Object... args) {
        // The same as log, at debug level.
        log(message, args);
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void error(Throwable error) {
        // Logged with an empty message, so only the throwable and its stack trace appear.
        Log.e(TAG, "", error);
    }

    public static void error(Throwable error, String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(message, args), error);
    }
}
