package com.oblezo.delivery.screens.comment;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.cards.BasicCard;

import app.engagement.CommentLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Posts the user's comment on a card; the outcome arrives through {@link #getResults()}. */
public final class AddCommentViewModel extends SkillcupViewModel {

    /** Posted to {@link #getResults()} when the comment has been saved. */
    public static final Object COMMENT_SENT = new Object() {
        @Override
        public String toString() {
            return "COMMENT_SENT";
        }
    };

    private final CommentLoader commentLoader;
    private boolean sending;

    public AddCommentViewModel(CommentLoader commentLoader) {
        this.commentLoader = commentLoader;
    }

    /** Whether a comment is being sent. */
    public boolean isSending() {
        return sending;
    }

    /**
     * Sends {@code text} as a comment on {@code card} (within its task and training, if any). Blank
     * text and a second send while one is under way are ignored.
     */
    public void sendComment(BasicCard card, String text) {
        if (card == null || text == null || text.trim().isEmpty() || sending) {
            return;
        }
        sending = true;
        addDisposable(mk.c_2.of(commentLoader
                .postNewComment(card.getTaskId(), card.getTrainingId(), card.getPostId(), card.getGuid(), text.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSent, this::onFailed)));
    }

    private void onSent() {
        sending = false;
        repository.sync();
        postResult(COMMENT_SENT);
    }

    private void onFailed(Throwable error) {
        sending = false;
        postResult(mapError(error));
    }
}
