/*
 * An IOException subclass that HostSchemeInterceptor throws when no host or scheme has been
 * configured.
 */
package app.network.interceptors;

import java.io.IOException;

public class MissingHostException extends IOException {

    public MissingHostException(String message) {
        super(message);
    }
}
