/*
 * View model for an open-question card that reports the card as opened and streams its comment
 * statistics. openCard binds the card and sends the opened report, built from the card's ids and
 * the current time. It then swaps any earlier statistics subscription for a new one whose values
 * are pushed into a subject, and screens read those values through commentStatistics.
 */
package com.oblezo.delivery.screens.openquestion;

import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.cards.OpenQuestionCard;

import ik.f_2;
import ik.n_2;
import app.engagement.FeedRepository;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import mk.b_2;
import mk.c_2;

public final class OpenQuestionViewModel extends SkillCupCardViewModel<OpenQuestionCard> {

    private final FeedRepository feedInteractor;
    private c_2 commentStatsSubscription;
    /**
     * Created once in the constructor and kept across openCard calls, so observers from
     * commentStatistics stay connected when the card changes.
     */
    private final il.a_2<CommentStatisticItem> commentStatsSubject;

    public OpenQuestionViewModel(FeedRepository feedInteractor) {
        Intrinsics.checkNotNullParameter(feedInteractor, "feedInteractor");
        this.feedInteractor = feedInteractor;
        il.a_2<CommentStatisticItem> subject = il.a_2.g1();
        Intrinsics.checkNotNullExpressionValue(subject, "create<CommentStatisticItem>()");
        this.commentStatsSubject = subject;
    }

    /**
     * Returns a stream derived from the single shared subject, so one observer keeps receiving
     * values across repeated openCard calls.
     */
    public final n_2<CommentStatisticItem> commentStatistics() {
        n_2<CommentStatisticItem> hidden = this.commentStatsSubject.h0();
        Intrinsics.checkNotNullExpressionValue(hidden, "commentsSubject.hide()");
        return hidden;
    }

    public void openCard(OpenQuestionCard card, b_2 compositeDisposable) {
        super.bind(card, compositeDisposable);
        // Each id falls back to null when card is null, and the first argument is always null.
        sendReport(
                reportFactory.createOpenQuestionOpened(
                        null,
                        card != null
                                ? card.getGuid()
                                : null,
                        card != null
                                ? card.getTrainingId()
                                : null,
                        card != null
                                ? card.getTaskId()
                                : null,
                        card != null
                                ? card.getPostId()
                                : null,
                        System.currentTimeMillis(),
                        false)
        );

        // only one statistics subscription is kept alive at a time
        c_2 disposable = this.commentStatsSubscription;
        // Disposing the previous subscription keeps repeated openCard calls from feeding several
        // cards' statistics into the same subject.
        if (disposable != null) {
            disposable.dispose();
        }
        f_2<CommentStatisticItem> statistics = this.feedInteractor
                .getCommentStatistics(card)
                .P(hl.a_2.c())
                .D(hl.a_2.c());
        il.a_2<CommentStatisticItem> subject = this.commentStatsSubject;
        // Errors are only logged and never reach the subject, so observers simply receive no
        // statistics for that card.
        c_2 subscribe = statistics.L(subject::d,
                OpenQuestionViewModel::logStatisticsError
        );
        this.commentStatsSubscription = subscribe;
        addDisposable(subscribe);
    }

    private static final void logStatisticsError(Throwable it) {
        Logger.error(it, "onStart: error while getting comment statistics");
    }
}
