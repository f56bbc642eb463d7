package network;

import il.a_2;
import ik.n_2;

/**
 * Whether the device is online, as last reported by the network layer
 * ({@code app.network.interceptors.NetworkConnectivityInterceptor}). Starts online.
 */
public class ConnectivityMonitor {

    private final a_2<Boolean> connected = a_2.h1(Boolean.TRUE);

    public void setConnected(boolean isConnected) {
        if (!Boolean.valueOf(isConnected).equals(connected.i1())) {
            connected.d(isConnected);
        }
    }

    public boolean isConnected() {
        return Boolean.TRUE.equals(connected.i1());
    }

    /** The current state, then each change. */
    public n_2<Boolean> observeConnection() {
        return connected;
    }
}
