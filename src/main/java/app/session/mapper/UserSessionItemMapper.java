/*
 * Turns an API session item into a domain login session. The ids and creation time come from the
 * item itself, the other details come from its description, and the current flag is set by
 * comparing against the id given at construction. Only that direction exists, because decode
 * always throws UnsupportedOperationException.
 */
package app.session.mapper;

import com.oblezo.data.api.responses.UserSessionItem;
import com.oblezo.domain.entity.session.LoginSession;

import app.common.DataConverter;

import app.ui.helpers.StringUtils;

import xl.Intrinsics;

public final class UserSessionItemMapper extends DataConverter<UserSessionItem, LoginSession> {
    /**
     * May be null, in which case no session is marked current.
     */
    private final String currentSessionId;

    public UserSessionItemMapper(String currentSessionId) {
        this.currentSessionId = currentSessionId;
    }

    // The session is marked as current only when its id matches the known current session id.
    @Override
    public LoginSession encode(UserSessionItem input) {
        Intrinsics.g(input, "input");
        // Description fields are copied unchanged except type, which goes through capitalizeFirst
        // first.
        return new LoginSession(input.getSessionId(), input.getDeviceId(), input.getCreatedAt(), input.getDescription().getAppVersion(), input.getDescription().getCity(), input.getDescription().getCountry(), input.getDescription().getIp(), input.getDescription().getName(), input.getDescription().getOs(), StringUtils.capitalizeFirst(input.getDescription().getType()), this.currentSessionId != null && Intrinsics.areEqual(input.getSessionId(), this.currentSessionId));
    }

    @Override
    public UserSessionItem decode(LoginSession output) {
        throw new UnsupportedOperationException();
    }
}
