/*
 * Injection factory that resolves the strings provider and builds a new
 * LoginRequiredValidationRule on every get; newInstance does the same from strings already
 * resolved, and create only wraps the provider.
 */
package validation;

import javax.inject.Provider;
import dagger.internal.Factory;

import messages.ValidationStrings;

public final class LoginRequiredValidationRuleFactory implements Factory<LoginRequiredValidationRule> {

    private final Provider<ValidationStrings> resourcesProvider;

    public LoginRequiredValidationRuleFactory(Provider<ValidationStrings> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static LoginRequiredValidationRuleFactory create(Provider<ValidationStrings> resourcesProvider) {
        return new LoginRequiredValidationRuleFactory(resourcesProvider);
    }

    public static LoginRequiredValidationRule newInstance(ValidationStrings resources) {
        return new LoginRequiredValidationRule(resources);
    }

    @Override
    public LoginRequiredValidationRule get() {
        // Two gets give two separate rule objects, over different strings if the provider returns
        // different ones.
        return newInstance(resourcesProvider.get());
    }
}
