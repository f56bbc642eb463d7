package navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.oblezo.delivery.screens.authentify.AuthentificationActivity;
import com.oblezo.delivery.screens.authorize.AuthorizationActivity;

import timber.log.Timber;

/** Opens the app's entry screens (login, session start) and outside links. */
public class Router {

    public Router() {
    }

    /** Starts the session (and the main screen after it), handing on a deep link when there is one. */
    public void openMain(Activity activity, Uri data) {
        AuthorizationActivity.launchWithUri(activity, data);
    }

    /** Opens the login screen as the only screen of a new task, handing on the link the app was opened with. */
    public void openLogin(Activity activity) {
        Intent intent = new Intent(activity, AuthentificationActivity.class);
        intent.setData(activity.getIntent().getData());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** After a (forced) logout: back to the login screen, nothing of the session left on the back stack. */
    public void logout(Activity activity) {
        openLogin(activity);
    }

    /** Opens a link from a card's text in the app that handles it (the browser for web pages). */
    public void routeTo(Activity activity, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "no app opens %s", url);
        }
    }
}
