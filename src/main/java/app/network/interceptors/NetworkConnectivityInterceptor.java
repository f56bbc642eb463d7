/*
 * Checks the device's active network before each request and records the result in
 * ForwardingStudyStore through setConnected. It then either fails the call with
 * NoConnectionException or lets the request continue down the chain.
 */
package app.network.interceptors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.engagement.ForwardingStudyStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import yf.l_2;

public class NetworkConnectivityInterceptor implements Interceptor {
  private Context context;
  private ForwardingStudyStore connectionStateListener;

  public NetworkConnectivityInterceptor(Context context, ForwardingStudyStore connectionStateListener) {
    this.context = context;
    this.connectionStateListener = connectionStateListener;
  }

  /**
   * Returns false when the context, the ConnectivityManager or the active network is missing. A
   * network that is still connecting counts as available.
   */
  private boolean isNetworkAvailable(Context context) {
    if (context == null) {
      return false;
    }

    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    if (cm == null) {
      return false;
    }

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    l_2.k(connectionStateListener);
    Request request = chain.request();
    // The listener is updated before the throw, so its state matches the failed check. The thrown
    // IOException ends the chain before any later interceptor or the network is reached.
    if (!isNetworkAvailable(context)) {
      connectionStateListener.setConnected(false);
      throw new NoConnectionException("No internet connection");
    }

    connectionStateListener.setConnected(true);

    return chain.proceed(request);
  }
}
