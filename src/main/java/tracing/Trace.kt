package tracing

import timber.log.Timber

/** Logs a value at verbose level: a debug trace of what a screen is working on. */
fun trace(value: Any?) {
    Timber.v("trace: %s", value)
}
