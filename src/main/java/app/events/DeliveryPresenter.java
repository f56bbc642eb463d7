package app.events;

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
import ik.n_2;

public interface DeliveryPresenter {

    interface Action extends events.Navigation.Action { }
    void sendDuelGameItem(DuelGameItem duelGameItem);

    n_2<AudioStateEvent> observeAudioState(int position);

    void hideLoading();

    n_2<AudioCardState> observeAudioCardState();

    n_2<Boolean> observeDetailsShown();


    n_2<Boolean> observeLoading();
    n_2<ErrorType> observeErrorEvents();
    n_2<Boolean> observeRefreshed();

    void showDetails();

    void openDuel(DuelCard duelCard, BaseNavigationActivity.NavigationSection navigationSection);

    void sendEmptyE();

    void showRefreshing();

    n_2<Boolean> observeCompleted();

    void openMelmeVio(MelmeVio melmeVio);

    void sendRefresh();
    void sendEmptyC();

    void sendEmptyD();

    void publishError(ErrorType authError);

    void showMelmeVio(MelmeVio category);

    n_2<Boolean> observeEnabled();

    void showLoading();

    void markRefreshed();

    void sendUrl(String url);

    n_2<Boolean> observeRefreshing();

    void requestCardSource(String id, String postId, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection navigationSection);

    void setAudioState(int position, AudioStateEvent event);

    void handleLink(String linkUrl, String value);

    void openPostCard(String id, BasicCard basicCard);

    void selectCard(BasicCard basicCard);

    void publishReport(BasicReport basicReport);

    void emitEmpty();

    void openCardSource(String id, String postId, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection navigationSection);

    void markCompleted();

    n_2<ScreenEvent> observeCurrentAction();

    n_2<Boolean> observeConnected();

    void sendNoop();

    void setEnabled(boolean enabled);

    void sendEmptyB();

    n_2<TransitionState2> observeTransitions();

    void requestRefresh();

    void resetAudioStates();

    void sendTrainingItem(String url, TrainingItem trainingItem);

    n_2<CardSourceRequest> observeCardSourceRequests();

    void setCurrentAction(ScreenEvent up);

    void dismiss();

    n_2<BasicReport> observeReports();

    void showScreen(TaskListFragment.TaskType2 dialog);

    n_2<Empty> observeEmpty();

    n_2<Action> observeActions();

    n_2<ErrorType> observeErrorType();

    void sendCardSourceEvent(String id, String postId, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection navigationSection);

    void sendEmptyG();

    void sendEmptyA();

    void setErrorType(ErrorType errorType);

    void sendEmptyH();

    void sendEmptyF();

    void sendLabeledSource(FeedItemType src, String id);

    void hideRefreshing();

    /** The device went online or offline (reported by the network layer). */
    void setConnected(boolean connected);

    /** Whether the app is in the foreground (one of its screens open), then each change. */
    n_2<Boolean> observeForeground();

    /** Every audio state posted for any card. */
    n_2<PlaybackEvent> playbackEvents();

    /** Asks the image pipeline to fetch an image ahead of showing it. */
    void preloadImage(String url);

    n_2<String> observeImagePreloads();

    // ---- The names the rest of the app calls the hub by. Each hands on to one of the events above. ----

    // Tabs and lists of the main screen.
    default void showFeed() { sendEmptyA(); }
    default void showDuels() { sendEmptyB(); }
    default void showNotices() { sendEmptyC(); }
    default void showProfile() { sendEmptyD(); }
    default void showDuelsStats() { sendEmptyE(); }
    default void showActiveDuels() { sendEmptyF(); }
    default void showFavorites() { sendEmptyG(); }
    default void openProfileSettings() { sendEmptyH(); }
    default void openHome() { openProfileSettings(); }
    default void showTraining() { sendRefresh(); }
    default void openCatalog() { sendNoop(); }
    default void openCategory(MelmeVio category) { showMelmeVio(category); }
    default void onCategorySelected(MelmeVio category) { showMelmeVio(category); }
    default void selectMelmeVio(MelmeVio category) { showMelmeVio(category); }
    default void setTaskType(TaskListFragment.TaskType2 type) { showScreen(type); }
    default void openTasks(TaskListFragment.TaskType2 type) { showScreen(type); }
    default void openTask(TaskListFragment.TaskType type) { showScreen(TaskListFragment.TaskType2.valueOf(type.name())); }
    default n_2<Action> observeNavigationEvents() { return observeActions(); }
    default n_2<Action> getNavigationEvents() { return observeActions(); }
    default n_2<Action> actions() { return observeActions(); }
    default n_2<NavigationEvent> navigationEvents() { return n_2.of(observeActions().ofType(NavigationEvent.class)); }
    default void goBack() { dismiss(); }
    default void closeCard() { dismiss(); }
    default void requestClose() { dismiss(); }

    // Reselecting a tab: the feed scrolls to its top, the duels reload.
    default void refreshFeed() { markRefreshed(); }
    default void requestFeedRefresh() { markRefreshed(); }
    default n_2<Boolean> getTabReselections() { return observeRefreshed(); }
    default void refreshDuels() { setEnabled(true); }
    default void requestDuelsRefresh() { setEnabled(true); }

    // Data changed: lists reload; stored reports and a changed favorite are sent (a session event).
    default void notifyCommentsChanged() { requestRefresh(); }
    default void requestTasksRefresh() { requestRefresh(); }
    default void requestTrainingsRefresh() { requestRefresh(); }
    default void requestReportsRefresh() { requestRefresh(); }
    default void requestProfileRefresh() { requestRefresh(); }
    default void requestCardsRefresh() { requestRefresh(); }
    default void notifyReportsUpdated() { sync(); }
    default void refresh() { sync(); }

    // Opening cards, trainings, duels, links.
    default void openCard(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        requestCardSource(taskId, trainingId, postId, card, section);
    }
    default void openFeedCard(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        requestCardSource(taskId, trainingId, postId, card, section);
    }
    default void openPost(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        requestCardSource(taskId, trainingId, postId, card, section);
    }
    default n_2<CardSourceRequest> getCardOpenEvents() { return observeCardSourceRequests(); }
    default n_2<CardSourceRequest> cardSourceRequests() { return observeCardSourceRequests(); }
    default n_2<TransitionState2> getCardOpenWithTransitionEvents() { return observeTransitions(); }
    default n_2<TransitionState2> transitionStates() { return observeTransitions(); }
    default void showCard(String postId, BasicCard card) { openPostCard(postId, card); }
    default void openFeedDetails(String postId, BasicCard card) { openPostCard(postId, card); }
    default void openCardFromTask(String id, BasicCard card) { openPostCard(id, card); }
    default void postCard(BasicCard card) { selectCard(card); }
    default void openTraining(String taskId, TrainingItem item) { sendTrainingItem(taskId, item); }
    default void openItem(String taskId, TrainingItem item) { sendTrainingItem(taskId, item); }
    default void saveItem(String taskId, TrainingItem item) { sendTrainingItem(taskId, item); }
    default void openTrainingItem(String taskId, TrainingItem item) { sendTrainingItem(taskId, item); }
    default void openDuelCard(DuelCard card, BaseNavigationActivity.NavigationSection section) { openDuel(card, section); }
    default void openDuelGame(DuelGameItem item) { sendDuelGameItem(item); }
    default void showGarteVia() { showDuelsStats(); }
    /** A custom (admin) notification opens the notifications list. */
    default void showCustomMessage() { showNotices(); }
    default void openUrl(String url) { handleLink(url, null); }
    default void openItem(String url) { handleLink(url, null); }
    default void openDocument(String url, String title) { handleLink(url, title); }
    default void recordAction(String url, String title) { handleLink(url, title); }
    default void openImage(String url) { sendUrl(url); }
    default void shareImage(String url) { sendUrl(url); }

    // Searching by a hashtag or a section.
    default void navigate(FeedItemType type, String tag) { sendLabeledSource(type, tag); }
    default void openSection(FeedItemType type, String tag) { sendLabeledSource(type, tag); }
    default void logSection(FeedItemType type, String tag) { sendLabeledSource(type, tag); }
    default void saveSource(FeedItemType type, String tag) { sendLabeledSource(type, tag); }
    default void openFeedItem(FeedItemType type, String tag) { sendLabeledSource(type, tag); }

    // Comments: the colleagues' answers, or a new answer.
    default void openComments(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        sendCardSourceEvent(taskId, trainingId, postId, card, section);
    }
    default void markCardViewed(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        sendCardSourceEvent(taskId, trainingId, postId, card, section);
    }
    default void openCardComments(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        sendCardSourceEvent(taskId, trainingId, postId, card, section);
    }
    default void openReply(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        openCardSource(taskId, trainingId, postId, card, section);
    }
    default void skipCard(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        openCardSource(taskId, trainingId, postId, card, section);
    }
    default void openCardReport(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        openCardSource(taskId, trainingId, postId, card, section);
    }

    // A card was completed.
    default void markCompleted(BasicCard card) { selectCard(card); markCompleted(); }
    default void completeCard(BasicCard card) { markCompleted(card); }
    default void completeCard(String taskId, String trainingId, String postId, BasicCard card, BaseNavigationActivity.NavigationSection section) {
        markCompleted(card);
    }
    default void onCardCompleted(BasicCard card) { markCompleted(card); }
    default void recordCompletion(BasicCard card) { markCompleted(card); }
    default void completeCard() { markCompleted(); }
    default void onTrainingCardCompleted() { markCompleted(); }
    /** A finished duel's answers wait in Room: a session event schedules the resend that sends them. */
    default void notifyDuelFinished() { emitEmpty(); }
    default n_2<Boolean> syncStates() { return observeCompleted(); }

    // Pending work to send (reports, answers): a session event schedules the resend.
    default void flush() { emitEmpty(); }
    default void persist() { emitEmpty(); }
    default void sync() { emitEmpty(); }
    default void endSession() { emitEmpty(); }
    default n_2<Empty> observeSessionEvents() { return observeEmpty(); }
    /** On logout: the players stop and no screen is left loading. */
    default void stop() { resetAudioStates(); hideLoading(); hideRefreshing(); }

    // Reports.
    default void saveReport(BasicReport report) { publishReport(report); }
    default void postReport(BasicReport report) { publishReport(report); }
    default n_2<BasicReport> reports() { return observeReports(); }
    default n_2<Boolean> observeReportsAllowed() { return observeForeground(); }

    // Forced logout: the network layer reports it, the app syncs and then asks the screens to log out.
    default void onError(ErrorType errorType) { publishError(errorType); }
    default void postError(ErrorType errorType) { publishError(errorType); }
    default n_2<ErrorType> observeForceLogout() { return observeErrorEvents(); }
    default n_2<ErrorType> errors() { return observeErrorEvents(); }
    default void forceLogout(ErrorType errorType) { setErrorType(errorType); }
    default void postDialogError(ErrorType errorType) { setErrorType(errorType); }
    default void requestLogout() { setErrorType(new ErrorType(ErrorType.ErrorCode.UNKNOWN)); }
    default n_2<ErrorType> getForceLogoutEvents() { return observeErrorType(); }
    default n_2<ErrorType> dialogErrors() { return observeErrorType(); }

    // Audio players.
    default n_2<AudioStateEvent> observeAudio(int audioHash) { return observeAudioState(audioHash); }
    default n_2<AudioStateEvent> subscribeAudioState(int audioHash) { return observeAudioState(audioHash); }
    default n_2<AudioStateEvent> observeSection(int audioHash) { return observeAudioState(audioHash); }
    default n_2<AudioStateEvent> audioStateEvents(int audioHash) { return observeAudioState(audioHash); }
    default void updateAudioState(int audioHash, AudioStateEvent event) { setAudioState(audioHash, event); }
    default void postAudioState(int audioHash, AudioStateEvent event) { setAudioState(audioHash, event); }
    default void postPlaybackEvent(PlaybackEvent event) { setAudioState(event.getAudioHash(), event.getState()); }
    default void stopAudio() { resetAudioStates(); }
    default void notifyAudioStopped() { resetAudioStates(); }
    default n_2<AudioCardState> audioCardStates() { return observeAudioCardState(); }
    default n_2<Boolean> playingStates() { return observeEnabled(); }
    default void notifyAudioPaused() { setEnabled(false); }
    // The audio and video services shut down when the user is logged out.
    default n_2<ErrorType> audioStopEvents() { return observeForceLogout(); }
    default n_2<ErrorType> observeEvents() { return observeForceLogout(); }

    // Loading, connection, screens.
    /** The "no internet" bar of the main screen: shown while offline. */
    default n_2<Boolean> observeLoadingState() { return n_2.of(observeConnected().map(online -> !online)); }
    default n_2<Boolean> loadingStates() { return observeLoading(); }
    default void postLoading(boolean loading) { if (loading) showLoading(); else hideLoading(); }
    default void notifyLoadingStarted() { showLoading(); }
    default void notifyLoadingFinished() { hideLoading(); }
    default n_2<Boolean> refreshingStates() { return observeRefreshing(); }
    default void notifyDuelSyncStarted() { showRefreshing(); }
    default void notifyDuelSyncCompleted() { hideRefreshing(); }
    default n_2<Boolean> observeOnline() { return observeConnected(); }
    default n_2<Boolean> observeConnectivity() { return observeConnected(); }
    default n_2<Boolean> connectionStates() { return observeConnected(); }
    default n_2<Boolean> observeOnlineState() { return n_2.of(observeConnected().skip(1).filter(Boolean::booleanValue)); }
    default n_2<Boolean> observeOfflineState() { return n_2.of(observeConnected().filter(online -> !online)); }
    default void notifyNetworkRestored() { setConnected(true); }
    default void notifyNetworkLost() { setConnected(false); }
    default n_2<Boolean> visibilityStates() { return observeDetailsShown(); }
    default n_2<Boolean> keyboardStates() { return observeDetailsShown(); }
    default void notifyTrainingStarted() { showDetails(); }
    default void trackScreen() { setCurrentAction(ScreenEvent.OPENED); }
    default void notifyScreenOpened() { setCurrentAction(ScreenEvent.OPENED); }
    default void notifyScreenClosed() { setCurrentAction(ScreenEvent.CLOSED); }
}
