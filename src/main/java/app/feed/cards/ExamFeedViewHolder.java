/*
 * Exam card holder that adds an attempts line to the common card layout drawn by CardViewHolder.
 * Feed, task and training items each have their own binder. Each binder reads the total from the
 * ExamCard and the remaining count from the item, then formats both into one string. Full binds
 * always refresh the line. Partial feed and training binds refresh it only for a payload equal to
 * the string EXAM_ATTEMPTS, while task binds refresh it on every call. A null card, or one that
 * does not implement UserExamAttemptCount, leaves the line as it was.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.basic.UserExamAttemptCount;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.ExamCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingCardItem;

import java.util.List;

import ru.oblezo.bmwstart.R;

public final class ExamFeedViewHolder extends CardViewHolder {

    private final TextView attemptsText;

    private ExamFeedViewHolder(@NonNull final View itemView,
                               @NonNull final FeedCallbacks.EventListener listener) {
        super(itemView, listener);
        attemptsText = itemView.findViewById(R.id.text_attempts_count);
    }

    @NonNull
    public static ExamFeedViewHolder create(@NonNull final ViewGroup parent,
                                            @NonNull final FeedCallbacks.EventListener listener) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.al_item_feed_exam, parent, false);
        return new ExamFeedViewHolder(v, listener);
    }

    /**
     * Formats remaining, then total, into exam_attempts_count, so 2 left of 3 passes 2 and 3 in
     * that order; a null remaining count on the feed item is shown as 0.
     */
    private void bindExamAttempts(@NonNull final FeedDataItem item) {
        final BasicCard card = item.getBasicCard();
        if (card == null || !(card instanceof UserExamAttemptCount)) return;
        final ExamCard examCard = (ExamCard) item.getBasicCard();
        final int total = examCard.getAllAttempts();
        final int left = item.getFeedUserExamAttempts() != null ? item.getFeedUserExamAttempts() : 0;
        final String s = attemptsText.getResources()
                .getString(R.string.exam_attempts_count, left, total);
        attemptsText.setText(s);
    }

    /**
     * Same steps as the feed binder, but the remaining count is read from the task item with no
     * null fallback.
     */
    private void bindTaskExamAttempts(@NonNull final TaskDataItem item) {
        final BasicCard card = item.getBasicCard();
        if (card == null || !(card instanceof UserExamAttemptCount)) return;
        final ExamCard examCard = (ExamCard) item.getBasicCard();
        final int total = examCard.getAllAttempts();
        final int left = item.getTaskUserExamAttemptsCount();
        final String s = attemptsText.getResources()
                .getString(R.string.exam_attempts_count, left, total);
        attemptsText.setText(s);
    }

    /**
     * Training variant that reads the card straight from the item rather than through
     * getBasicCard.
     */
    private void bindTrainingExamAttempts(@NonNull final TrainingCardItem item) {
        if (item.getCard() == null || !(item.getCard() instanceof UserExamAttemptCount)) return;
        final ExamCard examCard = (ExamCard) item.getCard();
        final int total = examCard.getAllAttempts();
        final int left = item.getTrainingExamAttemptsCount();
        final String s = attemptsText.getResources()
                .getString(R.string.exam_attempts_count, left, total);
        attemptsText.setText(s);
    }

    @Override
    public void bindFeedItem(@NonNull final FeedDataItem item, @NonNull final List<?> payloads, boolean authorized) {
        super.bindFeedItem(item, payloads, authorized);

        // Each matching payload sets the same text again, so duplicates only repeat the work; the
        // full payload list has already gone to the base class above.
        for (Object payload : payloads) {
            if (payload.equals("EXAM_ATTEMPTS")) {
                bindExamAttempts(item);
            }
        }
    }

    @Override
    public void bindFeedItemFully(@NonNull final FeedDataItem item, boolean authorized) {
        super.bindFeedItemFully(item, authorized);
        bindExamAttempts(item);
    }

    @Override
    public void bindTaskItem(@NonNull TaskDataItem item, @NonNull List<?> payloads, boolean fullBind) {
        super.bindTaskItem(item, payloads, fullBind);
        bindTaskExamAttempts(item);
    }

    @Override
    public void bindTrainingItem(@NonNull TrainingCardItem item, @NonNull List<?> payloads, boolean fullBind) {
        super.bindTrainingItem(item, payloads, fullBind);
        for (Object payload : payloads) {
            if (payload.equals("EXAM_ATTEMPTS")) {
                bindTrainingExamAttempts(item);
            }
        }
    }

    @Override
    public void bindTrainingItemFully(@NonNull TrainingCardItem item, boolean fullBind) {
        super.bindTrainingItemFully(item, fullBind);
        bindTrainingExamAttempts(item);
    }

    /**
     * Chip label and background resources that mark the card as an exam.
     */
    @Override
    protected int getTypeTextRes() {
        return R.string.tag_exam;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return R.drawable.shape_chip_blue;
    }
}
