/*
 * Holds one survey card for SurveyCardActivity, turns its actions into reports and repository
 * calls, and relays comment statistics. bindCard must run first. It stores the card through
 * super.bind, which submitRating then reads, and it starts the feed that pushes statistics into
 * commentsSubject, which observeComments exposes to the activity.
 */
package com.oblezo.delivery.screens.survey;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.cards.SurveyCard;

import app.engagement.FeedRepository;

import ik.f_2;
import ik.n_2;

import mk.b_2;
import mk.c_2;

import ok.g_2;

public final class SurveyCardViewModel extends SkillCupCardViewModel<SurveyCard> {
    private final FeedRepository feedInteractor;

    /**
     * Receives each statistic from the current commentsSubscription; it is created once, so
     * observers keep it across rebinds.
     */
    private final il.a_2<CommentStatisticItem> commentsSubject;
    private c_2 commentsSubscription;

    public SurveyCardViewModel(FeedRepository feedInteractor) {
        super();
        this.feedInteractor = feedInteractor;
        il.a_2<CommentStatisticItem> commentsSubject = il.a_2.g1();
        this.commentsSubject = commentsSubject;
    }

    public final n_2<CommentStatisticItem> observeComments() {
        n_2<CommentStatisticItem> flowable = this.commentsSubject.h0();
        return flowable;
    }

    /**
     * Builds its result from countSurveyAttempts using the card's task, training and post ids; a
     * null card takes the other branch instead of calling the repository.
     */
    public final n_2<Integer> fetchCommentStatistics(SurveyCard card) {
        n_2<Integer> result = null;
        if (card != null) {
            result = n_2.of(this.feedInteractor.countSurveyAttempts(card.getTaskId(), card.getTrainingId(), card.getPostId(), card));
        }
        if (result == null) {
            result = n_2.L();
        }
        return result;
    }

    public final void submitFeedback(NavigationSection sourceType, SurveyCard card) {
        this.repository.openReply(card.getTaskId(), card.getTrainingId(), card.getPostId(), card, sourceType);
    }

    public final void dismissSurvey(NavigationSection sourceType, SurveyCard card) {
        this.repository.openComments(card.getTaskId(), card.getTrainingId(), card.getPostId(), card, sourceType);
    }

    public final void clearSession() {
        this.repository.endSession();
    }

    public final void submitRating(int rating) {
        // The graded report carrying the rating is sent before the completed report, and then the
        // card is marked complete.
        this.sendReport(this.reportFactory.createSurveyGraded(null, ((SurveyCard) this.card).getGuid(), ((SurveyCard) this.card).getTrainingId(), ((SurveyCard) this.card).getTaskId(), ((SurveyCard) this.card).getPostId(), System.currentTimeMillis(), false, rating));
        this.sendReport(this.reportFactory.createSurveyCompleted(null, ((SurveyCard) this.card).getGuid(), ((SurveyCard) this.card).getTrainingId(), ((SurveyCard) this.card).getTaskId(), ((SurveyCard) this.card).getPostId(), System.currentTimeMillis(), false));
        this.repository.completeCard();
    }

    public void bindCard(SurveyCard card, b_2 disposables) {
        super.bind(card, disposables);
        // The opened report is sent with null ids when the card is null.
        this.sendReport(this.reportFactory.createSurveyOpened(null, (card != null ? card.getGuid() : null), (card != null ? card.getTrainingId() : null), (card != null ? card.getTaskId() : null), (card != null ? card.getPostId() : null), System.currentTimeMillis(), false));
        // Any earlier subscription is disposed so that a second bind does not leave two feeds
        // writing into the subject.
        if (this.commentsSubscription != null) {
            c_2 disposable = this.commentsSubscription;
            disposable.dispose();
        }
        f_2 statistics = this.feedInteractor.getCommentStatistics(card)
                .P(hl.a_2.c())
                .D(hl.a_2.c());
        il.a_2 subject = this.commentsSubject;
        this.commentsSubscription = statistics.L(
                (g_2<CommentStatisticItem>) statistic -> subject.d(statistic),
                (g_2<Throwable>) e -> logCommentError(e));
        // Also passed to addDisposable alongside the view model's other subscriptions.
        this.addDisposable(this.commentsSubscription);
    }

    private static final void logCommentError(Throwable e) {
        timber.log.Timber.e(e, "onStart: error while getting comment statistics");
    }
}
