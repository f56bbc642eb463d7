/*
 * Injection factory for the stateless RequiredValidationRule, reached through one shared factory
 * kept in a lazily loaded holder class; each get returns a new rule.
 */
package validation;

import dagger.internal.Factory;

public final class RequiredValidationRuleFactory implements Factory<RequiredValidationRule> {
    @Override
    public RequiredValidationRule get() {
        return newInstance();
    }
    private static final class Holder {
        private static final RequiredValidationRuleFactory INSTANCE = new RequiredValidationRuleFactory();
    }
    public static RequiredValidationRuleFactory getInstance() {
        return Holder.INSTANCE;
    }
    public static RequiredValidationRule newInstance() {
        return new RequiredValidationRule();
    }
}
