/*
 * Fails a password that is null or empty with an error carrying the password-required message;
 * whitespace-only passwords pass, since TextUtils.isEmpty checks length only.
 */
package validation;

import android.text.TextUtils;

import errors.PasswordRequiredError;
import errors.ValidationError;
import messages.ValidationStrings;

import io.reactivex.Completable;

public class PasswordRequiredValidationRule implements ValidationRule<String> {
    private final ValidationStrings resources;

    public PasswordRequiredValidationRule(ValidationStrings resources) {
        this.resources = resources;
    }

    @Override
    public Completable toObservable(String target) {
        return ValidationRuleUtils.validateToObservable(this, target);
    }

    @Override
    public ValidationError validate(String target) {
        if (TextUtils.isEmpty(target)) {
            // Only a missing value is caught here; length and content are not examined.
            return new PasswordRequiredError(resources.getPasswordRequired());
        } else {
            return null;
        }
    }
}
