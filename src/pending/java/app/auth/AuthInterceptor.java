package app.auth;

import com.oblezo.domain.entity.auth.AuthorizationToken;

import app.auth2.TokenProvider;

import java.io.IOException;

import lm.b0_2;
import lm.t_2;
import lm.z_2;

public class AuthInterceptor implements AuthHeaderInjector {
    private final TokenProvider tokenStore;

    AuthInterceptor(TokenProvider tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public void applyToken(z_2.a_2 builder, AuthorizationToken auth) {
        if (auth != null) {
            builder.b("Authorization", auth.compileBearer());
        } else {
            in.a_2.i("Authorization token is null");
        }
    }

    @Override
    public b0_2 intercept(t_2.a_2 chain) throws IOException {
        z_2.a_2 r = chain.d().g();

        applyToken(r, tokenStore.getToken());
        return chain.c(r.a());
    }
}
