/*
 * An IOException subclass that NetworkConnectivityInterceptor throws when the device reports no
 * usable network.
 */
package app.network.interceptors;

import java.io.IOException;

public class NoConnectionException extends IOException{
  public NoConnectionException(String message) {
      super(message);
  }
}
