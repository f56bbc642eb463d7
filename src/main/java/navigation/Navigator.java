package navigation;

import android.content.Context;
import android.content.Intent;

import com.oblezo.delivery.screens.authentify.AuthentificationActivity;
import com.oblezo.delivery.screens.sessionprofile.SessionActivity;

/** Opens the screens the settings lead to: the login screen after logout, the device (session) list. */
public class Navigator {

    public Navigator() {
    }

    /** Opens the login screen as the only screen of a new task. */
    public void openLogin(Context context) {
        Intent intent = new Intent(context, AuthentificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Opens the list of the user's login sessions (devices). */
    public void openHelp(Context context) {
        context.startActivity(new Intent(context, SessionActivity.class));
    }
}
