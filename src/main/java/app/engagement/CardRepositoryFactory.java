/*
 * Dagger factory that builds a CardRepository from three providers. Each provider is resolved when
 * get is called, not when the factory is created.
 */
package app.engagement;

import exam.ExamAttemptsRepository;

import app.report.ReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.prefs.KeyValueStore;

public final class CardRepositoryFactory implements Factory<CardRepository> {

    private final Provider<ExamAttemptsRepository> attemptsRepositoryProvider;
    private final Provider<ReportRepository> reportRepositoryProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;

    public CardRepositoryFactory(
            Provider<ExamAttemptsRepository> attemptsRepositoryProvider,
            Provider<ReportRepository> reportRepositoryProvider,
            Provider<KeyValueStore> keyValueStoreProvider) {
        this.attemptsRepositoryProvider = attemptsRepositoryProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
    }

    /**
     * Static entry point for wiring the factory; it only stores the providers and resolves none of
     * them yet.
     */
    public static CardRepositoryFactory create(
            Provider<ExamAttemptsRepository> attemptsRepositoryProvider,
            Provider<ReportRepository> reportRepositoryProvider,
            Provider<KeyValueStore> keyValueStoreProvider) {
        return new CardRepositoryFactory(
                attemptsRepositoryProvider, reportRepositoryProvider, keyValueStoreProvider);
    }

    /**
     * Direct constructor call shared with get, so construction and its null checks live in one
     * place.
     */
    public static CardRepository newInstance(
            ExamAttemptsRepository attemptsRepository,
            ReportRepository reportRepository,
            KeyValueStore keyValueStore) {
        return new CardRepository(
                attemptsRepository, reportRepository, keyValueStore);
    }

    @Override
    public CardRepository get() {
        // Every call asks each provider again and returns a new CardRepository. Whether the
        // collaborators are shared depends on the providers' own scopes.
        return newInstance(
                attemptsRepositoryProvider.get(),
                reportRepositoryProvider.get(),
                keyValueStoreProvider.get());
    }
}
