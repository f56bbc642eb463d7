package session;

import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.auth.VerificationCode;
import com.oblezo.domain.entity.session.SessionPageHolder;

import ik.b_2;
import ik.t_2;

/**
 * The "too many devices" flow: the e-mailed device code, the temporary token it gives, and the sessions
 * of the user listed and dropped with that token.
 */
public interface SessionInteractor {

    /** The login (e-mail) of the last sign-in, as stored: a JSON string, in quotes. */
    String getClientId();

    /** Has a device code e-mailed for the authorization code of the refused sign-in (POST /code/device/generate). */
    t_2<VerificationCode> requestVerificationCode(String authorizationCode);

    /** Checks the e-mailed code; gives the temporary token (POST /code/device/confirm). */
    t_2<AuthorizationToken> authorize(String codeId, String code);

    /** A page of the user's sessions, from offset, at most limit of them (GET /v3/sessions/list). */
    t_2<SessionPageHolder> getSessions(AuthorizationToken token, int offset, int limit, SortFilter sortFilter);

    /** Ends the sessions of one device (PATCH /v3/sessions/clear/{device_id}). */
    b_2 dropSession(AuthorizationToken token, String deviceId);

    /** Ends the sessions of every device (PATCH /v3/sessions/devices/clear). */
    b_2 dropAllSessions(AuthorizationToken token);
}
