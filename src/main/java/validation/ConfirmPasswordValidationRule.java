/*
 * Checks that the confirmation field equals the password, and otherwise returns a mismatch error
 * carrying its message from ValidationStrings.
 */
package validation;

import errors.ConfirmPasswordError;
import errors.ValidationError;
import inputs.ConfirmPasswordInput;
import messages.ValidationStrings;

import io.reactivex.Completable;

public class ConfirmPasswordValidationRule implements ValidationRule<ConfirmPasswordInput> {
    private final ValidationStrings resources;

    public ConfirmPasswordValidationRule(ValidationStrings resources) {
        this.resources = resources;
    }

    @Override
    public Completable toObservable(ConfirmPasswordInput target) {
        return ValidationRuleUtils.validateToObservable(this, target);
    }

    @Override
    public ValidationError validate(ConfirmPasswordInput target) {
        // A null confirmation always fails, even when the password is also null; a non-null
        // confirmation against a null password fails too, since equals(null) is false.
        if (target.getConfirmPassword() != null &&
                target.getConfirmPassword().equals(target.getPassword())) {
            return null;
        } else {
            return new ConfirmPasswordError(resources.getConfirmPasswordMismatch());
        }
    }
}
