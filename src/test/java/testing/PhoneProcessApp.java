package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import com.oblezo.delivery.app.SkillcupApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Test helper for the background work: SkillcupApp started as a phone starts it, in a fresh process. Robolectric
 * keeps one process for all tests, so WorkManager's process-wide instance and constraint trackers, made for an earlier
 * test's app (with that app's worker factory, database and context), are dropped first, and this app's are dropped
 * after its test; and Robolectric leaves the process name of the app's ApplicationInfo unset, which WorkManager takes
 * for a secondary process, where it runs no work.
 */
public class PhoneProcessApp extends SkillcupApp implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        // Set before super.onCreate. An unset processName is taken for a secondary process, where
        // no work runs.
        getApplicationInfo().processName = getPackageName();
        // Dropped before super.onCreate, so any WorkManager set up from it belongs to this app,
        // not an earlier test's.
        forgetWorkManager();
        super.onCreate();
    }

    /** Its WorkManager, which saw a validated network, runs no work of the tests after it. */
    @Override
    public void afterTest(Method method) {
        // Work is cancelled while this instance can still be reached. Once it is forgotten, its
        // queued work could no longer be cancelled.
        WorkManager.getInstance(this).cancelAllWork();
        forgetWorkManager();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    private static void forgetWorkManager() {
        try {
            // Both static fields are cleared. If either were left set, the stale instance would
            // still be handed out.
            for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(instance);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // If a field is missing, this fails at once instead of leaving the old instance in
            // place.
            throw new IllegalStateException(e);
        }
        // The trackers hold the earlier app's context.
        Trackers.setInstance(null);
    }

    /** The phone goes online (its network validated, as a phone's is once it reaches the internet) or offline. */
    public void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the NetworkInfo and the capabilities are set, so readers of either one see the same
        // state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Offline keeps an empty capability set.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            // Both capabilities together are what a phone that reaches the internet reports.
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        // The shadow's setters notify nobody, so registered callbacks are told here.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), capabilities);
        }
    }
}
