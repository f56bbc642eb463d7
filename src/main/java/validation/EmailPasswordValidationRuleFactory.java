/*
 * Injection factory for EmailPasswordValidationRule that holds two providers of string rules and,
 * on each get, resolves both and builds a new combined rule.
 */
package validation;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class EmailPasswordValidationRuleFactory implements Factory<EmailPasswordValidationRule> {

    private final Provider<ValidationRule<String>> loginRuleProvider;
    private final Provider<ValidationRule<String>> passwordRuleProvider;

    public EmailPasswordValidationRuleFactory(Provider<ValidationRule<String>> loginRuleProvider, Provider<ValidationRule<String>> passwordRuleProvider) {
        this.loginRuleProvider = loginRuleProvider;
        this.passwordRuleProvider = passwordRuleProvider;
    }

    public static EmailPasswordValidationRuleFactory create(Provider<ValidationRule<String>> loginRuleProvider, Provider<ValidationRule<String>> passwordRuleProvider) {
        return new EmailPasswordValidationRuleFactory(loginRuleProvider, passwordRuleProvider);
    }

    public static EmailPasswordValidationRule newInstance(ValidationRule<String> emailValidationRule, ValidationRule<String> passwordValidationRule) {
        return new EmailPasswordValidationRule(emailValidationRule, passwordValidationRule);
    }

    @Override
    public EmailPasswordValidationRule get() {
        // Order matters: the first provider, named for login, becomes the email rule and the
        // second the password rule; swapping them would check each field against the other's rule.
        return newInstance(loginRuleProvider.get(), passwordRuleProvider.get());
    }
}
