/*
 * Dependency injection factory for ConfirmPasswordValidationRule: create wraps a provider of
 * strings, and get resolves that provider on each call and builds a new rule, so every request
 * returns a fresh instance.
 */
package validation;

import javax.inject.Provider;
import dagger.internal.Factory;

import messages.ValidationStrings;

public final class ConfirmPasswordValidationRuleFactory implements Factory<ConfirmPasswordValidationRule> {

    private final Provider<ValidationStrings> resourcesProvider;

    public ConfirmPasswordValidationRuleFactory(Provider<ValidationStrings> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static ConfirmPasswordValidationRuleFactory create(Provider<ValidationStrings> resourcesProvider) {
        return new ConfirmPasswordValidationRuleFactory(resourcesProvider);
    }

    /**
     * Builds a rule directly from strings already resolved, bypassing the provider.
     */
    public static ConfirmPasswordValidationRule newInstance(ValidationStrings resources) {
        return new ConfirmPasswordValidationRule(resources);
    }

    @Override
    public ConfirmPasswordValidationRule get() {
        return newInstance(resourcesProvider.get());
    }
}
