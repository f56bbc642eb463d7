/*
 * Passes every DeliveryPresenter call straight to the delegate given at construction, returning
 * the delegate's streams unchanged and holding no state or logic of its own.
 */
package app.engagement;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.tasks.TaskListFragment;
import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;

import app.content.FeedItemType;
import errors.ErrorType;
import app.events.AudioCardState;
import app.events.AudioStateEvent;
import app.events.CardSourceRequest;
import app.events.DeliveryPresenter;
import app.events.NavigationEvent;
import app.events.PlaybackEvent;
import app.events.TransitionState2;
import app.events.Empty;
import app.events.ScreenEvent;

import ik.n_2;

public class ForwardingStudyStore implements DeliveryPresenter  {
    /**
     * The one object every call is sent to; it is set once in the constructor and never replaced.
     */
    private final DeliveryPresenter delegate;

    /**
     * The delegate is not checked here, so a null one only fails, with NullPointerException, on
     * the first forwarded call.
     */
    public ForwardingStudyStore(DeliveryPresenter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void openDuelGame(DuelGameItem item) {
        delegate.openDuelGame(item);
    }

    @Override
    public n_2<AudioStateEvent> audioStateEvents(int index) {
        return delegate.audioStateEvents(index);
    }

    @Override
    public void requestFeedRefresh() {
        delegate.requestFeedRefresh();
    }

    @Override
    public n_2<AudioCardState> audioCardStates() {
        return delegate.audioCardStates();
    }

    @Override
    public n_2<Boolean> loadingStates() {
        return delegate.loadingStates();
    }

    @Override
    public n_2<Boolean> refreshingStates() {
        return delegate.refreshingStates();
    }

    @Override
    public n_2<ErrorType> errors() {
        return delegate.errors();
    }

    @Override
    public n_2<Boolean> syncStates() {
        return delegate.syncStates();
    }

    @Override
    public void requestTasksRefresh() {
        delegate.requestTasksRefresh();
    }

    @Override
    public void openDuelCard(DuelCard card, BaseNavigationActivity.NavigationSection section) {
        delegate.openDuelCard(card, section);
    }

    @Override
    public void requestTrainingsRefresh() {
        delegate.requestTrainingsRefresh();
    }

    @Override
    public void notifyDuelSyncStarted() {
        delegate.notifyDuelSyncStarted();
    }

    @Override
    public n_2<Boolean> connectionStates() {
        return delegate.connectionStates();
    }

    @Override
    public void openMelmeVio(MelmeVio category) {
        delegate.openMelmeVio(category);
    }

    @Override
    public void requestReportsRefresh() {
        delegate.requestReportsRefresh();
    }

    @Override
    public void requestProfileRefresh() {
        delegate.requestProfileRefresh();
    }

    @Override
    public void requestDuelsRefresh() {
        delegate.requestDuelsRefresh();
    }

    @Override
    public void postError(ErrorType errorType) {
        delegate.postError(errorType);
    }

    @Override
    public void selectMelmeVio(MelmeVio category) {
        delegate.selectMelmeVio(category);
    }

    @Override
    public n_2<Boolean> visibilityStates() {
        return delegate.visibilityStates();
    }

    @Override
    public void requestCardsRefresh() {
        delegate.requestCardsRefresh();
    }

    @Override
    public void requestLogout() {
        delegate.requestLogout();
    }

    @Override
    public void openItem(String id) {
        delegate.openItem(id);
    }

    @Override
    public n_2<Boolean> playingStates() {
        return delegate.playingStates();
    }

    @Override
    public void openCard(String id, String title, String source, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        delegate.openCard(id, title, source, card, section);
    }

    @Override
    public void postAudioState(int index, AudioStateEvent event) {
        delegate.postAudioState(index, event);
    }

    @Override
    public void openDocument(String id, String title) {
        delegate.openDocument(id, title);
    }

    @Override
    public void openCardFromTask(String id, BasicCard card) {
        delegate.openCardFromTask(id, card);
    }

    @Override
    public void postCard(BasicCard card) {
        delegate.postCard(card);
    }

    @Override
    public void postReport(BasicReport report) {
        delegate.postReport(report);
    }

    @Override
    public void notifyDuelFinished() {
        delegate.notifyDuelFinished();
    }

    @Override
    public void openCardComments(String id, String title, String source, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        delegate.openCardComments(id, title, source, card, section);
    }

    @Override
    public void requestClose() {
        delegate.requestClose();
    }

    @Override
    public n_2<PlaybackEvent> playbackEvents() {
        return delegate.playbackEvents();
    }

    @Override
    public n_2<Boolean> keyboardStates() {
        return delegate.keyboardStates();
    }

    @Override
    public void notifyAudioStopped() {
        delegate.notifyAudioStopped();
    }

    @Override
    public void postLoading(boolean loading) {
        delegate.postLoading(loading);
    }

    @Override
    public void notifyAudioPaused() {
        delegate.notifyAudioPaused();
    }

    @Override
    public n_2<CardSourceRequest> cardSourceRequests() {
        return delegate.cardSourceRequests();
    }

    @Override
    public void notifyScreenOpened() {
        delegate.notifyScreenOpened();
    }

    @Override
    public void notifyScreenClosed() {
        delegate.notifyScreenClosed();
    }

    @Override
    public void openTrainingItem(String id, TrainingItem item) {
        delegate.openTrainingItem(id, item);
    }

    @Override
    public n_2<TransitionState2> transitionStates() {
        return delegate.transitionStates();
    }

    @Override
    public void postPlaybackEvent(PlaybackEvent event) {
        delegate.postPlaybackEvent(event);
    }

    @Override
    public void notifyLoadingStarted() {
        delegate.notifyLoadingStarted();
    }

    @Override
    public n_2<BasicReport> reports() {
        return delegate.reports();
    }

    @Override
    public void openTasks(TaskListFragment.TaskType2 taskType) {
        delegate.openTasks(taskType);
    }

    @Override
    public n_2<NavigationEvent> navigationEvents() {
        return delegate.navigationEvents();
    }

    @Override
    public n_2<DeliveryPresenter.Action> actions() {
        return delegate.actions();
    }

    @Override
    public n_2<ErrorType> dialogErrors() {
        return delegate.dialogErrors();
    }

    @Override
    public void openCardReport(String id, String title, String source, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        delegate.openCardReport(id, title, source, card, section);
    }

    @Override
    public void notifyLoadingFinished() {
        delegate.notifyLoadingFinished();
    }

    @Override
    public void notifyNetworkRestored() {
        delegate.notifyNetworkRestored();
    }

    @Override
    public void postDialogError(ErrorType errorType) {
        delegate.postDialogError(errorType);
    }

    @Override
    public void notifyNetworkLost() {
        delegate.notifyNetworkLost();
    }

    @Override
    public void notifyTrainingStarted() {
        delegate.notifyTrainingStarted();
    }

    @Override
    public void openFeedItem(FeedItemType type, String id) {
        delegate.openFeedItem(type, id);
    }

    @Override
    public void notifyDuelSyncCompleted() {
        delegate.notifyDuelSyncCompleted();
    }

    @Override
    public void sendDuelGameItem(DuelGameItem duelGameItem) {
        delegate.sendDuelGameItem(duelGameItem);
    }

    @Override
    public n_2<AudioStateEvent> observeAudioState(int position) {
        // position goes to the delegate unchanged; any range rule is the delegate's.
        return delegate.observeAudioState(position);
    }

    @Override
    public void hideLoading() {
        delegate.hideLoading();
    }

    @Override
    public n_2<AudioCardState> observeAudioCardState() {
        return delegate.observeAudioCardState();
    }

    @Override
    public n_2<Boolean> observeDetailsShown() {
        return delegate.observeDetailsShown();
    }

    @Override
    public n_2<Boolean> observeLoading() {
        return delegate.observeLoading();
    }

    @Override
    public n_2<ErrorType> observeErrorEvents() {
        return delegate.observeErrorEvents();
    }

    @Override
    public n_2<Boolean> observeRefreshed() {
        return delegate.observeRefreshed();
    }

    @Override
    public void showDetails() {
        delegate.showDetails();
    }

    @Override
    public void openDuel(DuelCard duelCard, BaseNavigationActivity.NavigationSection navigationSection) {
        delegate.openDuel(duelCard, navigationSection);
    }

    @Override
    public void sendEmptyE() {
        delegate.sendEmptyE();
    }

    @Override
    public void showRefreshing() {
        delegate.showRefreshing();
    }

    @Override
    public n_2<Boolean> observeCompleted() {
        return delegate.observeCompleted();
    }

    @Override
    public void sendRefresh() {
        delegate.sendRefresh();
    }

    @Override
    public void sendEmptyC() {
        delegate.sendEmptyC();
    }

    @Override
    public void sendEmptyD() {
        delegate.sendEmptyD();
    }

    @Override
    public void publishError(ErrorType authError) {
        delegate.publishError(authError);
    }

    @Override
    public void showMelmeVio(MelmeVio category) {
        delegate.showMelmeVio(category);
    }

    @Override
    public n_2<Boolean> observeEnabled() {
        return delegate.observeEnabled();
    }

    @Override
    public void showLoading() {
        delegate.showLoading();
    }

    @Override
    public void markRefreshed() {
        delegate.markRefreshed();
    }

    @Override
    public void sendUrl(String url) {
        delegate.sendUrl(url);
    }

    @Override
    public n_2<Boolean> observeRefreshing() {
        return delegate.observeRefreshing();
    }

    @Override
    public void requestCardSource(String id, String postId, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection navigationSection) {
        delegate.requestCardSource(id, postId, itemUrl, basicCard, navigationSection);
    }

    @Override
    public void setAudioState(int position, AudioStateEvent event) {
        // Both arguments go to the delegate unchanged, with no check on position.
        delegate.setAudioState(position, event);
    }

    @Override
    public void handleLink(String linkUrl, String value) {
        delegate.handleLink(linkUrl, value);
    }

    @Override
    public void openPostCard(String id, BasicCard basicCard) {
        delegate.openPostCard(id, basicCard);
    }

    @Override
    public void selectCard(BasicCard basicCard) {
        delegate.selectCard(basicCard);
    }

    @Override
    public void publishReport(BasicReport basicReport) {
        delegate.publishReport(basicReport);
    }

    @Override
    public void emitEmpty() {
        delegate.emitEmpty();
    }

    @Override
    public void openCardSource(String id, String postId, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection navigationSection) {
        delegate.openCardSource(id, postId, itemUrl, basicCard, navigationSection);
    }

    @Override
    public void markCompleted() {
        delegate.markCompleted();
    }

    @Override
    public n_2<ScreenEvent> observeCurrentAction() {
        return delegate.observeCurrentAction();
    }

    @Override
    public n_2<Boolean> observeConnected() {
        return delegate.observeConnected();
    }

    @Override
    public void sendNoop() {
        delegate.sendNoop();
    }

    @Override
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Override
    public void sendEmptyB() {
        delegate.sendEmptyB();
    }

    @Override
    public n_2<TransitionState2> observeTransitions() {
        return delegate.observeTransitions();
    }

    @Override
    public void requestRefresh() {
        delegate.requestRefresh();
    }

    @Override
    public void resetAudioStates() {
        delegate.resetAudioStates();
    }

    @Override
    public void sendTrainingItem(String url, TrainingItem trainingItem) {
        delegate.sendTrainingItem(url, trainingItem);
    }

    @Override
    public n_2<CardSourceRequest> observeCardSourceRequests() {
        return delegate.observeCardSourceRequests();
    }

    @Override
    public void setCurrentAction(ScreenEvent up) {
        delegate.setCurrentAction(up);
    }

    @Override
    public void dismiss() {
        delegate.dismiss();
    }

    @Override
    public n_2<BasicReport> observeReports() {
        return delegate.observeReports();
    }

    @Override
    public void showScreen(TaskListFragment.TaskType2 dialog) {
        delegate.showScreen(dialog);
    }

    @Override
    public n_2<Empty> observeEmpty() {
        return delegate.observeEmpty();
    }

    @Override
    public n_2<Action> observeActions() {
        return delegate.observeActions();
    }

    @Override
    public n_2<ErrorType> observeErrorType() {
        return delegate.observeErrorType();
    }

    @Override
    public void sendCardSourceEvent(String id, String postId, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection navigationSection) {
        delegate.sendCardSourceEvent(id, postId, itemUrl, basicCard, navigationSection);
    }

    @Override
    public void sendEmptyG() {
        delegate.sendEmptyG();
    }

    @Override
    public void sendEmptyA() {
        delegate.sendEmptyA();
    }

    @Override
    public void setErrorType(ErrorType errorType) {
        delegate.setErrorType(errorType);
    }

    @Override
    public void sendEmptyH() {
        delegate.sendEmptyH();
    }

    @Override
    public void sendEmptyF() {
        delegate.sendEmptyF();
    }

    @Override
    public void sendLabeledSource(FeedItemType src, String id) {
        delegate.sendLabeledSource(src, id);
    }

    @Override
    public void hideRefreshing() {
        delegate.hideRefreshing();
    }

    @Override
    public void setConnected(boolean connected) {
        delegate.setConnected(connected);
    }

    @Override
    public n_2<Boolean> observeForeground() {
        return delegate.observeForeground();
    }

    @Override
    public void preloadImage(String url) {
        delegate.preloadImage(url);
    }

    @Override
    public n_2<String> observeImagePreloads() {
        return delegate.observeImagePreloads();
    }
}
