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
import app.errors.ErrorType;
import app.events.AudioCardState;
import app.events.AudioStateEvent;
import app.events.CardSourceRequest;
import app.events.DeliveryPresenter;
import app.events.NavigationEvent;
import app.events.PlaybackEvent;
import app.events.TransitionState2;

import ik.n_2;

public class ForwardingStudyStore implements DeliveryPresenter  {
    private final DeliveryPresenter delegate;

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
}
