/*
 * OkHttp Authenticator under a project-specific name, adding no methods.
 */
package auth;

import okhttp3.Authenticator;

public interface TokenAuthenticator extends Authenticator {}
