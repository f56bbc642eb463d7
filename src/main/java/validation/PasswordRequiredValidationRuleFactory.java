/*
 * Injection factory for PasswordRequiredValidationRule: create wraps a strings provider, and get
 * resolves it and builds a new rule on each call.
 */
package validation;

import javax.inject.Provider;
import dagger.internal.Factory;

import messages.ValidationStrings;

public final class PasswordRequiredValidationRuleFactory implements Factory<PasswordRequiredValidationRule> {

    private final Provider<ValidationStrings> resourcesProvider;

    public PasswordRequiredValidationRuleFactory(Provider<ValidationStrings> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static PasswordRequiredValidationRuleFactory create(Provider<ValidationStrings> resourcesProvider) {
        return new PasswordRequiredValidationRuleFactory(resourcesProvider);
    }

    /**
     * Static builder for callers that already hold ValidationStrings; it skips the provider
     * entirely.
     */
    public static PasswordRequiredValidationRule newInstance(ValidationStrings resources) {
        return new PasswordRequiredValidationRule(resources);
    }

    @Override
    public PasswordRequiredValidationRule get() {
        return newInstance(resourcesProvider.get());
    }
}
