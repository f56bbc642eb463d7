package app.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.IntentHelper;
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
import il.a_2;
import il.b_2;
import network.ConnectivityMonitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one stream per event kind. Methods only publish to a stream or hand one out; none of them
 * reads state back except setConnected.
 */
public class DeliveryPresenterImpl implements DeliveryPresenter {

    private final EventBuffer<Action> actions = new EventBuffer<>(true);
    private final EventBuffer<TransitionState2> transitions = new EventBuffer<>();
    private final EventBuffer<CardSourceRequest> cardSourceRequests = new EventBuffer<>();
    private final b_2<ScreenEvent> currentAction = b_2.g1();
    private final b_2<AudioCardState> audioCardStates = b_2.g1();
    private final b_2<BasicCard> selectedCard = b_2.g1();
    private final b_2<Boolean> loading = b_2.g1();
    private final b_2<Boolean> refreshing = b_2.g1();
    private final b_2<Boolean> completed = b_2.g1();
    /**
     * Maps each key to the stream for one player. Entries are added on the first observe or set
     * and removed by resetAudioStates.
     */
    private final Map<Integer, a_2<AudioStateEvent>> audioStateSubjects = new HashMap<>();
    private final b_2<Boolean>  refreshRequested = b_2.g1();
    private final b_2<Boolean>  dismissed = b_2.g1();
    private final b_2<Boolean>  detailsShown = b_2.g1();
    private final b_2<Boolean> refreshed = b_2.g1();
    private final ConnectivityMonitor connectivity;
    private final a_2<Boolean> enabled = a_2.g1();
    private final b_2<ErrorType> errorType2 = b_2.g1();
    private final EventBuffer<ErrorType> errorEvents = new EventBuffer<>();
    private final b_2<Empty> empties = b_2.g1();
    private final b_2<BasicReport> reports = b_2.g1();
    private final a_2<Boolean> foreground = a_2.h1(Boolean.TRUE);

    public DeliveryPresenterImpl(ConnectivityMonitor connectivity, Application application) {
        // subjects that are created but never kept
        b_2.g1();
        b_2.g1();
        b_2.g1();
        this.connectivity = connectivity;
        // Only activities created after this registration are counted.
        application.registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    @Override
    public void sendDuelGameItem(DuelGameItem duelGameItem) {
        actions.emit(new GameItemEvent(duelGameItem));
    }

    @Override
    public n_2<AudioStateEvent> observeAudioState(int position) {
        // The stream is created on first use, whichever comes first, a subscriber or a post, so
        // both sides share one stream.
        a_2<AudioStateEvent> subject = audioStateSubjects.get(position);
        if (subject == null) {
            subject = a_2.g1();
            audioStateSubjects.put(position, subject);
        }
        return subject;
    }

    @Override
    public void hideLoading() {
        loading.d(Boolean.FALSE);
    }

    @Override
    public n_2<AudioCardState> observeAudioCardState() {
        return audioCardStates;
    }

    @Override
    public n_2<Boolean> observeDetailsShown() {
        return detailsShown;
    }

    @Override
    public n_2<Boolean> observeLoading() {
        return loading;
    }

    @Override
    public n_2<ErrorType> observeErrorEvents() {
        return errorEvents.getEvents();
    }

    @Override
    public n_2<Boolean> observeRefreshed() {
        return refreshed;
    }

    @Override
    public void showDetails() {
        detailsShown.d(Boolean.TRUE);
    }

    @Override
    public void openDuel(DuelCard card, BaseNavigationActivity.NavigationSection sourceType) {
        actions.emit(new DuelCardEvent(card, sourceType));
    }

    @Override
    public void sendEmptyE() {
        actions.emit(new events.ShowDuelsStatEvent());
    }

    @Override
    public void showRefreshing() {
        refreshing.d(Boolean.TRUE);
    }

    @Override
    public n_2<Boolean> observeCompleted() {
        return completed;
    }

    @Override
    public void openMelmeVio(MelmeVio melmeVio) {
        actions.emit(new MelmeVioAction(melmeVio));
    }

    @Override
    public void sendRefresh() {
        actions.emit(new RefreshAction());
    }

    @Override
    public void sendEmptyC() {
        actions.emit(new events.ShowNoticesEvent());
    }

    @Override
    public void sendEmptyD() {
        actions.emit(new events.ShowProfileEvent());
    }

    @Override
    public void publishError(ErrorType errorType) {
        errorEvents.emit(errorType);
    }

    @Override
    public void showMelmeVio(MelmeVio category) {
        actions.emit(new MelmeVioEvent(category));
    }


    @Override
    public n_2<Boolean> observeEnabled() {
        return enabled;
    }

    @Override
    public void showLoading() {
        loading.d(Boolean.TRUE);
    }

    @Override
    public void markRefreshed() {
        refreshed.d(Boolean.TRUE);
    }

    @Override
    public void sendUrl(String url) {
        actions.emit(new UrlEvent(url));
    }

    @Override
    public n_2<Boolean> observeRefreshing() {
        return refreshing;
    }

    @Override
    public void requestCardSource(String uid, String id, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection sourceType) {
        cardSourceRequests.emit(new CardSourceRequest(basicCard, uid, id, itemUrl, sourceType));
    }

    @Override
    public void setAudioState(int position, AudioStateEvent event) {
        a_2<AudioStateEvent> subject = audioStateSubjects.get(position);
        if (subject == null) {
            subject = a_2.g1();
            audioStateSubjects.put(position, subject);
        }
        subject.d(event);
        // Subscribers for this key get the event first, then the stream for all players.
        // playbackEvents is declared lower down, but as an instance field it is set before any
        // method runs.
        playbackEvents.d(new PlaybackEvent(position, event));
    }

    @Override
    public void handleLink(String linkUrl, String value) {

        if (linkUrl == null) return;

        // mailto is checked before market. Everything else becomes a TextEvent, including links
        // whose value is null, as from openUrl.
        if (IntentHelper.isMailto(linkUrl)) {
            actions.emit(new EmailAction( linkUrl));
        } else if (IntentHelper.isMarketUrl(linkUrl)) {
            actions.emit(new LinkEvent(linkUrl));
        } else {
            actions.emit(new TextEvent(linkUrl, value));
        }
    }

    @Override
    public void openPostCard(String postId, BasicCard basicCard) {
        actions.emit(new PostCardAction(postId, basicCard));
    }

    @Override
    public void selectCard(BasicCard basicCard) {
        selectedCard.d(basicCard);
    }

    @Override
    public void publishReport(BasicReport basicReport) {
        reports.d(basicReport);
    }

    @Override
    public void emitEmpty() {
        empties.d(Empty.INSTANCE);
    }

    @Override
    public void openCardSource(String uid, String id, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection sourceType) {
        actions.emit(new CardSourceAction(uid, id, itemUrl, basicCard, sourceType));
    }

    @Override
    public void markCompleted() {
        completed.d(Boolean.TRUE);
    }

    @Override
    public n_2<ScreenEvent> observeCurrentAction() {
        return currentAction;
    }

    @Override
    public n_2<Boolean> observeConnected() {
        return connectivity.observeConnection();
    }

    @Override
    public void sendNoop() {
        actions.emit(new NoopAction());
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled.d(enabled);
    }

    @Override
    public void sendEmptyB() {
        actions.emit(new events.ShowDuelsEvent());
    }

    @Override
    public n_2<TransitionState2> observeTransitions() {
        return transitions.getEvents();
    }

    @Override
    public void requestRefresh() {
        refreshRequested.d(Boolean.TRUE);
    }

    @Override
    public void resetAudioStates() {

        // Copy first, then clear. The map is empty before any subscriber reacts, so one that
        // subscribes again during the loop gets a new stream.
        Collection<a_2<AudioStateEvent>> subjects = new ArrayList<>(audioStateSubjects.values());
        audioStateSubjects.clear();

        for (a_2<AudioStateEvent> subject : subjects) {
            subject.d(new AudioStateEvent(AudioStateEvent.AudioState.IDLE,
                    0, 1.f));
            subject.a();
        }
    }

    @Override
    public void sendTrainingItem(String itemUrl, TrainingItem trainingItem) {
        actions.emit(new TrainingItemAction2(itemUrl, trainingItem));
    }

    @Override
    public n_2<CardSourceRequest> observeCardSourceRequests() {
        return cardSourceRequests.getEvents();
    }

    @Override
    public void setCurrentAction(ScreenEvent up) {
        currentAction.d(up);
    }

    @Override
    public void dismiss() {
        dismissed.d(Boolean.TRUE);
    }

    @Override
    public n_2<BasicReport> observeReports() {
        return reports;
    }

    @Override
    public void showScreen(TaskListFragment.TaskType2 dialog) {
        actions.emit(new ShowScreenAction(dialog));
    }

    @Override
    public n_2<Empty> observeEmpty() {
        return empties;
    }

    @Override
    public n_2<Action> observeActions() {
        return actions.getEvents();
    }

    @Override
    public n_2<ErrorType> observeErrorType() {
        return errorType2;
    }

    @Override
    public void sendCardSourceEvent(String id, String postId, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection sourceType) {
        actions.emit(new CardSourceEventAction(id, postId, itemUrl, basicCard, sourceType));
    }

    @Override
    public void sendEmptyG() {
        actions.emit(new events.ShowFavoritesEvent());
    }

    @Override
    public void sendEmptyA() {
        actions.emit(new events.ShowFeedEvent());
    }

    @Override
    public void setErrorType(ErrorType errorType) {
        this.errorType2.d(errorType);
    }

    @Override
    public void sendEmptyH() {
        actions.emit(new OpenProfileSettingsEvent());
    }

    @Override
    public void sendEmptyF() {
        actions.emit(new events.ShowActiveDuelsEvent());
    }

    @Override
    public void sendLabeledSource(FeedItemType src, String id) {
        actions.emit(new LabeledSourceEvent(src, id));
    }

    @Override
    public void hideRefreshing() {
        refreshing.d(Boolean.FALSE);
    }

    private final b_2<PlaybackEvent> playbackEvents = b_2.g1();
    private final b_2<String> imagePreloads = b_2.g1();

    @Override
    public void setConnected(boolean connected) {
        // The old state is read before writing, so only a change from offline to online sends the
        // session event. For example, false then true sends it, true then true does not, and going
        // offline never does.
        boolean wasConnected = connectivity.isConnected();
        connectivity.setConnected(connected);
        if (connected && !wasConnected) {
            // back online: whatever waited for the network can be sent now
            emitEmpty();
        }
    }

    @Override
    public n_2<Boolean> observeForeground() {
        return foreground;
    }

    @Override
    public n_2<PlaybackEvent> playbackEvents() {
        return playbackEvents;
    }

    @Override
    public void preloadImage(String url) {
        // Null URLs are dropped.
        if (url != null) {
            imagePreloads.d(url);
        }
    }

    @Override
    public n_2<String> observeImagePreloads() {
        return imagePreloads;
    }

    /**
     * The app starts in the foreground, as the user opens it, and stays there while one of its screens is open (created
     * and not yet destroyed), and for a moment after the last one closes, so that what it reports on leaving is kept.
     */
    private final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Lifecycle callbacks run on the main thread. Posting to its looper keeps every access to
         * open on that thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int open;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only the first open screen posts true. open going from 0 to 1 posts TRUE; going from
            // 1 to 2 posts nothing.
            if (open++ == 0) foreground.d(Boolean.TRUE);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Waits 700 ms and checks again, so a screen created in the meantime, such as an
            // activity recreated on rotation, cancels the false. That screen's creation posts TRUE
            // again, so subscribers can see TRUE twice.
            if (--open == 0) handler.postDelayed(() -> { if (open == 0) foreground.d(Boolean.FALSE); }, 700);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
