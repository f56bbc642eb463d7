package validation;

import reactive.Completable;
import errors.ValidationError;

public interface ValidationRule<Target> {
    Completable toObservable(Target target);

    ValidationError validate(Target target);
}
