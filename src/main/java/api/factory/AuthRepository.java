/*
 * Declares the account calls: password recovery by emailed code, device verification codes, and a
 * three-step login in which authenticate returns a session cookie, fetchAuthorizationCode turns
 * that cookie into an authorization code, and requestAuthorizationToken trades the code, cookie
 * and device details for tokens.
 */
package api.factory;

import com.oblezo.domain.entity.auth.AuthentificationCookie;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.auth.VerificationCode;
import com.oblezo.domain.entity.device.DeviceInfo;

import ik.b_2;
import ik.t_2;

public interface AuthRepository {

    b_2 requestRecoveryCode(String email);

    t_2<VerificationCode> requestVerificationCode(String authorizationToken);

    t_2<AuthorizationToken> checkVerificationCode(String codeId, String code, String userId);

    b_2 recoverPassword(String email, String code, String password);

    t_2<AuthorizationToken> requestAuthorizationToken(
            String authorizationCode,
            AuthentificationCookie cookies,
            DeviceInfo deviceInfo
    );

    t_2<String> fetchAuthorizationCode(AuthentificationCookie cookies);

    t_2<AuthentificationCookie> authenticate(String login, String password, DeviceInfo deviceInfo);

}
