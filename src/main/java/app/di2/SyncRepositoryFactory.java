/*
 * Supplies a TrainingLoader. get() resolves six providers, for TrainingRepository,
 * MelmeVioRepository, ReportRepository, KeyValueStore, CardRepository and CommentLoader, and
 * passes the values in that order to ServiceModule.provideTrainingLoader. The result is returned
 * after passing through hk.g_2.d.
 */
package app.di2;

import app.engagement.CardRepository;
import app.engagement.CommentLoader;
import app.engagement.TrainingLoader;
import app.report.ReportRepository;
import app.training.TrainingRepository;
import app.training.category.MelmeVioRepository;
import dagger.internal.Factory;
import app.prefs.KeyValueStore;
import javax.inject.Provider;

public final class SyncRepositoryFactory implements Factory<TrainingLoader> {
    private final ServiceModule module;

    /**
     * Go by each field's type when wiring: settingsProvider supplies the TrainingRepository,
     * sessionProvider the MelmeVioRepository, cacheProvider the ReportRepository, gsonProvider the
     * CardRepository and contextProvider the CommentLoader.
     */
    private final Provider<TrainingRepository> settingsProvider;

    private final Provider<MelmeVioRepository> sessionProvider;

    private final Provider<ReportRepository> cacheProvider;

    private final Provider<KeyValueStore> preferencesProvider;

    private final Provider<CardRepository> gsonProvider;

    private final Provider<CommentLoader> contextProvider;

    /**
     * Each Provider parameter has a different type argument, so passing two of them in swapped
     * positions fails to compile instead of quietly miswiring the loader.
     */
    public SyncRepositoryFactory(
            ServiceModule module,
            Provider<TrainingRepository> settingsProvider,
            Provider<MelmeVioRepository> sessionProvider,
            Provider<ReportRepository> cacheProvider,
            Provider<KeyValueStore> preferencesProvider,
            Provider<CardRepository> gsonProvider,
            Provider<CommentLoader> contextProvider
    ) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    public static SyncRepositoryFactory create(ServiceModule module,
                                               Provider<TrainingRepository> settingsProvider,
                                               Provider<MelmeVioRepository> sessionProvider,
                                               Provider<ReportRepository> cacheProvider,
                                               Provider<KeyValueStore> preferencesProvider,
                                               Provider<CardRepository> gsonProvider,
                                               Provider<CommentLoader> contextProvider) {
        return new SyncRepositoryFactory(module, settingsProvider, sessionProvider, cacheProvider, preferencesProvider, gsonProvider, contextProvider);
    }

    /**
     * The parameters keep the provider names but hold resolved values; all six go to
     * provideTrainingLoader in the order they are declared here.
     */
    public static TrainingLoader provideSyncRepository(ServiceModule module,
                                                       TrainingRepository
                                                               settingsProvider,
                                                       MelmeVioRepository
                                                               sessionProvider,
                                                       ReportRepository cacheProvider,
                                                       KeyValueStore preferencesProvider,
                                                       CardRepository gsonProvider,
                                                       CommentLoader contextProvider) {
        return hk.g_2.d(module.provideTrainingLoader(settingsProvider, sessionProvider,
                cacheProvider, preferencesProvider, gsonProvider, contextProvider));
    }

    @Override
    public TrainingLoader get() {
        // Java evaluates the six provider calls left to right before provideSyncRepository runs.
        // An exception from any of them ends the call before the module is reached.
        return provideSyncRepository(module, settingsProvider.get(), sessionProvider.get(), cacheProvider.get(), preferencesProvider.get(), gsonProvider.get(), contextProvider.get());
    }
}
