/*
 * Declares how the app enqueues, cancels and observes its background jobs; WorkManagerScheduler
 * implements it.
 */
package app.jobs;

import androidx.lifecycle.LiveData;

public interface WorkScheduler {

    void cancelOneSignalSetup();

    void scheduleResendPending();

    void cancelAll();

    void enqueueFirebaseToken(String token);

    LiveData<Boolean> isResendPendingEmpty();

    void cancelFirebaseTokenUpdate();

}
