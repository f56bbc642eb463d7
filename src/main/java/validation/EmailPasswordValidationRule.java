/*
 * Credentials rule with an email rule on the first field; it adds no logic.
 */
package validation;

import kotlin.jvm.internal.Intrinsics;

public final class EmailPasswordValidationRule extends CredentialsValidationRule {
    public EmailPasswordValidationRule(ValidationRule<String> emailValidationRule, ValidationRule<String> passwordValidationRule) {
        super(emailValidationRule, passwordValidationRule);
        // These checks run after super, which already rejected null for both rules.
        Intrinsics.checkNotNullParameter(emailValidationRule, "emailValidationRule");
        Intrinsics.checkNotNullParameter(passwordValidationRule, "passwordValidationRule");
    }
}
