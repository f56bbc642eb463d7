/*
 * Injection factory that builds a new EmailFormatValidationRule on each get, resolving the strings
 * provider each time; newInstance builds one from strings already in hand.
 */
package validation;

import javax.inject.Provider;
import dagger.internal.Factory;

import messages.ValidationStrings;

public final class EmailFormatValidationRuleFactory implements Factory<EmailFormatValidationRule> {

    private final Provider<ValidationStrings> resourcesProvider;

    public EmailFormatValidationRuleFactory(Provider<ValidationStrings> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Only stores the provider; nothing is resolved until get is called.
     */
    public static EmailFormatValidationRuleFactory create(Provider<ValidationStrings> resourcesProvider) {
        return new EmailFormatValidationRuleFactory(resourcesProvider);
    }

    public static EmailFormatValidationRule newInstance(ValidationStrings resources) {
        return new EmailFormatValidationRule(resources);
    }

    @Override
    public EmailFormatValidationRule get() {
        return newInstance(resourcesProvider.get());
    }
}
