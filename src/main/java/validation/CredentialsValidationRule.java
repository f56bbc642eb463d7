/*
 * Validates a login and password pair by running one rule on each field and folding the two
 * results into at most one error. The two rules are injected, so the same logic serves other
 * pairs, such as an email with a password.
 */
package validation;

import io.reactivex.Completable;
import errors.CombinedValidationError;
import errors.ValidationError;
import inputs.CredentialsInput;

import kotlin.jvm.internal.Intrinsics;

public class CredentialsValidationRule implements ValidationRule<CredentialsInput> {
    private final ValidationRule<String> loginRule;
    private final ValidationRule<String> passwordRule;

    public CredentialsValidationRule(ValidationRule<String> loginValidationRule, ValidationRule<String> passwordValidationRule) {
        Intrinsics.checkNotNullParameter(loginValidationRule, "loginValidationRule");
        Intrinsics.checkNotNullParameter(passwordValidationRule, "passwordValidationRule");
        this.loginRule = loginValidationRule;
        this.passwordRule = passwordValidationRule;
    }

    public Completable toObservable(CredentialsInput target) {
        return ValidationRuleUtils.validateToObservable(this, target);
    }

    public ValidationError validate(CredentialsInput target) {
        Intrinsics.checkNotNullParameter(target, "target");
        // Both rules always run, with no early exit, so the branches below can see both outcomes
        // at once.
        ValidationError loginValidationError = this.loginRule.validate(target.getLogin());
        ValidationError passwordValidationError = this.passwordRule.validate(target.getPassword());
        boolean hasLoginError = loginValidationError != null;
        boolean hasPasswordError = passwordValidationError != null;
        // Both fields wrong: one error that covers the two.
        if (hasLoginError && hasPasswordError) {
            return new CombinedValidationError();
        }
        // E.g. an empty login with a valid password returns the login rule's own error; both valid
        // falls through to null.
        if (hasLoginError) {
            return loginValidationError;
        }
        if (hasPasswordError) {
            return passwordValidationError;
        }
        return null;
    }
}
