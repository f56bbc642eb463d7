/*
 * Converts between the domain login session and the stored session object in both directions by
 * copying the eleven fields in the same order. The flag is read with isCurrentSession when
 * encoding and with isCurrent when decoding.
 */
package app.session.mapper;

import app.session.cache.UserSessionObject;

import app.common.DataConverter;

import com.oblezo.domain.entity.session.LoginSession;

import xl.Intrinsics;

public final class LoginSessionMapper extends DataConverter<LoginSession, UserSessionObject> {
    @Override
    public UserSessionObject encode(LoginSession input) {
        Intrinsics.g(input, "input");
        // Any null city or country is passed through, since the stored object's constructor
        // applies no g call to those two.
        return new UserSessionObject(input.getSessionId(), input.getDeviceId(), input.getCreatedAt(), input.getAppVersion(), input.getCity(), input.getCountry(), input.getIp(), input.getName(), input.getOs(), input.getType(), input.isCurrentSession());
    }

    @Override
    public LoginSession decode(UserSessionObject output) {
        Intrinsics.g(output, "output");
        return new LoginSession(output.getSessionId(), output.getDeviceId(), output.getCreatedAt(), output.getAppVersion(), output.getCity(), output.getCountry(), output.getIp(), output.getName(), output.getOs(), output.getType(), output.isCurrent());
    }
}
