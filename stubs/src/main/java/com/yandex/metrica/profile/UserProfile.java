package com.yandex.metrica.profile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for AppMetrica's UserProfile (the SDK is not served): the attributes set on it. */
public final class UserProfile {

    private final Map<String, String> attributes;

    private UserProfile(Map<String, String> attributes) {
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public static final class Builder {

        private final Map<String, String> attributes = new LinkedHashMap<>();

        Builder() {
        }

        public Builder apply(UserProfileUpdate update) {
            attributes.put(update.getName(), update.getValue());
            return this;
        }

        public UserProfile build() {
            return new UserProfile(attributes);
        }
    }
}
