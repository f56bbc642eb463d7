/*
 * Tears down a signed-in session as two ordered chains of steps. logout cancels scheduled work,
 * stops the event hub, resets analytics and clears the profile. wipeUserData does the same
 * groundwork, then also unsubscribes the push handler, logs out of OneSignal, runs a full sync
 * with retry enabled and resets profile state before clearing the profile. Each private static
 * helper wraps one side effect so it can be passed as a lambda to b_2.u.
 */
package app.engagement;

import app.jobs.WorkScheduler;
import push.OneSignalInteractor;

import ik.b_2;

import xl.k_2;

public final class LogoutInteractor implements PushTokenSync {

    private final WorkScheduler workManager;
    private final SyncAllInteractor pendingInteractor;
    private final PushNotificationHandler firebaseInteractor;
    private final OneSignalInteractor oneSignalInteractor;
    private final ProfileInteractor profileInteractor;
    private final ForwardingStudyStore eventHubInteractor;
    private final AnalyticsTracker amplitudeInteractor;

    public LogoutInteractor(final WorkScheduler workManager,
                            final SyncAllInteractor pendingInteractor,
                            final PushNotificationHandler firebaseInteractor,
                            final OneSignalInteractor oneSignalInteractor,
                            final ProfileInteractor profileInteractor,
                            final ForwardingStudyStore eventHubInteractor,
                            final AnalyticsTracker amplitudeInteractor) {
        k_2.g(workManager, "workManager");
        k_2.g(pendingInteractor, "pendingInteractor");
        k_2.g(firebaseInteractor, "firebaseInteractor");
        k_2.g(oneSignalInteractor, "oneSignalInteractor");
        k_2.g(profileInteractor, "profileInteractor");
        k_2.g(eventHubInteractor, "eventHubInteractor");
        k_2.g(amplitudeInteractor, "amplitudeInteractor");
        this.workManager = workManager;
        this.pendingInteractor = pendingInteractor;
        this.firebaseInteractor = firebaseInteractor;
        this.oneSignalInteractor = oneSignalInteractor;
        this.profileInteractor = profileInteractor;
        this.eventHubInteractor = eventHubInteractor;
        this.amplitudeInteractor = amplitudeInteractor;
    }

    /**
     * Takes the instance explicitly and has the same body as cancelScheduledWork; both call
     * cancelAll on the scheduler.
     */
    private static final void cancelAllWork(LogoutInteractor this$0) {
        k_2.g(this$0, "this$0");
        this$0.workManager.cancelAll();
    }

    private static final void stopEventHub(LogoutInteractor this$0) {
        k_2.g(this$0, "this$0");
        this$0.eventHubInteractor.stop();
    }

    private static final void resetAnalytics(LogoutInteractor this$0) {
        k_2.g(this$0, "this$0");
        this$0.amplitudeInteractor.reset();
    }

    private static final void cancelScheduledWork(LogoutInteractor this$0) {
        k_2.g(this$0, "this$0");
        this$0.workManager.cancelAll();
    }

    private static final void clearEventHubState(LogoutInteractor this$0) {
        k_2.g(this$0, "this$0");
        this$0.eventHubInteractor.stop();
    }

    private static final void unsubscribeFirebase(LogoutInteractor this$0) {
        k_2.g(this$0, "this$0");
        this$0.firebaseInteractor.unsubscribe();
    }

    private static final void resetAmplitudeState(LogoutInteractor this$0) {
        k_2.g(this$0, "this$0");
        this$0.amplitudeInteractor.reset();
    }

    @Override
    public b_2 logout() {
        LogoutInteractor this$0 = this;
        // Only the lambda-wrapped steps wait for b_2 to invoke them. clearProfile() itself is
        // called while this chain is assembled, because Java evaluates the argument at once, and
        // what it returns is what gets chained.
        return b_2.u(() -> cancelAllWork(this$0))
                .c(b_2.u(() -> stopEventHub(this$0)))
                .c(b_2.u(() -> resetAnalytics(this$0)))
                .c(profileInteractor.clearProfile());
    }

    @Override
    public b_2 wipeUserData() {
        LogoutInteractor this$0 = this;
        // Steps wrapped in lambdas run when b_2 invokes them, but oneSignalInteractor.logout(),
        // syncAll(true), resetProfileState() and clearProfile() are all called as the chain is
        // built. syncAll(true) in turn builds its own sync chain, passing retry on to the report
        // reset.
        return b_2.u(() -> cancelScheduledWork(this$0))
                .c(b_2.u(() -> clearEventHubState(this$0)))
                .c(b_2.u(() -> unsubscribeFirebase(this$0)))
                .c(oneSignalInteractor.logout())
                .c(b_2.u(() -> resetAmplitudeState(this$0)))
                .c(pendingInteractor.syncAll(true))
                .c(profileInteractor.resetProfileState())
                .c(profileInteractor.clearProfile());
    }
}
