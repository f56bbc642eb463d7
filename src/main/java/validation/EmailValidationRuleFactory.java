/*
 * Injection factory for the stateless EmailValidationRule: every get builds a new rule, while
 * getInstance hands out one shared factory.
 */
package validation;

import dagger.internal.Factory;

public final class EmailValidationRuleFactory implements Factory<EmailValidationRule> {
    @Override
    public EmailValidationRule get() {
        return newInstance();
    }
    private static final class Holder {
        /**
         * The holder class initializes on the first getInstance call, creating the factory once.
         */
        private static final EmailValidationRuleFactory INSTANCE = new EmailValidationRuleFactory();
    }
    public static EmailValidationRuleFactory getInstance() {
        return EmailValidationRuleFactory.Holder.INSTANCE;
    }
    public static EmailValidationRule newInstance() {
        return new EmailValidationRule();
    }
}
