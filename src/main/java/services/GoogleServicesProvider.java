package services;

import android.content.Context;
import android.content.pm.PackageManager;

import ik.t_2;

/**
 * Google Play services on the device, and the push registration token of Firebase Cloud Messaging.
 * Firebase Messaging isn't served here (see its stand-in): no token can be asked for, so {@link #getToken()}
 * gives an empty one, which the app skips; a token the messaging service is handed arrives through
 * SkillcupFirebaseMessagingService.onNewToken instead.
 */
public class GoogleServicesProvider {

    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private final Context context;

    public GoogleServicesProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The version code of Google Play services, 0 when they are not installed. */
    public int playServicesVersion() {
        try {
            return context.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean isAvailable() {
        return playServicesVersion() > 0;
    }

    /** The push registration token; empty while none is known. */
    public t_2<String> getToken() {
        return t_2.t("");
    }
}
