/*
 * Base activity that turns events from an injected ForwardingStudyStore into screen launches,
 * dialogs and logout. On every onResume it subscribes to four streams: card opens, card opens with
 * shared-element transitions, general navigation actions and forced-logout errors. Each
 * subscription is registered in resumeDisposables. Fragments are queued by container id in
 * pendingFragments and committed at once, or again on the next onStart, with an optional saved
 * state taken from fragmentTransitions. A forced-logout choice made in the blocked-user dialog is
 * kept in the saved-state bundle and makes the next onResume call exitApp. The router, navigation
 * source and audio delegate are filled by BaseNavigationActivityInjector, and navigationSource
 * must be set before the first onResume.
 */
package com.oblezo.delivery.common.android;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.oblezo.delivery.audioservice.AudioServiceDelegate;
import com.oblezo.delivery.screens.CardLandingActivity;
import com.oblezo.delivery.screens.audio.AudioCardActivity;
import com.oblezo.delivery.screens.browser.WebBrowserActivity;
import com.oblezo.delivery.screens.comment.AddCommentActivity;
import com.oblezo.delivery.screens.duels.DuelActivity;
import com.oblezo.delivery.screens.duels.DuelCardActivity;
import com.oblezo.delivery.screens.exam.ExamCardActivity;
import com.oblezo.delivery.screens.longread.LongreadCardActivity;
import com.oblezo.delivery.screens.mycase.CaseCardActivity;
import com.oblezo.delivery.screens.openquestion.OpenQuestionCardActivity;
import com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesActivity;
import com.oblezo.delivery.screens.photo.PhotoCardActivity;
import com.oblezo.delivery.screens.photomarks.PhotomarksCardActivity;
import com.oblezo.delivery.screens.preview.ImagePreviewActivity;
import com.oblezo.delivery.screens.profile.ProfileSettingsActivity;
import com.oblezo.delivery.screens.scorm.ScormCardActivity;
import com.oblezo.delivery.screens.search.SearchActivity;
import com.oblezo.delivery.screens.survey.SurveyCardActivity;
import com.oblezo.delivery.screens.test.TestCardActivity;
import com.oblezo.delivery.screens.timeline.timeline.TimelineCardActivity;
import com.oblezo.delivery.screens.training.TrainingItemActivity;
import com.oblezo.delivery.screens.training.category.MelmeVioActivity;
import com.oblezo.delivery.screens.video.VideoCardActivity;
import com.oblezo.delivery.screens.youtube.YoutubeCardActivity;
import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.CaseCard;
import com.oblezo.domain.entity.cards.ExamCard;
import com.oblezo.domain.entity.cards.LongreadCard;
import com.oblezo.domain.entity.cards.OpenQuestionCard;
import com.oblezo.domain.entity.cards.PhotoCard;
import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.oblezo.domain.entity.cards.ScormCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.cards.TestCard;
import com.oblezo.domain.entity.cards.TimelineCard;
import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.cards.YoutubeVideoCard;

import app.events.CardSourceAction;
import app.events.CardSourceEventAction;
import app.events.CardSourceRequest;
import app.events.TransitionState2;
import app.events.DeliveryPresenter;
import app.events.DuelCardEvent;
import app.events.EmailAction;
import app.events.GameItemEvent;
import app.events.LabeledSourceEvent;
import app.events.LinkEvent;
import app.events.OpenProfileSettingsEvent;
import app.events.TrainingItemAction2;
import app.events.PostCardAction;
import app.events.TextEvent;
import app.events.MelmeVioAction;
import app.events.TransitionState;
import app.events.UrlEvent;

import app.audio.AudioEventCallback;

import app.engagement.ForwardingStudyStore;

import app.util.InstanceChain;
import timber.log.Timber;

import app.deeplink.DeepLinkErrorDialog;

import navigation.Router;

import errors.ErrorType;

import blocking.BlockReason;
import blocking.BlockedContentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.oblezo.bmwstart.R;

public abstract class BaseNavigationActivity extends g.b_2 implements BlockedContentView, CommonMarker, AudioEventCallback, actionbar.ActionBarHost {
    /**
     * Bundle key for forceLogout, so a pending forced exit survives recreation of the activity.
     */
    private static final String STATE_USER_BACK_FORCE_LOGOUT_KEY =
            "ru.oblezo.key_user_back_force_logout_description";
    /**
     * Subscription holders tied to lifecycle points: onDestroy disposes destroyDisposables, onStop
     * calls d on stopDisposables and onPause calls d on resumeDisposables.
     */
    protected final mk.b_2 destroyDisposables = new mk.b_2();
    protected final mk.b_2 stopDisposables = new mk.b_2();
    protected final mk.b_2 resumeDisposables = new mk.b_2();
    /**
     * Gets the class name written in onCreate and any exception caught in popAllFragments.
     */
    private final com.google.firebase.crashlytics.a_2 crashlytics = com.google.firebase.crashlytics.a_2.a();
    /**
     * Fragments waiting to be committed, keyed by container view id; the Boolean is whether the
     * replace goes on the back stack. Only one fragment per container can wait, because a later
     * put with the same id replaces the earlier pair.
     */
    private final Map<Integer, Pair<Fragment, Boolean>> pendingFragments = new HashMap<>();
    /**
     * Saved states to give a fragment just before its queued replace is committed, looked up by
     * the fragment object.
     */
    private final Map<Fragment, Fragment.SavedState> fragmentTransitions = new HashMap<>();
    /**
     * Used by routeToTarget for text routes and by exitApp for logout.
     */
    protected Router router;

    /**
     * Supplies every event stream this activity subscribes to in onResume.
     */
    protected ForwardingStudyStore navigationSource;

    /**
     * May be null; the audio callbacks and onCreate check it before use.
     */
    protected AudioServiceDelegate audioServiceDelegate;
    /**
     * Becomes TRUE when the user picks the clause button in the blocked-user dialog; the next
     * onResume, after the web page is left, then calls exitApp.
     */
    private Boolean forceLogout = Boolean.FALSE;
    private final int layoutResId;
    /**
     * True when a subclass sets its own content view, so onCreate skips setContentView and
     * ButterKnife binding.
     */
    private final boolean contentManagedExternally;

    /**
     * For screens that set their own content view; layoutResId stays 0 and is never inflated.
     */
    protected BaseNavigationActivity() {
        layoutResId = 0;
        contentManagedExternally = true;
    }

    /**
     * @param layoutResId id resource layout that will be set like a content view of Activity
     */
    @Deprecated
    public BaseNavigationActivity(final int layoutResId) {
        // onCreate inflates this layout and binds its views before initScreen runs.
        this.layoutResId = layoutResId;
        contentManagedExternally = false;
    }

    /**
     * Method performs activity view initialization.
     * <p>
     * Note, this method is called after the content view has been set and ButterKnife binding
     * has been performed (when a layout id was given), so all views are available.
     *
     * @param savedInstanceState inner state bundle.
     */
    public abstract void initScreen(Bundle savedInstanceState);

    protected String getAnalyticsScreenName() {
        return "";
    }

    /**
     * Sends each navigation action to handleNavigationEvent, hooks in the two logging methods, and
     * registers the subscription through addResumeDisposable like the other resume-bound ones.
     */
    private void subscribeForNavigationEvents() {
        addResumeDisposable(navigationSource.getNavigationEvents()
                .C(this::logNavigationUnsubscribed)
                .I(this::logNavigationSubscribed)
                .u0(lk.a_2.a())
                .H0(this::handleNavigationEvent)
        );
    }

    /**
     * Sends each card-open request to openCard; because onResume calls this every time, each
     * resume adds a new subscription to resumeDisposables.
     */
    private void subscribeForCardOpen() {
        resumeDisposables.b(
                navigationSource
                        .getCardOpenEvents()
                        .M0(hl.a_2.c())
                        .u0(lk.a_2.a())
                        .H0(this::openCard)
        );
    }

    /**
     * Same pipeline as subscribeForCardOpen, but the requests carry shared views and go to
     * openCardWithTransition.
     */
    private void subscribeForCardOpenWithTransition() {
        resumeDisposables.b(
                navigationSource
                        .getCardOpenWithTransitionEvents()
                        .M0(hl.a_2.c())
                        .u0(lk.a_2.a())
                        .H0(this::openCardWithTransition)
        );
    }

    /**
     * For each queued container, replaces its content with the queued fragment, first applying any
     * saved state from fragmentTransitions, and adds the transaction to the back stack when the
     * pair's flag is true. A commit that throws leaves its entry in the map, so the next call from
     * setPendingFragment or onStart tries it again. The whole pass holds the same lock that
     * setPendingFragment takes.
     */
    private void commitPendingFragments() {
        synchronized (pendingFragments) {
            // Keys are collected and removed after the loop, because removing from the map while
            // iterating its entrySet would throw ConcurrentModificationException.
            final ArrayList<Integer> received = new ArrayList<>();
            for (final Map.Entry<Integer, Pair<Fragment, Boolean>> fragmentEntry : pendingFragments.entrySet()) {
                try {
                    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    final Fragment fragment = fragmentEntry.getValue().first;
                    // The state must be set before the replace so the fragment starts from it when
                    // it is first created.
                    if (fragmentTransitions.get(fragment) != null) {
                        fragment.setInitialSavedState(fragmentTransitions.get(fragment));
                    }

                    transaction.replace(fragmentEntry.getKey(), fragmentEntry.getValue().first);
                    if (fragmentEntry.getValue().second) {
                        transaction.addToBackStack(null);
                    }
                    transaction.commit();
                    // Recorded only after commit returned; a failed entry is kept for the next
                    // try.
                    received.add(fragmentEntry.getKey());
                } catch (Exception ignored) {
                }
            }
            for (Integer viewId : received) {
                pendingFragments.remove(viewId);
            }
        }
    }

    /**
     * Each ErrorType goes to handleForceLogout; logForceLogoutHandled is also hooked in and only
     * writes a debug line, ignoring its argument.
     */
    private void subscribeForForceLogout() {
        Timber.d("handleForceLogout initForceLogout");
        addResumeDisposable(navigationSource.getForceLogoutEvents()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H(BaseNavigationActivity::logForceLogoutHandled)
                .H0(this::handleForceLogout));
    }

    private static void logForceLogoutHandled(final ErrorType errorType) {
        Timber.d("handleForceLogout view handled");
    }

    /**
     * One listener serves both buttons of the blocked-user dialog, so it tells them apart by
     * button code. Positive dismisses and exits at once. Negative sets forceLogout and opens the
     * clause page, so the exit waits for onResume when the user comes back. Any other code does
     * nothing.
     */
    private void onForceLogoutDialogClick(final DialogInterface dialogInterface, final int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            dialogInterface.dismiss();
            exitApp();
        }
        if (button == DialogInterface.BUTTON_NEGATIVE) {
            forceLogout = Boolean.TRUE;
            openBlockDialogLink();
        }
    }

    /**
     * The button code is ignored: the session-expired dialog has only a positive button, and it
     * always exits.
     */
    private void onSessionExpiredClick(final DialogInterface dialogInterface, final int which) {
        exitApp();
    }

    /**
     * Chooses the reaction by reason. Blocked users get the two-button dialog, an expired token
     * gets a titled one-button dialog, and any other reason exits straight away with no dialog.
     */
    private void handleForceLogout(final ErrorType errorType) {
        switch (errorType.getReason()) {
            case USER_BLOCKED:
                showUserBlockedDialog(this::onForceLogoutDialogClick);
                break;
            case TOKEN_EXPIRED:
                showTitledConfirmDialog(R.string.dialog_session_expired_title,
                        R.string.dialog_session_expired_msg, R.string.btn_user_confirm, this::onSessionExpiredClick);
                break;
            default:
                exitApp();
        }
    }

    private void handleLinkEvent(final LinkEvent linkEvent) {
        IntentHelper.openMarket(this, linkEvent.getLink());
    }

    private void openProfileSettings(final OpenProfileSettingsEvent emptyEvent) {
        ProfileSettingsActivity.start(this);
    }

    private void openMelmeVio(final MelmeVioAction melmeVioEvent) {
        MelmeVioActivity.openCategory(this, melmeVioEvent.getCategory());
    }

    private void openTrainingItem(final TransitionState trainingItemEvent) {
        TrainingItemActivity.startWithSharedElements(this, trainingItemEvent.getName(),
                trainingItemEvent.getItem(),
                trainingItemEvent.getSharedView(),
                trainingItemEvent.getSharedTitle(),
                trainingItemEvent.getSharedSubtitle());
    }

    private void openSearch(final LabeledSourceEvent labeledSourceEvent) {
        SearchActivity.startSearch(this, labeledSourceEvent.getSource(), labeledSourceEvent.getLabel());
    }

    private void openTrainingItemById(final TrainingItemAction2 trainingItemEvent) {
        TrainingItemActivity.start(this, trainingItemEvent.getName(), trainingItemEvent.getItem());
    }

    private void openDuel(final GameItemEvent gameItemEvent) {
        DuelActivity.launchJoin(this, gameItemEvent.getGameItem());
    }

    private void openCardLanding(final PostCardAction trainingItemEvent) {
        CardLandingActivity.Companion.start(this, trainingItemEvent.getPostId(), trainingItemEvent.getCard());
    }

    private void openImagePreview(final UrlEvent trainingItemEvent) {
        ImagePreviewActivity.Companion.start(this, trainingItemEvent.getUrl());
    }

    /**
     * Passes the current wall-clock time in milliseconds as the last argument.
     */
    private void openAddComment(final CardSourceAction sourceAction) {
        AddCommentActivity.start(this, sourceAction.getBasicCard(), sourceAction.getSourceType(), System.currentTimeMillis());
    }

    /**
     * Note the order: getSecond is passed before getFirst, followed by the source type, the
     * current time in milliseconds and false.
     */
    private void openOpenQuestionColleagues(final CardSourceEventAction sourceAction) {
        OpenQuestionColleaguesActivity.start(this, sourceAction.getBasicCard(),
                sourceAction.getSecond(), sourceAction.getFirst(), sourceAction.getSourceType(), System.currentTimeMillis(), false);
    }

    private void openDuelCard(final DuelCardEvent duelCardEvent) {
        DuelCardActivity.start(this, duelCardEvent.getDuel());
    }

    /**
     * Logs the action, then hands it to an InstanceChain with one handler registered per action
     * class; a new kind of navigation action needs its own on(...) entry here.
     */
    private void handleNavigationEvent(final DeliveryPresenter.Action navigationAction) {
        Timber.d("navigationEvents: %s", navigationAction);
        new InstanceChain(navigationAction)
                .on(TextEvent.class, this::routeToTarget)
                .on(EmailAction.class, this::openPageFromEvent)
                .on(LinkEvent.class, this::handleLinkEvent)
                .on(OpenProfileSettingsEvent.class, this::openProfileSettings)
                .on(MelmeVioAction.class, this::openMelmeVio)
                .on(TransitionState.class, this::openTrainingItem)
                .on(LabeledSourceEvent.class, this::openSearch)
                .on(TrainingItemAction2.class, this::openTrainingItemById)
                .on(GameItemEvent.class, this::openDuel)
                .on(PostCardAction.class, this::openCardLanding)
                .on(UrlEvent.class, this::openImagePreview)
                .on(CardSourceAction.class, this::openAddComment)
                .on(CardSourceEventAction.class, this::openOpenQuestionColleagues)
                .on(DuelCardEvent.class, this::openDuelCard);
    }

    private void logNavigationUnsubscribed() {
        Timber.d("subscribeForNavigationEvents() disposed on %s", getClass().getSimpleName());
    }

    private void logNavigationSubscribed(final mk.c_2 disposable) {
        Timber.d("subscribeForNavigationEvents() subscribed on %s", getClass().getSimpleName());
    }

    private void routeToTarget(final TextEvent routeToTargetEvent) {
        router.routeTo(this, routeToTargetEvent.getText());
    }

    private void openPageFromEvent(final EmailAction emailOpen) {
        IntentHelper.sendEmailTo(this, emailOpen.getMail());
    }

    /**
     * Starts the screen for the card's type and casts the card to that type's class, so the cast
     * depends on getType matching the card's real class. A type with no case reaches default, and
     * nothing opens.
     */
    private void openCard(final CardSourceRequest source) {
        switch (source.getCard().getType()) {
            case PHOTO:
                PhotoCardActivity.start(this, (PhotoCard) source.getCard(), source.getSourceType());
                break;
            case VIDEO:
                VideoCardActivity.start(this, (VideoCard) source.getCard(), source.getSourceType());
                break;
            case AUDIO:
                AudioCardActivity.launch(this, (AudioCard) source.getCard(), source.getSourceType());
                break;
            case TIMELINE:
                TimelineCardActivity.launch(this, (TimelineCard) source.getCard(), source.getSourceType());
                break;
            case LONGREAD:
                LongreadCardActivity.launch(this, (LongreadCard) source.getCard(), source.getSourceType());
                break;
            case TEST:
                TestCardActivity.start(this, (TestCard) source.getCard(), source.getSourceType());
                break;
            case CASE:
                CaseCardActivity.start5(this, (CaseCard) source.getCard(), source.getSourceType());
                break;
            case PHOTOMARK:
                PhotomarksCardActivity.start(this, (PhotomarksCard) source.getCard(), source.getSourceType());
                break;
            case SURVEY:
                SurveyCardActivity.start(this, (SurveyCard) source.getCard(), source.getSourceType());
                break;
            case OPENQUESTION:
                OpenQuestionCardActivity.start(this,
                            (OpenQuestionCard) source.getCard(), source.getSourceType());
                break;
            case YOUTUBE:
                YoutubeCardActivity.start(this, (YoutubeVideoCard) source.getCard(), source.getSourceType());
                break;
            case EXAM:
                ExamCardActivity.start3(this, (ExamCard) source.getCard(), source.getSourceType());
                break;
            case SCORM:
                ScormCardActivity.start(this, (ScormCard) source.getCard(), source.getSourceType());
                break;
            default:
                break;
        }
    }

    /**
     * Same dispatch as openCard, but also passes the shared view, title and subtitle for a
     * shared-element transition. PHOTOMARK, YOUTUBE and SCORM ignore the shared views and start
     * exactly as in openCard.
     */
    private void openCardWithTransition(final TransitionState2 source) {
        switch (source.getCard().getType()) {
            case PHOTO:
                PhotoCardActivity.startWithSharedElements(this, (PhotoCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(), source.getSourceType());
                break;
            case VIDEO:
                VideoCardActivity.startWithSharedElements(this, (VideoCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(), source.getSourceType());
                break;
            case AUDIO:
                AudioCardActivity.launchWithTransition(this, (AudioCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(), source.getSourceType());
                break;
            case TIMELINE:
                TimelineCardActivity.launchWithSharedElements(this, (TimelineCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(), source.getSourceType());
                break;
            case LONGREAD:
                LongreadCardActivity.launchWithSharedElements(this, (LongreadCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(), source.getSourceType());
                break;
            case TEST:
                TestCardActivity.startWithTransitions(this, (TestCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(), source.getSourceType());
                break;
            case CASE:
                CaseCardActivity.startWithTransitions(this, (CaseCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(), source.getSourceType());
                break;
            case PHOTOMARK:
                PhotomarksCardActivity.start(this, (PhotomarksCard) source.getCard(), source.getSourceType());
                break;
            case SURVEY:
                SurveyCardActivity.startWithTransition(this, (SurveyCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(), source.getSourceType());
                break;
            case OPENQUESTION:
                OpenQuestionCardActivity.startWithTransition(this,
                        (OpenQuestionCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(),
                        source.getSourceType());
                break;
            case YOUTUBE:
                YoutubeCardActivity.start(this, (YoutubeVideoCard) source.getCard(), source.getSourceType());
                break;
            case EXAM:
                ExamCardActivity.startWithTransition(this, (ExamCard) source.getCard(),
                        source.getSharedView(), source.getSharedTitle(), source.getSharedSubtitle(), source.getSourceType());
                break;
            case SCORM:
                ScormCardActivity.start(this, (ScormCard) source.getCard(), source.getSourceType());
                break;
            default:
                break;
        }
    }

    /**
     * The audio callbacks forward to the delegate when one was injected; with no delegate the
     * event is dropped.
     */
    @Override
    public void onAudioStarted(final AudioCard audioCard, final String title,
                               final String audioImageUrl, final String postId) {
        if (audioServiceDelegate != null) {
            audioServiceDelegate.onAudioStarted(audioCard, title, audioImageUrl, postId);
        }
    }

    @Override
    public void onAudioSeeked(final AudioCard audioCard, final String title,
                              final String audioImageUrl, final String postId, final long position) {
        if (audioServiceDelegate != null) {
            audioServiceDelegate.onAudioSeeked(audioCard, title, audioImageUrl, postId, position);
        }
    }

    @Override
    public void onAudioFinished(final AudioCard audioCard, final String title,
                                final String audioImageUrl, final String postId) {
        if (audioServiceDelegate != null) {
            audioServiceDelegate.onAudioFinished(audioCard, title, audioImageUrl, postId);
        }
    }

    /**
     * Logs out through the router, then finishAffinity finishes this activity and the ones below
     * it in the same task, so back cannot return to them.
     */
    private void exitApp() {
        router.logout(this);
        finishAffinity();
    }

    /**
     * Runs only on API 21 and above, where window shared-element transitions exist; nothing in
     * this class calls it, so a screen has to call it itself. The content view is looked up once
     * and captured by both listeners.
     */
    public void setupSharedElementTransitions() {
        if (Build.VERSION.SDK_INT >= 21) {
            final View contentView = findViewById(android.R.id.content);
            getWindow().getSharedElementEnterTransition().addListener(
                    new Transition.TransitionListener() {
                        @Override
                        public void onTransitionStart(final Transition transition) {
                            final int duration = getResources().getInteger(R.integer.anim_time_ms);
                            // Alpha is reset to 0 first so the fade always starts from invisible,
                            // over anim_time_ms, while the shared elements move.
                            contentView.setAlpha(0.f);
                            contentView.animate().alpha(1.f).setDuration(duration).start();
                        }

                        @Override
                        public void onTransitionEnd(final Transition transition) {
                            // do nothing
                        }

                        @Override
                        public void onTransitionCancel(final Transition transition) {
                            // do nothing
                        }

                        @Override
                        public void onTransitionPause(final Transition transition) {
                            // do nothing
                        }

                        @Override
                        public void onTransitionResume(final Transition transition) {
                            // do nothing
                        }
                    });
            getWindow().getSharedElementReturnTransition().addListener(
                    new Transition.TransitionListener() {
                        @Override
                        public void onTransitionStart(final Transition transition) {
                            final int duration = getResources().getInteger(R.integer.anim_time_ms);
                            // On return the content fades out over the same duration while the
                            // shared elements travel back.
                            contentView.animate().alpha(0).setDuration(duration).start();
                        }

                        @Override
                        public void onTransitionEnd(final Transition transition) {
                            // do nothing
                        }

                        @Override
                        public void onTransitionCancel(final Transition transition) {
                            // do nothing
                        }

                        @Override
                        public void onTransitionPause(final Transition transition) {
                            // do nothing
                        }

                        @Override
                        public void onTransitionResume(final Transition transition) {
                            // do nothing
                        }
                    });
        }
    }

    /**
     * Use to remove all previous fragments in fragment manager stack.
     */
    public void popAllFragments() {
        // Pops one entry at a time, rechecking the count each turn, so the stack is empty on a
        // normal return. Any exception ends the loop and is handed to crashlytics.d.
        try {
            final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            while (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            }
        } catch (Exception e) {
            crashlytics.d(e);
        }
    }

    @Override
    public void showFullDialog(final Integer title, final Integer messageHeader,
                               final Integer btnText, final Integer button1Text,
                               final DialogInterface.OnClickListener onClickListener) {
        // The title is set only when non-null and the positive button falls back to
        // android.R.string.ok. A negative button is added only when button1Text is given, and both
        // buttons share one listener, so the listener must check the button code, as
        // onForceLogoutDialogClick does.
        final androidx.appcompat.app.a_2.a_3 builder = new androidx.appcompat.app.a_2.a_3(this);
        if (title != null) {
            builder.i(title);
        }
        builder.e(messageHeader)
                .b(false)
                .setPositiveButton(btnText != null ? btnText : android.R.string.ok, onClickListener);

        if(button1Text != null) {
            builder.setNegativeButton(button1Text, onClickListener);
        }
        builder.k();
    }

    /**
     * Unlike showFullDialog, the title and button text are passed on with no null check.
     */
    public void showTitledConfirmDialog(final Integer titleText, final Integer messageHeader,
                                        final Integer btnText,
                                        final DialogInterface.OnClickListener onClickListener) {
        new androidx.appcompat.app.a_2.a_3(this)
                .i(titleText)
                .b(false)
                .e(messageHeader)
                .setPositiveButton(btnText, onClickListener)
                .k();
    }

    @Override
    public void showConfirmDialog(final Integer messageHeader, final Integer btnText,
                                  final DialogInterface.OnClickListener onClickListener) {
        new androidx.appcompat.app.a_2.a_3(this)
                .b(false)
                .e(messageHeader)
                .setPositiveButton(btnText, onClickListener)
                .k();
    }

    @Override
    public void showActionDialog(final Integer messageHeader, final DialogInterface.OnClickListener onClickListener) {
        new androidx.appcompat.app.a_2.a_3(this)
                .b(false)
                .e(messageHeader)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .k();
    }

    /**
     * Takes the message as a String rather than a resource id; the cancel and positive buttons
     * share the listener.
     */
    @Override
    public void showMessageDialog(final String messageHeader, final Integer btnText,
                                  final DialogInterface.OnClickListener onClickListener) {
        new androidx.appcompat.app.a_2.a_3(this)
                .f(messageHeader)
                .b(false)
                .setNegativeButton(android.R.string.cancel, onClickListener)
                .setPositiveButton(btnText, onClickListener)
                .k();
    }

    @Override
    public void showMessage(final Integer messageHeaderId) {
        // 1 is the value of Toast.LENGTH_LONG; the argument is a string resource id.
        Toast.makeText(this, messageHeaderId, 1).show();
    }

    @Override
    public void showToast(final String message) {
        // Goes through ToastHelper, while showLongToast builds a long Toast directly.
        ToastHelper.show(this, message);
    }

    public void showLongToast(final String message) {
        Toast.makeText(this, message, 1).show();
    }

    @Override
    public void showCounts(final Integer title, final Integer message, final Integer buttonText) {
        // No listener is attached to the only button.
        new androidx.appcompat.app.a_2.a_3(this)
                .i(title)
                .b(false)
                .e(message)
                .setPositiveButton(buttonText, null)
                .k();
    }

    /**
     * The view only gates the call: toggleSoftInput with SHOW_FORCED toggles the keyboard for the
     * window, not for that view, so it hides a keyboard that is already shown.
     */
    public void showKeyboard(final View view) {
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    public void hideKeyboard() {
        // Uses the content root's window token, so it works whichever view has focus.
        final View view = findViewById(android.R.id.content);
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Queues the fragment under the lock, then tries the commit at once. Example: a second call
     * for the same viewId before the first commit succeeds replaces the first fragment, which is
     * then never shown. If the commit throws, the entry stays queued and onStart retries it.
     */
    public void setPendingFragment(final int viewId, final Fragment fragmentPending, final boolean addToBackStack) {
        synchronized (pendingFragments) {
            pendingFragments.put(viewId, Pair.create(fragmentPending, addToBackStack));
        }
        commitPendingFragments();
    }

    /**
     * Must come before setPendingFragment for the same fragment, since the state is read only when
     * the commit runs.
     */
    public void setFragmentTransition(final Fragment fragment, final Fragment.SavedState transitionState) {
        fragmentTransitions.put(fragment, transitionState);
    }

    /**
     * No title, OK as positive and the clause text as negative, both sent to the given listener.
     */
    protected void showUserBlockedDialog(final DialogInterface.OnClickListener onClickListener) {
        showFullDialog(null, R.string.auth_alert_user_blocked,
                android.R.string.ok, R.string.auth_btn_clause, onClickListener);
    }

    /**
     * Reached from the negative button of the blocked-user dialog; loads the block_dialog_asset
     * string in WebBrowserActivity.
     */
    protected void openBlockDialogLink() {
        startActivity(WebBrowserActivity.newIntent(this,
                getResources().getString(R.string.block_dialog_asset)));
    }

    /**
     * The provider is scoped to this activity, so repeated calls for one class return the same
     * instance for the activity's lifetime, across configuration changes too.
     */
    public <VM extends androidx.lifecycle.d0_2> VM getViewModel(final Class<VM> clazz) {
        return new ViewModelProvider(this).get(clazz);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before setContentView so vector drawables referenced from resources inflate on
        // older platforms.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        crashlytics.c("Created activity" + getClass().getName());
        if (!contentManagedExternally) {
            setContentView(layoutResId);
            ButterKnife.bind(this);
        }
        // Attached before initScreen, and only if a delegate was injected.
        if (audioServiceDelegate != null) {
            audioServiceDelegate.attach(this, this);
        }
        initScreen(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        //noinspection ConstantConditions
        yf.l_2.p(!destroyDisposables.g());
        // Disposes the subscriptions kept for the activity's whole life before super.onDestroy
        // runs.
        destroyDisposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause; onResume subscribes again on every resume.
        resumeDisposables.d();
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // forceLogout is only overwritten when the key was saved, which onSaveInstanceState does
        // whenever it is non-null.
        if (savedInstanceState.containsKey(STATE_USER_BACK_FORCE_LOGOUT_KEY)) {
            forceLogout = savedInstanceState.getBoolean(STATE_USER_BACK_FORCE_LOGOUT_KEY, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        subscribeForCardOpen();
        subscribeForCardOpenWithTransition();
        subscribeForNavigationEvents();
        subscribeForForceLogout();
        // Subscriptions are set up first. Example: the user tapped the clause button, the flag
        // became TRUE and the web page opened; on coming back this branch logs out and finishes
        // the task.
        if (forceLogout != null && forceLogout) {
            exitApp();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Written before super so the value is in the bundle that gets stored.
        if (forceLogout != null) {
            outState.putBoolean(STATE_USER_BACK_FORCE_LOGOUT_KEY, forceLogout);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Retries fragments whose earlier commit threw, such as ones queued while the activity was
        // stopped.
        commitPendingFragments();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopDisposables.d();
    }

    /**
     * Subscriptions added here are disposed in onDestroy.
     */
    public void addDestroyDisposable(final io.reactivex.disposables.Disposable disposable) {
        destroyDisposables.b(disposable);
    }

    /**
     * Subscriptions added here go to resumeDisposables, which onPause calls d on.
     */
    public void addResumeDisposable(final io.reactivex.disposables.Disposable disposable) {
        resumeDisposables.b(disposable);
    }

    @Override
    public void showReason(final BlockReason blockingReason) {
        // Each call shows a new dialog instance under the tag "DeepLinkErrorDialog" in the support
        // fragment manager.
        DeepLinkErrorDialog.newInstance(blockingReason).show(getSupportFragmentManager(), "DeepLinkErrorDialog");
    }

    /** Offers {@code text} (a card's share link) to other apps through the system chooser. */
    public void shareText(final String text) {
        final android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser with the platform's default heading.
        startActivity(android.content.Intent.createChooser(intent, null));
    }

    public enum NavigationSection {
        TRAINING, FEED, NOTIFICATIONS, PROFILE, FAVORITES, TASKS_IN_PROGRESS, TASKS_OVERDUE,
        TASKS_COMPLETED, SEARCH, DEEP_LINK, DUEL, UNKNOWN
    }

    /** The controller of this screen's action bar, for its fragments; null when the screen has no action bar. */
    @Override
    public actionbar.ActionBarController getActionBarController() {
        // Each call wraps the current support action bar in a new controller.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        return actionBar != null ? new actionbar.ActionBarController(actionBar) : null;
    }
}
