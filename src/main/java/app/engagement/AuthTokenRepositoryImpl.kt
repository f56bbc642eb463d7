/*
 * Trades a shared URL for an authorization token. The scheme and host are first set on
 * HostSchemeInterceptor, which keeps them as state. AutologinService then resolves the URL, and
 * its response is unwrapped and converted into an AuthorizationToken.
 */
package app.engagement

import app.network.AutologinService
import app.network.interceptors.HostSchemeInterceptor
import com.oblezo.data.api.requests.RequestUrl
import com.oblezo.data.api.responses.ResponseAuthorization
import com.oblezo.data.api.responses.ResponseAutologin
import com.oblezo.domain.entity.auth.AuthorizationToken
import ik.b_2
import ik.d_2
import ik.t_2
import java.util.concurrent.TimeUnit

class AuthTokenRepositoryImpl(
    private val api: AutologinService,
    private val hostInterceptor: HostSchemeInterceptor
) : AuthTokenRepository {

    override fun requestAuthorizationToken(scheme: String, host: String, url: String): t_2<AuthorizationToken> {
        return b_2.h { applyHost(scheme, host) }
            .f (api.resolveShareToken(RequestUrl(url)))
            .u(this::extractAuthorization)
            .u(this::toAuthorizationToken)
    }

    private fun applyHost(scheme: String, host: String) : d_2 {
        hostInterceptor.setHostAndScheme(scheme, host)
        return b_2.g()
    }

    private fun extractAuthorization(autologin: ResponseAutologin) : ResponseAuthorization {
        // If data holds any other type, or null, this cast throws.
        return autologin.data as ResponseAuthorization
    }

    private fun toAuthorizationToken(authorization: ResponseAuthorization) : AuthorizationToken {
        // expiresOn is in seconds and becomes milliseconds, e.g. 3600 gives 3600000. A null
        // accessToken, refreshToken or expiresOn throws, while deviceId is passed on as it is.
        return AuthorizationToken(
            authorization.accessToken!!,
            authorization.refreshToken!!,
            TimeUnit.SECONDS.toMillis(authorization.expiresOn!!),
            authorization.deviceId
        )
    }
}
