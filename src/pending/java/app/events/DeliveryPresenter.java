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

    interface Action { }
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
}
