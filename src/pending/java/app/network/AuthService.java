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

import fn.a_2;
import fn.f_2;
import fn.i_2;
import fn.o_2;

import ik.t_2;

public interface AuthService {

    @o_2("/code/device/generate")
    t_2<VerificationCodeResponse> generateDeviceCode(@a_2 RequestVerificationCode data);

    @o_2("/code/device/confirm")
    t_2<TemporaryTokenResponse> confirmDeviceCode(@a_2 RequestCheckCode data);

    @f_2("oauth/authorize?response_type=code&redirect_uri=http://app.example/oauth/blank.html&client_id=YOUR_CLIENT_ID")
    cn.b_2<Void> authorizeRedirect(@i_2("Cookie") String accessHeader);

    @o_2("oauth/token")
    t_2<ResponseAuthorization> authorize(@i_2("Cookie") String authHeader, @a_2 RequestAuthorization data);

    @o_2("oauth/token")
    cn.b_2<ResponseAuthorization> refreshToken(@a_2 RequestRefreshToken refreshToken);

    @o_2("login")
    t_2<ResponseAuthentification> login(@a_2 RequestAuthentication data);

    @o_2("recover")
    ik.b_2 recoverByCode(@a_2 RequestRecoveryCode data);

    @o_2("recover")
    ik.b_2 recoverPassword(@a_2 RequestPasswordRecovery data);

}
