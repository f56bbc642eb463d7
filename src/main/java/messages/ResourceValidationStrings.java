/*
 * Looks up each validation text in the string resources through the given Context each time it is
 * asked for; nothing is cached, so each call reads the resource anew.
 */
package messages;

import android.content.Context;

import ru.oblezo.bmwstart.R;

/** {@link ValidationStrings} read from the app's string resources. */
public final class ResourceValidationStrings implements ValidationStrings {

    private final Context context;

    public ResourceValidationStrings(Context context) {
        this.context = context;
    }

    @Override
    public String getConfirmPasswordMismatch() {
        return context.getString(R.string.password_confirm_not_match);
    }

    @Override
    public String getEmailRequired() {
        return context.getString(R.string.auth_alert_empty_login);
    }

    @Override
    public String getInvalidEmail() {
        return context.getString(R.string.auth_alert_invalid_login);
    }

    @Override
    public String getLoginRequired() {
        // Reads the same resource as getEmailRequired, so an empty login and an empty email show
        // the same text.
        return context.getString(R.string.auth_alert_empty_login);
    }

    @Override
    public String getPasswordRequired() {
        return context.getString(R.string.password_empty);
    }
}
