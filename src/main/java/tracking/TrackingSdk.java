/*
 * Tracks screen views. init registers one activity-lifecycle callback on the application. Each
 * time any activity resumes, it sends a screen_opened event to the client, with the activity's
 * simple class name under the screen key. All other callbacks are empty.
 */
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;

import app.analytics.AmplitudeClient;
import app.tracking.AmplitudeEvent;

/**
 * Starts the app's analytics when the application is created: from then on every screen the user opens is
 * tracked on the Amplitude client as a "screen_opened" event named after the screen's class.
 */
public class TrackingSdk {

    private final AmplitudeClient client;
    private boolean started;

    public TrackingSdk(AmplitudeClient client) {
        this.client = client;
    }

    /**
     * Synchronizing on the started flag means repeated or concurrent calls register the callback
     * once. Without the flag, each call would add another callback, and every resume would be
     * tracked once per call.
     */
    public synchronized void init(Application application) {
        if (started) {
            return;
        }
        started = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume also fires when the user comes back to an activity from another one, so
                // returning to a screen logs it again.
                client.track(new AmplitudeEvent("screen_opened",
                        Collections.<String, Object>singletonMap("screen", activity.getClass().getSimpleName())));
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
