/*
 * Checks an email string against a pattern chosen once when the class loads: the platform
 * EMAIL_ADDRESS pattern when present, otherwise a locally compiled one of the same kind. Its
 * errors carry no message text, unlike EmailFormatValidationRule.
 */
package validation;

import android.util.Patterns;

import java.util.regex.Pattern;

import errors.EmailRequiredError;
import errors.InvalidEmailError;
import errors.ValidationError;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmailValidationRule implements ValidationRule<String> {
    /**
     * Static and shared by every instance, so the fallback is compiled at most once.
     */
    private static final Pattern emailPattern;

    static {
        new Companion(null);
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        if (pattern == null) {
            // Same kind of address pattern, for when the platform one is missing.
            pattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(\n            (\"[…          \")+\")\n        )");
        }
        emailPattern = pattern;
    }

    public Completable toObservable(String target) {
        return ValidationRuleUtils.validateToObservable(this, target);
    }

    public ValidationError validate(String target) {
        if (target == null || target.length() == 0) {
            return new EmailRequiredError();
        }
        if (!emailPattern.matcher(target).matches()) {
            return new InvalidEmailError();
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
