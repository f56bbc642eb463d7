package com.oblezo.delivery.screens.scorm;

import android.util.Pair;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.CompositeId;
import com.oblezo.domain.entity.cards.ScormCard;

import app.content.FeedItemType;
import app.engagement.AttemptStateInteractor;
import logging.Logger;

/**
 * The SCORM card screen: the card's intro, then either the player or, for an attempt that needs it, the warning
 * page with the link; reports the card opened and the attempt started.
 */
public final class ScormCardViewModel extends SkillCupCardViewModel<ScormCard> {

    private final AttemptStateInteractor attemptStateInteractor;
    private final il.b_2<OpenEvent> events = il.b_2.g1();

    public ScormCardViewModel(AttemptStateInteractor attemptStateInteractor) {
        this.attemptStateInteractor = attemptStateInteractor;
    }

    /** What the screen opens next. */
    public ik.n_2<OpenEvent> getEvents() {
        return events.h0();
    }

    public void bindCard(ScormCard card, mk.b_2 disposables) {
        bind(card, disposables);
        sendReport(reportFactory.createScormOpened(null, card.getGuid(), card.getTrainingId(), card.getTaskId(),
                card.getPostId(), System.currentTimeMillis(), false));
    }

    public void trackScormOpened(ScormCard card) {
        trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Scorm Card " + card.getLabel()));
        trackEvent("Open Card",
                Pair.create("Open Card - Type", "Scorm"),
                Pair.create("Open Card - Card Id", card.getGuid()));
    }

    /** The cover image was tapped: starts the content like the start button. */
    public void edit() {
        loadAttempts();
    }

    /** Looks up the user's attempt at the card, then opens the player or the warning page with the link. */
    public void loadAttempts() {
        final ScormCard card = this.card;
        if (card == null) {
            return;
        }
        final CompositeId ids = compositeId(card);
        addDisposable(attemptStateInteractor.getAttemptState(ids)
                .G(hl.a_2.c())
                .x(lk.a_2.a())
                .E(state -> {
                    if (state.isFirstTime() && card.getLink() != null) {
                        events.d(new OpenEvent.OpenWarningEvent(ids, card.getLink(), state.getAttemptId()));
                    } else {
                        startAttempt(ids, state.getAttemptId());
                    }
                }, error -> {
                    Logger.error(error, "loadAttempts");
                    postResult(mapError(error));
                }));
    }

    /** The user chose to go on from the warning page. */
    public void openContent(String link, CompositeId compositeId, String attemptId) {
        Logger.log("openContent %s attempt %s", link, attemptId);
        startAttempt(compositeId, attemptId);
    }

    public FeedItemType resolveSource(NavigationSection sourceType) {
        return sourceFor(sourceType);
    }

    public void onHashtagClick(FeedItemType source, String hashtag) {
        saveSource(source, hashtag);
    }

    private void startAttempt(CompositeId ids, String attemptId) {
        ScormCard card = this.card;
        if (card != null) {
            sendReport(reportFactory.createScormInProgress(null, card.getGuid(), card.getTrainingId(),
                    card.getTaskId(), card.getPostId(), System.currentTimeMillis(), false, attemptId));
        }
        events.d(new OpenEvent.OpenContentEvent(ids));
    }

    private static CompositeId compositeId(ScormCard card) {
        return new CompositeId(card.getGuid(), card.getPostId(), card.getTrainingId(), card.getTaskId());
    }

    /** What the SCORM card screen opens. */
    public abstract static class OpenEvent {

        private final CompositeId cardIds;

        OpenEvent(CompositeId cardIds) {
            this.cardIds = cardIds;
        }

        public final CompositeId getCardIds() {
            return cardIds;
        }

        /** The player, for these ids. */
        public static final class OpenContentEvent extends OpenEvent {
            public OpenContentEvent(CompositeId cardIds) {
                super(cardIds);
            }
        }

        /** The warning page, with the link to the content and the attempt. */
        public static final class OpenWarningEvent extends OpenEvent {
            private final String link;
            private final String attemptId;

            public OpenWarningEvent(CompositeId cardIds, String link, String attemptId) {
                super(cardIds);
                this.link = link;
                this.attemptId = attemptId;
            }

            public String getLink() {
                return link;
            }

            public String getAttemptId() {
                return attemptId;
            }
        }
    }
}
