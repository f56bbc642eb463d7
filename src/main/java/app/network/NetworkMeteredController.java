package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Tells whether the device's active network is metered (mobile data, a metered Wi-Fi), so that heavy media
 * can be held back on it. The application component injects it; it has no members to inject.
 */
public class NetworkMeteredController {

    public NetworkMeteredController() {
    }

    /** Whether the active network is metered; without a connectivity service the network counts as metered. */
    public boolean isActiveNetworkMetered(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null || manager.isActiveNetworkMetered();
    }
}
