/*
 * Declares the Retrofit endpoints for device-code verification, OAuth authorization and token
 * refresh, login, and password recovery. The two code/device paths start with a slash and resolve
 * from the host root. oauth/authorize, oauth/token, login and recover have no leading slash, so
 * they are appended to the base URL's own path.
 */
package app.network;

import com.oblezo.data.api.requests.RequestAuthentication;
import com.oblezo.data.api.requests.RequestAuthorization;
import com.oblezo.data.api.requests.RequestRefreshToken;
import com.oblezo.data.api.requests.recovery.RequestPasswordRecovery;
import com.oblezo.data.api.requests.recovery.RequestRecoveryCode;
import com.oblezo.data.api.requests.verification.RequestCheckCode;
import com.oblezo.data.api.requests.verification.RequestVerificationCode;
import com.oblezo.data.api.responses.ResponseAuthentification;
import com.oblezo.data.api.responses.ResponseAuthorization;
import com.oblezo.data.api.responses.TemporaryTokenResponse;
import com.oblezo.data.api.responses.VerificationCodeResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import ik.t_2;

public interface AuthService {

    @POST("/code/device/generate")
    t_2<VerificationCodeResponse> generateDeviceCode(@Body RequestVerificationCode data);

    @POST("/code/device/confirm")
    t_2<TemporaryTokenResponse> confirmDeviceCode(@Body RequestCheckCode data);

    /**
     * The query string is fixed in the annotation, and the cookie value goes in the Cookie header.
     * Call<Void> keeps only the status and headers.
     */
    @GET("oauth/authorize?response_type=code&redirect_uri=http://app.example/oauth/blank.html&client_id=YOUR_CLIENT_ID")
    retrofit2.Call<Void> authorizeRedirect(@Header("Cookie") String accessHeader);

    @POST("oauth/token")
    t_2<ResponseAuthorization> authorize(@Header("Cookie") String authHeader, @Body RequestAuthorization data);

    /**
     * Posts to the same oauth/token path as authorize but returns a retrofit2.Call and sends no
     * Cookie header; the two requests differ by body type.
     */
    @POST("oauth/token")
    retrofit2.Call<ResponseAuthorization> refreshToken(@Body RequestRefreshToken refreshToken);

    @POST("login")
    t_2<ResponseAuthentification> login(@Body RequestAuthentication data);

    @POST("recover")
    ik.b_2 recoverByCode(@Body RequestRecoveryCode data);

    @POST("recover")
    ik.b_2 recoverPassword(@Body RequestPasswordRecovery data);

}
