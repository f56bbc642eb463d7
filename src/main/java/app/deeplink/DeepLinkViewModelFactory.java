/*
 * Builds DeepLinkViewModel instances from five providers, one for each constructor dependency, and
 * implements d_2 with get. Each get call asks every provider for its value, casts it, and passes
 * it to newInstance, so every call creates a new view model. create and newInstance are static
 * shortcuts that construct the factory and the view model directly.
 */
package app.deeplink;

import hk.d_2;

import app.engagement.TrainingLoader;
import app.engagement.DuelGameRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.FeedRepository;

import kl.a_2;

import app.data.DeepLinkResolver;

public final class DeepLinkViewModelFactory implements  d_2<DeepLinkViewModel> {
    /**
     * Providers are held rather than their values, so dependencies are fetched only when get runs.
     */
    private final a_2<DeepLinkResolver> deepLinkRepositoryProvider;
    private final a_2<DuelGameRepository> duelsInteractorProvider;
    private final a_2<ForwardingStudyStore> eventHubInteractorProvider;
    private final a_2<FeedRepository> feedInteractorProvider;
    private final a_2<TrainingLoader> trainingInteractorProvider;

    public DeepLinkViewModelFactory(a_2<DeepLinkResolver> deepLinkRepositoryProvider, a_2<DuelGameRepository> duelsInteractorProvider, a_2<ForwardingStudyStore> eventHubInteractorProvider, a_2<FeedRepository> feedInteractorProvider, a_2<TrainingLoader> trainingInteractorProvider) {
        this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
        this.duelsInteractorProvider = duelsInteractorProvider;
        this.eventHubInteractorProvider = eventHubInteractorProvider;
        this.feedInteractorProvider = feedInteractorProvider;
        this.trainingInteractorProvider = trainingInteractorProvider;
    }

    public static DeepLinkViewModelFactory create(a_2<DeepLinkResolver> deepLinkRepositoryProvider, a_2<DuelGameRepository> duelsInteractorProvider, a_2<ForwardingStudyStore> eventHubInteractorProvider, a_2<FeedRepository> feedInteractorProvider, a_2<TrainingLoader> trainingInteractorProvider) {
        return new DeepLinkViewModelFactory(deepLinkRepositoryProvider, duelsInteractorProvider, eventHubInteractorProvider, feedInteractorProvider, trainingInteractorProvider);
    }

    /**
     * Builds the view model straight from ready dependencies, without going through any provider.
     */
    public static DeepLinkViewModel newInstance(DeepLinkResolver deepLinkRepository, DuelGameRepository duelsInteractor, ForwardingStudyStore eventHubInteractor, FeedRepository feedInteractor, TrainingLoader trainingInteractor) {
        return new DeepLinkViewModel(deepLinkRepository, duelsInteractor, eventHubInteractor, feedInteractor, trainingInteractor);
    }

    @Override
    public DeepLinkViewModel get() {
        // Dependencies are fetched in constructor order, and each cast matches its provider's type
        // argument.
        return newInstance((DeepLinkResolver) deepLinkRepositoryProvider.get(), (DuelGameRepository) duelsInteractorProvider.get(), (ForwardingStudyStore) eventHubInteractorProvider.get(), (FeedRepository) feedInteractorProvider.get(), (TrainingLoader) trainingInteractorProvider.get());
    }
}
