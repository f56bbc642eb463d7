/*
 * validate returns an error, or null when the target passes.
 */
package validation;

import io.reactivex.Completable;
import errors.ValidationError;

public interface ValidationRule<Target> {
    Completable toObservable(Target target);

    ValidationError validate(Target target);
}
