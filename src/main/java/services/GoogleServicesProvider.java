package services;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.FirebaseMessaging;

import ik.t_2;

/**
 * Google Play services on the device, and the push registration token of Firebase Cloud Messaging
 * (FirebaseMessaging's current token; Firebase isn't served here, see its stand-in).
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
        return t_2.r(() -> {
            String token = FirebaseMessaging.getInstance().getToken();
            return token != null ? token : "";
        });
    }
}
