package app.auth;

import com.oblezo.domain.entity.auth.AuthorizationToken;

import lm.t_2;
import lm.z_2;

public interface AuthHeaderInjector extends t_2 {
    void applyToken(z_2.a_2 builder, AuthorizationToken auth);
}
