/*
 * Builds two objects on request: a WorkScheduler backed by WorkManagerScheduler for a given
 * Context, and an AppWorkerFactory wired from three collaborators.
 */
package app.di2;

import android.content.Context;
import app.engagement.PushNotificationHandler;
import app.engagement.SyncAllInteractor;
import app.jobs.AppWorkerFactory;
import app.jobs.WorkManagerScheduler;
import app.jobs.WorkScheduler;
import push.OneSignalInteractor;

public class HelperModule {

  WorkScheduler newContextHelper(Context context) {
    return new WorkManagerScheduler(context);
  }

  /**
   * Passes oneSignal, pushNotificationHandler and syncAllInteractor straight to the constructor,
   * in that order.
   */
  AppWorkerFactory newSessionHelper(
      OneSignalInteractor oneSignal, PushNotificationHandler pushNotificationHandler, SyncAllInteractor syncAllInteractor) {
    return new AppWorkerFactory(oneSignal, pushNotificationHandler, syncAllInteractor);
  }
}
