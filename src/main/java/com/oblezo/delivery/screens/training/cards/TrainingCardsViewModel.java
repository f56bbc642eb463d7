/*
 * Holds the state of a training's card screen. setTrainingItem stores the item, starts a card load
 * and pushes the item into a subject. Three streams fan out from that subject, each switching to
 * the latest distinct item: one counts progress and saves it, one turns the count into a
 * completion flag, and one observes a grade. The last two are combined into the finish-card state.
 * The card load runs as a chain: load and sort cards, sync task reports, fetch card items, then
 * post the result to cardsState.
 */
package com.oblezo.delivery.screens.training.cards;

import android.util.Pair;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.progress.TrainingProgress;
import com.oblezo.domain.entity.training.TrainingCardItem;
import com.oblezo.domain.entity.training.TrainingItem;

import app.engagement.FeedRepository;
import app.engagement.TrainingLoader;
import app.events.AudioStateEvent;
import app.reports.ReportSync;
import app.state.ValueStateHolder;
import app.training.finish.TrainingFinishCardState;

import errors.ErrorType;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.subjects.BehaviorSubject;

import logging.Logger;

import java.util.List;

import ml.CollectionsKt;

import io.reactivex.disposables.Disposable;

public final class TrainingCardsViewModel extends SkillcupViewModel {

    private final FeedRepository feedInteractor;
    private final TrainingLoader trainingInteractor;
    private final ReportSync reportsInteractor;

    /**
     * Receives each item passed to setTrainingItem; as a BehaviorSubject it replays the last item
     * to streams that subscribe later.
     */
    private final BehaviorSubject<TrainingItem> itemsSubject;
    /**
     * Setting an item equal to the current one does not restart the progress, completion or grade
     * streams, though loadCards still runs again.
     */
    private final Observable<TrainingItem> itemsObservable;

    /**
     * switchMap drops the count for an older item once a newer one arrives; each progress value
     * that does arrive is saved.
     */
    private final Completable progressStream;

    /**
     * Kept so a new load can dispose the previous one before it posts a stale list.
     */
    private Disposable cardsSubscription;
    private TrainingItem trainingItem;

    private final ValueStateHolder<List<TrainingCardItem>> cardsState;

    private final Observable<Boolean> completionState;
    private final Observable<Integer> gradeState;

    private final BehaviorSubject<TrainingFinishCardState> finishStateSubject;
    private final Observable<TrainingFinishCardState> finishState;

    public TrainingCardsViewModel(FeedRepository feedInteractor, TrainingLoader trainingInteractor, ReportSync reportsInteractor) {
        this.feedInteractor = feedInteractor;
        this.trainingInteractor = trainingInteractor;
        this.reportsInteractor = reportsInteractor;

        itemsSubject = BehaviorSubject.create();
        itemsObservable = itemsSubject.distinctUntilChanged();
        progressStream = itemsObservable
                .switchMap(this::loadProgress)
                .flatMapCompletable(this::saveProgress);
        cardsState = new ValueStateHolder<>();
        completionState = itemsObservable.switchMap(this::loadCompletion);
        gradeState = itemsObservable.switchMap(this::loadGrade);
        // Starting with a default value lets finishState emit at once, before any item has been
        // set.
        finishStateSubject = BehaviorSubject.createDefault(new TrainingFinishCardState());
        finishState = finishStateSubject.distinctUntilChanged()
                .hide()
                .doOnEach((event) -> Logger.debug("finishState: " + event.getValue()))
                .doOnDispose(() -> Logger.debug("finishState disposed: "));

        // Subscribed here, so no work happens until the first setTrainingItem feeds the subject.
        addDisposable(progressStream
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onProgressComplete, this::onProgressError));
        // combineLatest emits only after both grade and completion have each produced a value;
        // after that, each new value from either one rebuilds the state with the other's latest
        // value.
        addDisposable(Observable.combineLatest(gradeState, completionState, this::buildFinishState)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((finishStateSubject::onNext)));
    }

    private void onProgressComplete() {

    }

    private void onProgressError(Throwable throwable) {

    }

    /**
     * Parameters arrive in combineLatest order (grade first), while the constructor takes
     * completion first.
     */
    private TrainingFinishCardState buildFinishState(Integer grade, Boolean isComplete) {
        return new TrainingFinishCardState(isComplete, grade);
    }

    private ObservableSource<Boolean> loadCompletion(TrainingItem item) {
        return trainingInteractor.countTrainings(item.getTaskId(), item.getGuid(), item.getCards())
                .C(this::isFullProgress)
                .W()
                .M0(Schedulers.io());
    }

    /**
     * Compares the unboxed value: a count of 100 gives true, 99 gives false; a null count would
     * throw on unboxing.
     */
    private Boolean isFullProgress(Integer it) {
        return it == 100;
    }

    /**
     * Unlike loadCompletion, this chain does not switch to the io scheduler itself.
     */
    private ObservableSource<TrainingProgress> loadProgress(TrainingItem training) {
        return trainingInteractor.countTrainings(training.getTaskId(), training.getGuid(), training.getCards())
                .C(it -> buildProgress(training, it))
                .W();
    }

    /**
     * The progress record carries the item's guid and task id together with the count.
     */
    private TrainingProgress buildProgress(TrainingItem training, Integer it) {
        return new TrainingProgress(training.getGuid(), training.getTaskId(), it);
    }

    private CompletableSource saveProgress(TrainingProgress it) {
        return trainingInteractor.saveProgress(it);
    }

    private ObservableSource<Integer> loadGrade(TrainingItem item) {
        return trainingInteractor.observeCommentCount(item.getTaskId(), item)
                .M0(Schedulers.io());
    }

    /**
     * Null until an item is set, so reports and calls made before then send a null task id.
     */
    private String currentTaskId() {
        return trainingItem != null ? trainingItem.getTaskId() : null;
    }

    /**
     * The subscription argument is unused; the flag is raised when the load chain is subscribed.
     */
    private void showCardsLoading(Disposable subscription) {
        cardsState.setLoading(true);
    }

    private void onCardsLoaded(List<TrainingCardItem> it) {
        cardsState.postValue(it);
    }

    /**
     * Errors of type ErrorType are not posted to cardsState; every other error is.
     */
    private void onCardsError(Throwable it) {
        if (!(it instanceof ErrorType)) {
            cardsState.postError(it);
        }
    }

    /**
     * Needs trainingItem to be non-null; loadCards checks this before calling. The opened report
     * fires only after the cards load and sort without error.
     */
    private Completable updateCards() {
        return feedInteractor.loadAndSortCards(trainingItem.getCards())
                .doOnComplete(this::trackCardsOpened);
    }

    private void trackCardsOpened() {
        repository.postReport(
                reportFactory.createTrainingOpened(
                        null,
                        trainingItem.getGuid(),
                        currentTaskId(),
                        System.currentTimeMillis(),
                        false
                )
        );
    }

    public Observable<AudioStateEvent> subscribeAudioState(int audioHash) {
        return repository.audioStateEvents(audioHash);
    }

    /**
     * Sends null task id and guid when no item is set.
     */
    public Observable<Integer> observeSurveyGrade(SurveyCard surveyCard) {
        return feedInteractor.countSurveyAttempts(
                currentTaskId(),
                trainingItem != null ? trainingItem.getGuid() : null,
                null,
                surveyCard
        );
    }

    public ValueStateHolder<List<TrainingCardItem>> getCardsState() {
        return cardsState;
    }

    public Observable<TrainingFinishCardState> getFinishState() {
        return finishState;
    }

    /**
     * The grade is passed through unchanged; the guid and task id fall back to null when no item
     * is set.
     */
    public void trackTrainingGraded(int grade) {
        repository.postReport(
                reportFactory.createTrainingGraded(
                        null,
                        trainingItem != null ? trainingItem.getGuid() : null,
                        currentTaskId(),
                        null,
                        System.currentTimeMillis(),
                        false,
                        grade
                )
        );
    }

    public void trackCardStarted(BasicCard basicCard, BaseNavigationActivity.NavigationSection sourceType) {
        repository.openCardReport(
                currentTaskId(),
                trainingItem != null ? trainingItem.getGuid() : null,
                null,
                basicCard,
                sourceType
        );
    }

    /**
     * Analytics are sent only when an item is set and use an empty category when none is
     * available; the open call happens either way, with null ids.
     */
    public void openCard(BasicCard card) {
        if (trainingItem != null) {
            String category = trainingItem.getCategoryGuid() != null ? CollectionsKt.x(trainingItem.getCategoryGuid()) : null;
            trackEvent("Open Training Card",
                    Pair.create("Open Training Card - Category", category != null ? category : ""),
                    Pair.create("Open Training Card - Name", card.getGuid()),
                    Pair.create("Open Training Card - Source", BaseNavigationActivity.NavigationSection.TRAINING.name()));
        }
        repository.openCard(
                currentTaskId(),
                trainingItem != null ? trainingItem.getGuid() : null,
                null,
                card,
                BaseNavigationActivity.NavigationSection.TRAINING
        );
    }

    public void completeCard(BasicCard basicCard, BaseNavigationActivity.NavigationSection sourceType) {
        repository.completeCard(
                currentTaskId(),
                trainingItem != null ? trainingItem.getGuid() : null,
                null,
                basicCard,
                sourceType
        );
    }

    /**
     * The item must be non-null, since its label is read at once. It is stored before loadCards,
     * which does nothing while trainingItem is null, and pushed to the subject last.
     */
    public void setTrainingItem(TrainingItem trainingItem) {
        this.trainingItem = trainingItem;
        trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Training Cards " + trainingItem.getLabel()));
        loadCards();
        itemsSubject.onNext(trainingItem);
    }

    public void trackTrainingCompleted() {
        if (trainingItem != null) {
            repository.postReport(
                    reportFactory.createTrainingCompleted(
                            null,
                            trainingItem.getGuid(),
                            trainingItem.getTaskId(),
                            System.currentTimeMillis(),
                            false
                    )
            );
        }
    }

    /**
     * Calling this again cancels the load in flight and starts a new one, so a retry or refresh
     * does not let an older list overwrite a newer one.
     */
    public void loadCards() {
        if (trainingItem != null) {
            if (cardsSubscription != null) {
                cardsSubscription.dispose();
            }
            // The task id and guid for the report sync are read when the chain is built, not when
            // it is subscribed.
            Completable completable = updateCards()
                    .doOnSubscribe(this::showCardsLoading)
                    .andThen(reportsInteractor.syncTaskReports(currentTaskId(), trainingItem.getGuid()));
            // The card fetch runs only after loading and report sync complete; an error at any
            // step goes to onCardsError.
            addDisposable(
                    cardsSubscription = completable
                            .andThen(trainingInteractor.getCards(currentTaskId(), trainingItem))
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::onCardsLoaded, this::onCardsError)
            );
        }
    }

    /**
     * Posts the graded report, then the completed report, then asks for a refresh so both are
     * picked up.
     */
    public void submitSurvey(String cardGuid, int grade) {
        repository.postReport(
                reportFactory.createSurveyGraded(
                        null,
                        cardGuid,
                        trainingItem != null ? trainingItem.getGuid() : null,
                        currentTaskId(),
                        null,
                        System.currentTimeMillis(),
                        false,
                        grade
                )
        );
        repository.postReport(
                reportFactory.createSurveyCompleted(
                        null,
                        cardGuid,
                        trainingItem != null ? trainingItem.getGuid() : null,
                        currentTaskId(),
                        null,
                        System.currentTimeMillis(),
                        false
                )
        );
        repository.requestReportsRefresh();
    }

}
