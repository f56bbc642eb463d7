/*
 * Generic presence check for any string field: null or empty fails with a RequiredError that has
 * no message, and anything else passes, whitespace included.
 */
package validation;

import io.reactivex.Completable;
import errors.RequiredError;
import errors.ValidationError;

public final class RequiredValidationRule implements ValidationRule<String> {
    public Completable toObservable(String target) {
        return ValidationRuleUtils.validateToObservable(this, target);
    }

    public ValidationError validate(String target) {
        if (target == null || target.length() == 0) {
            return new RequiredError();
        }
        return null;
    }
}
