package logout;

import android.content.Context;
import android.content.Intent;

import app.auth2.TokenProvider;

import com.oblezo.delivery.screens.authentify.AuthentificationActivity;

/** Ends a session the server refused (token expired, user blocked): forgets the token and opens the login screen. */
public class LogoutHelper {

    private final TokenProvider tokenProvider;

    public LogoutHelper(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public void clear(Context context) {
        tokenProvider.setToken(null);
        Intent intent = new Intent(context, AuthentificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
