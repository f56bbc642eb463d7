/*
 * Builds AttemptStateInteractor instances from three providers, fetching each dependency only when
 * get() is called. create wraps the providers in a factory and newInstance takes ready
 * dependencies. get() joins the two by calling each provider and passing the results to
 * newInstance.
 */
package app.engagement;

import app.attempts.AttemptsRepository;
import app.report.ReportRepository;

import hk.d_2;

import kl.a_2;

public final class AttemptStateInteractorFactory implements d_2<AttemptStateInteractor> {
    private final a_2<AttemptsRepository> attemptsRepoProvider;
    private final a_2<ForwardingStudyStore> eventHubProvider;
    private final a_2<ReportRepository> reportRepoProvider;

    public AttemptStateInteractorFactory(final a_2<AttemptsRepository> attemptsRepoProvider, final a_2<ReportRepository> reportRepoProvider,
                                         final a_2<ForwardingStudyStore> eventHubProvider) {
        this.attemptsRepoProvider = attemptsRepoProvider;
        this.reportRepoProvider = reportRepoProvider;
        this.eventHubProvider = eventHubProvider;
    }

    public static AttemptStateInteractorFactory create(final a_2<AttemptsRepository> attemptsRepoProvider, final a_2<ReportRepository> reportRepoProvider,
                                                       final a_2<ForwardingStudyStore> eventHubProvider) {
        return new AttemptStateInteractorFactory(attemptsRepoProvider, reportRepoProvider, eventHubProvider);
    }

    public static AttemptStateInteractor newInstance(final AttemptsRepository attemptsRepo, final ReportRepository reportRepo,
                                                     final ForwardingStudyStore eventHubInteractor) {
        return new AttemptStateInteractor(attemptsRepo, reportRepo, eventHubInteractor);
    }

    @Override
    public AttemptStateInteractor get() {
        // A new interactor is built on every call. The argument order is attempts, report, event
        // hub, which differs from the field declaration order, so it must stay aligned with
        // AttemptStateInteractor's constructor.
        return newInstance((AttemptsRepository) this.attemptsRepoProvider.get(), (ReportRepository) this.reportRepoProvider.get(),
                           (ForwardingStudyStore) this.eventHubProvider.get());
    }
}
