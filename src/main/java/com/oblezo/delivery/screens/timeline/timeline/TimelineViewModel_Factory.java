/*
 * Implements Dagger's Factory by building a TimelineViewModel with its no-argument constructor,
 * then filling eight dependencies through the static setters of the two injector classes. Each
 * get() creates a new instance and calls get() once on every provider, so the providers' own
 * scoping decides whether dependencies are shared. Constructor arguments must come in the order
 * the fields are assigned, because each field's provider always feeds the same setter in get().
 */
package com.oblezo.delivery.screens.timeline.timeline;

import com.oblezo.delivery.common.android.SkillCupCardViewModelInjector;
import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.errors.ErrorCallback;
import app.reports.ReportSync;
import likes.LikeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineViewModel_Factory implements Factory<TimelineViewModel> {
    /**
     * Each field's type, not its name, tells what it supplies; appServices, for example, provides
     * the AnalyticsTracker that get() passes to injectSkillcupEventSource.
     */
    private final Provider<AnalyticsTracker> appServices;

    private final Provider<ForwardingStudyStore> tracker;

    private final Provider<ErrorCallback> analytics;

    private final Provider<ReportFactory> reportFactory;

    private final Provider<LikeInteractor> networkService;

    private final Provider<FavoriteRepository> storage;

    private final Provider<ShareGateway> resources;

    private final Provider<ReportSync> cardSource;

    public TimelineViewModel_Factory(Provider<AnalyticsTracker> appServices,
                                     Provider<ForwardingStudyStore> tracker,
                                     Provider<ErrorCallback> analytics,
                                     Provider<ReportFactory> reportFactory,
                                     Provider<LikeInteractor> networkService,
                                     Provider<FavoriteRepository> storage,
                                     Provider<ShareGateway> resources,
                                     Provider<ReportSync> cardSource) {
        this.appServices = appServices;
        this.tracker = tracker;
        this.analytics = analytics;
        this.reportFactory = reportFactory;
        this.networkService = networkService;
        this.storage = storage;
        this.resources = resources;
        this.cardSource = cardSource;
    }

    /**
     * Only wraps the constructor; the providers are kept and resolved later in get().
     */
    public static TimelineViewModel_Factory newInstance(Provider<AnalyticsTracker> appServices,
                                                        Provider<ForwardingStudyStore> tracker,
                                                        Provider<ErrorCallback> analytics,
                                                        Provider<ReportFactory> reportFactory,
                                                        Provider<LikeInteractor> networkService,
                                                        Provider<FavoriteRepository> storage,
                                                        Provider<ShareGateway> resources,
                                                        Provider<ReportSync> cardSource) {
        return new TimelineViewModel_Factory(appServices, tracker, analytics, reportFactory, networkService, storage, resources, cardSource);
    }

    /**
     * Returns an instance with no dependencies set, so callers must run the injectors themselves,
     * as get() does.
     */
    public static TimelineViewModel create() {
        return new TimelineViewModel();
    }

    @Override
    public TimelineViewModel get() {
        TimelineViewModel instance = create();
        // The first four setters fill the base view model's fields: tracker's ForwardingStudyStore
        // goes to the repository slot and analytics' ErrorCallback to the tracker slot.
        SkillcupViewModelInjector.injectSkillcupEventSource(instance, appServices.get());
        SkillcupViewModelInjector.injectSkillcupRepository(instance, tracker.get());
        SkillcupViewModelInjector.injectSkillcupTracker(instance, analytics.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactory.get());
        // The last four fill the card view model's fields in the same way: networkService's
        // LikeInteractor goes to the card repository, storage's FavoriteRepository to card
        // progress, resources' ShareGateway to card analytics and cardSource's ReportSync to the
        // card store.
        SkillCupCardViewModelInjector.injectCardRepository(instance, networkService.get());
        SkillCupCardViewModelInjector.injectCardProgress(instance, storage.get());
        SkillCupCardViewModelInjector.injectCardAnalytics(instance, resources.get());
        SkillCupCardViewModelInjector.injectCardStore(instance, cardSource.get());
        return instance;
    }
}
