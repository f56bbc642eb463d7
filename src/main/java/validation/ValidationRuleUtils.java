package validation;

import io.reactivex.Completable;
import errors.ValidationError;

public final class ValidationRuleUtils {
    // Completes when the rule finds no error, otherwise fails with that error.
    public static Completable validateToObservable(ValidationRule validationRule, Object target) {
        // Validation runs now, when the Completable is built, not on subscribe.
        ValidationError validationError = validationRule.validate(target);
        return validationError == null ? Completable.complete() : Completable.error(validationError);
    }
}
