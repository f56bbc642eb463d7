/*
 * Fails a login that is null or empty with an error carrying the login-required message; any other
 * string passes, even one of only spaces.
 */
package validation;

import android.text.TextUtils;

import errors.LoginRequiredError;
import errors.ValidationError;
import messages.ValidationStrings;

import io.reactivex.Completable;

public class LoginRequiredValidationRule implements ValidationRule<String> {
    private final ValidationStrings resources;

    public LoginRequiredValidationRule(ValidationStrings resources) {
        this.resources = resources;
    }

    @Override
    public Completable toObservable(String target) {
        return ValidationRuleUtils.validateToObservable(this, target);
    }

    @Override
    public ValidationError validate(String target) {
        if (TextUtils.isEmpty(target)) {
            // The message is read from resources on each failing call, not cached at construction.
            return new LoginRequiredError(resources.getLoginRequired());
        } else {
            return null;
        }
    }
}
