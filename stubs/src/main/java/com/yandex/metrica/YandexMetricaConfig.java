package com.yandex.metrica;

/** Stand-in for Yandex AppMetrica's YandexMetricaConfig (the SDK is not served): the API key the app activates with. */
public class YandexMetricaConfig {

    public final String apiKey;

    protected YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {

        private final String apiKey;

        protected Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
