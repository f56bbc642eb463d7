/*
 * Open question card holder that adds an answer button and an all-comments link to the common
 * card. Every full bind runs in a fixed order: the comment views are reset, the base class binds
 * the item and its state, click handlers are attached, and comment counts are applied last. The
 * state overrides enable the answer button for ready and completed cards, and the completed state
 * also wires the comments link. Clicks pass the card's task, training and post ids to the optional
 * comments listener.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

import app.ui.binding.CommentedFeedItemBinding;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.Commentable;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingCardItem;

import java.util.List;

import ru.oblezo.bmwstart.R;

public final class OpenQuestionViewHolder extends CardViewHolder {

    private final CommentedFeedItemBinding binding;
    /**
     * May be null; when it is, answer and comment taps do nothing.
     */
    private final FeedCallbacks.CardActionListener commentsListener;

    private OpenQuestionViewHolder(
            @NonNull View itemView,
            @NonNull FeedCallbacks.EventListener listener,
            @Nullable FeedCallbacks.CardActionListener commentsListener
    ) {
        super(itemView, listener);

        // Binds to the given root, so the holder only needs a view carrying this layout's ids.
        this.binding = CommentedFeedItemBinding.bind(itemView);
        this.commentsListener = commentsListener;
    }

    @NonNull
    public static OpenQuestionViewHolder create(
            @NonNull ViewGroup parent,
            @NonNull FeedCallbacks.EventListener listener,
            @Nullable FeedCallbacks.CardActionListener commentsListener
    ) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CommentedFeedItemBinding binding = CommentedFeedItemBinding.inflate(inflater, parent, false);

        return new OpenQuestionViewHolder(binding.getRoot(), listener, commentsListener);
    }

    /**
     * The card is read through getCard when tapped, so it is the last bound one; a null card or a
     * null listener drops the tap.
     */
    private void onCommentsClicked(View view) {
        BasicCard card = getCard();

        if (commentsListener != null && card != null) {
            commentsListener.onCommentsClick(
                    card.getTaskId(),
                    card.getTrainingId(),
                    card.getPostId(),
                    card
            );
        }
    }

    private void onAnswerClicked(View view) {
        BasicCard card = getCard();

        if (commentsListener != null && card != null) {
            commentsListener.onAnswerClick(
                    card.getTaskId(),
                    card.getTrainingId(),
                    card.getPostId(),
                    card
            );
        }
    }

    /**
     * Hides the comments link and disables the answer button, so a recycled holder starts from a
     * known state before the base bind applies its own.
     */
    private void resetCommentViews() {
        ViewKt.setVisible(binding.txtAllComments, false);
        binding.btnAnswer.setEnabled(false);
    }

    private void bindCommentsClick() {
        binding.txtAllComments.setOnClickListener(this::onCommentsClicked);
    }

    private void bindAnswerClick() {
        binding.btnAnswer.setEnabled(true);
        binding.btnAnswer.setOnClickListener(this::onAnswerClicked);
    }

    @Override
    public void showLockedState() {
        super.showLockedState();
    }

    @Override
    public void showCompletedState() {
        super.showCompletedState();
        bindCommentsClick();
        bindAnswerClick();
    }

    @Override
    public void showReadyState(@NonNull String typeText) {
        super.showReadyState(typeText);
        bindAnswerClick();
    }

    @Override
    public void bindCommentCounts(@Nullable Integer userCommentsCount, @Nullable Integer totalCommentsCount) {
        super.bindCommentCounts(userCommentsCount, totalCommentsCount);

        BasicCard card = getCard();
        // Null counts are treated as zero, so with no data the link is hidden and shows the plain
        // label.
        int total = totalCommentsCount == null ? 0 : totalCommentsCount;
        int userComments = userCommentsCount == null ? 0 : userCommentsCount;
        // comments are shown only after the user has commented and the card allows comments
        boolean commentsVisible = userComments > 0
                && card instanceof Commentable
                && ((Commentable) card).isCommentsAllowed();
        ViewKt.setVisible(binding.txtAllComments, commentsVisible);

        // A total of 0 or less uses the plain all_comments text; a total of 12 passes the string
        // "12" to the formatted resource.
        if (total <= 0) {
            binding.txtAllComments.setText(binding.getRoot().getResources()
                    .getString(R.string.all_comments));
        } else {
            binding.txtAllComments.setText(binding.getRoot().getResources()
                    .getString(R.string.all_comments_formatted, String.valueOf(total)));
        }
    }

    @Override
    public void bindFeedItemFully(@NonNull FeedDataItem item, boolean authorized) {
        // Reset runs first so that anything the base bind or the state overrides enable is not
        // undone afterwards.
        resetCommentViews();
        super.bindFeedItemFully(item, authorized);
        // Enabled here whatever state the base bind chose.
        bindAnswerClick();
        bindCommentsClick();
        bindCommentCounts(item.getUserCommentsCount(), item.getTotalCommentsCount());
    }

    @Override
    public void bindTaskItem(@NonNull TaskDataItem item, @NonNull List<?> payloads, boolean fullBind) {
        resetCommentViews();
        super.bindTaskItem(item, payloads, fullBind);
        bindAnswerClick();
        bindCommentsClick();
        bindCommentCounts(item.getUserCommentsCount(), item.getTotalCommentsCount());
    }

    /**
     * Unlike the feed and task binds, no click handlers are attached directly; the answer button
     * is enabled only if a ready or completed state override runs during the base call.
     */
    @Override
    public void bindTrainingItemFully(TrainingCardItem item, boolean fullBind) {
        resetCommentViews();
        super.bindTrainingItemFully(item, fullBind);

        bindCommentCounts(item.getUserComments(), item.getTotalComments());
    }

    @Override
    protected int getTypeTextRes() {
        return R.string.tag_open_question;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return R.drawable.shape_chip_blue;
    }

}
