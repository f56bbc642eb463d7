/*
 * Turns Firebase Crashlytics into the app's ErrorCallback, so each Throwable passed to the
 * callback is recorded as a non-fatal exception.
 */
package app.di2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.errors.ErrorCallback;

public class CrashReportingModule {
  private static void reportError(Throwable throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable);
  }

  ErrorCallback provideErrorHandler() {
    // The method reference looks up the Crashlytics instance when an error is reported, not when
    // the callback is created.
    return CrashReportingModule::reportError;
  }
}
