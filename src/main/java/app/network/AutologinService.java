/*
 * Declares one Retrofit endpoint that posts a RequestUrl to resolve a share token into a
 * ResponseAutologin.
 */
package app.network;

import com.oblezo.data.api.requests.RequestUrl;
import com.oblezo.data.api.responses.ResponseAutologin;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ik.t_2;

public interface AutologinService {

    @POST("/v3/share/token/resolve")
    t_2<ResponseAutologin> resolveShareToken(@Body RequestUrl data);

}
