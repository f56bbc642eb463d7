/*
 * IOException subtype for network failures, which can wrap the causing exception.
 */
package app.network;

import java.io.IOException;

public class NetworkException extends IOException {

    public NetworkException() {
        super();
    }

    public NetworkException(Exception e) {
        super(e);
    }

}
