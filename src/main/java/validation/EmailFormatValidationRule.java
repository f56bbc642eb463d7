/*
 * Checks an email field in two steps, each with its own message from ValidationStrings: emptiness
 * first, then the platform email address pattern.
 */
package validation;

import android.text.TextUtils;
import android.util.Patterns;

import errors.EmailFormatError;
import errors.ValidationError;
import messages.ValidationStrings;

import io.reactivex.Completable;

public class EmailFormatValidationRule implements ValidationRule<String> {
    private final ValidationStrings resources;

    public EmailFormatValidationRule(ValidationStrings resources) {
        this.resources = resources;
    }

    @Override
    public Completable toObservable(String target) {
        return ValidationRuleUtils.validateToObservable(this, target);
    }

    @Override
    public ValidationError validate(String target) {
        // TextUtils.isEmpty is true for null as well as "", so a null address gets the required
        // message instead of reaching the matcher.
        if (TextUtils.isEmpty(target)) {
            return new EmailFormatError(resources.getEmailRequired());
        } else if (!Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
            return new EmailFormatError(resources.getInvalidEmail());
        } else {
            return null;
        }
    }
}
