/*
 * Shows a survey card in the feed, built on the shared CardViewHolder, and adds a star rating bar,
 * an answer button and an all-comments link. Each of the three bind entry points runs the same
 * sequence: clear subscriptions, reset the views, let the base class bind, reattach the listeners,
 * then load the rating already given. The rating bar, answer button and appreciation text follow
 * the locked, completed and ready states. Comment and answer taps go to the CardActionListener,
 * and ratings are submitted and loaded through the CardMenuListener.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.f0_2;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.Commentable;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingCardItem;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public final class SurveyCardViewHolder extends CardViewHolder {
    /**
     * Receives comment and answer taps; when it is null, those taps are ignored.
     */
    private final FeedCallbacks.CardActionListener commentListener;
    /**
     * Submits new ratings and loads the stored rating for survey cards.
     */
    private final FeedCallbacks.CardMenuListener surveyListener;

    /**
     * Holds the pending rating load; it is cleared at the start of every bind path.
     */
    private mk.b_2 disposables = new mk.b_2();
    private RatingBar ratingBar;
    private Button answerButton;
    private TextView allCommentsView;
    private TextView appreciationView;

    private SurveyCardViewHolder(View card, FeedCallbacks.EventListener listener, FeedCallbacks.CardActionListener commentListener, FeedCallbacks.CardMenuListener surveyListener) {
        super(card, listener);
        this.commentListener = commentListener;
        answerButton = card.findViewById(ru.oblezo.bmwstart.R.id.btn_answer);
        ratingBar = card.findViewById(ru.oblezo.bmwstart.R.id.rating_bar);
        allCommentsView = card.findViewById(ru.oblezo.bmwstart.R.id.txt_all_comments);
        appreciationView = card.findViewById(ru.oblezo.bmwstart.R.id.txt_appreciation);
        this.surveyListener = surveyListener;
    }

    public static SurveyCardViewHolder create(ViewGroup parent, FeedCallbacks.EventListener listener, FeedCallbacks.CardActionListener commentListener, FeedCallbacks.CardMenuListener surveyListener) {
        View card = LayoutInflater.from(parent.getContext()).inflate(ru.oblezo.bmwstart.R.layout.al_item_feed_survey, parent, false);
        return new SurveyCardViewHolder(card, listener, commentListener, surveyListener);
    }

    @Override
    protected int getTypeTextRes() {
        return ru.oblezo.bmwstart.R.string.tag_survey;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return ru.oblezo.bmwstart.R.drawable.shape_chip_blue;
    }


    /**
     * Sends the task, training and post ids together with the card itself; nothing is sent when no
     * card is bound.
     */
    private void onCommentsClicked(View v) {
        BasicCard card = getCard();
        if (commentListener != null && card != null) {
            commentListener.openComments(card.getTaskId(), card.getTrainingId(), card.getPostId(), card);
        }
    }

    private void onAnswerClicked(View v) {
        BasicCard card = getCard();
        if (commentListener != null && card != null) {
            commentListener.openAnswer(card.getTaskId(), card.getTrainingId(), card.getPostId(), card);
        }
    }


    /**
     * Makes the bar non-clickable and hides the appreciation text, then submits. The int cast
     * truncates the float, so 3.5 is sent as 3.
     */
    private void onRatingChanged(float rating) {
        ratingBar.setmClickable(false);
        appreciationView.setVisibility(View.GONE);
        BasicCard card = getCard();
        if (card != null) {
            surveyListener.submitRating(card.getTaskId(), card.getTrainingId(),
                    card.getPostId(), card.getGuid(), (int) rating);
        }
    }

    /**
     * Shows the stored rating read-only, the same end state the view reaches after the user rates.
     */
    private void showRating(Integer rating) {
        ratingBar.setStar(rating);
        ratingBar.setmClickable(false);
        appreciationView.setVisibility(View.GONE);
    }


    /**
     * Returns the rating bar and answer button to their ready defaults and detaches their
     * listeners; bindListeners attaches them again after the base bind.
     */
    private void resetState() {
        f0_2.a(appreciationView, true);
        ratingBar.setStar(0);
        ratingBar.setmClickable(true);
        ratingBar.setOnRatingChangeListener(null);
        answerButton.setEnabled(true);
        answerButton.setOnClickListener(null);
    }

    private void bindCommentsClick() {
        allCommentsView.setOnClickListener(this::onCommentsClicked);
    }

    private void bindAnswerClick() {
        answerButton.setOnClickListener(this::onAnswerClicked);
    }

    private void bindRatingChange() {
        ratingBar.setOnRatingChangeListener(this::onRatingChanged);
    }

    private void bindListeners() {
        bindRatingChange();
        bindAnswerClick();
        bindCommentsClick();
    }

    // Loads the rating already given to the survey and shows it on the main thread
    private void loadRatingState() {
        final BasicCard card = getCard();
        // Only a SurveyCard has a stored rating to load; any other card type leaves the bar at the
        // reset value of 0.
        if (card instanceof SurveyCard) {
            SurveyCard surveyCard = (SurveyCard) card;
            disposables.b(surveyListener.loadRating(surveyCard.getTaskId(), surveyCard.getTrainingId(),
                        surveyCard.getPostId(), (SurveyCard) card)
                                .M0(hl.a_2.c())
                                .u0(lk.a_2.a())
                                .H0(this::showRating));
        }
    }


    /**
     * In the locked state both the answer button and the rating bar are disabled.
     */
    @Override
    public void showLockedState() {
        super.showLockedState();
        answerButton.setEnabled(false);
        ratingBar.setmClickable(false);
        f0_2.a(appreciationView, false);
    }

    /**
     * In the completed state the answer button stays usable, but the rating is read-only.
     */
    @Override
    public void showCompletedState() {
        super.showCompletedState();
        answerButton.setEnabled(true);
        ratingBar.setmClickable(false);
    }

    /**
     * Of the three states, only the ready state makes the rating bar clickable again.
     */
    @Override
    public void showReadyState(String name) {
        super.showReadyState(name);
        answerButton.setEnabled(true);
        ratingBar.setmClickable(true);
        f0_2.a(appreciationView, true);
    }

    /**
     * Null counts are treated as 0. The link is shown only when the user has at least one comment
     * and the card is Commentable with comments allowed. For example, a user count of 2 and a
     * total of 5 shows the formatted text with 5, while a total of 0 shows the plain all-comments
     * label.
     */
    @Override
    public void bindCommentCounts(Integer userCommentsCount, Integer totalCommentsCount) {
        super.bindCommentCounts(userCommentsCount, totalCommentsCount);

        int totalCount = totalCommentsCount != null ? totalCommentsCount : 0;
        int userCount = userCommentsCount != null ? userCommentsCount : 0;

        boolean visible = false;
        BasicCard card = getCard();
        if (userCount > 0 && card instanceof Commentable) {
            visible = ((Commentable) card).isCommentsAllowed();
        }
        f0_2.a(allCommentsView, visible);

        if (totalCount > 0) {
            allCommentsView.setText(allCommentsView.getResources()
                    .getString(ru.oblezo.bmwstart.R.string.all_comments_formatted,
                            String.valueOf(totalCount)));
        } else {
            allCommentsView.setText(allCommentsView.getResources().getString(ru.oblezo.bmwstart.R.string.all_comments));
        }
    }

    /**
     * Always passes 0 to the base class, whatever grade is given.
     */
    @Override
    public void bindGrade(int grade) {
        super.bindGrade(0);
    }

    public void clearSubscriptions() {
        disposables.d();
    }

    /**
     * Full feed bind, which also binds comment counts from the feed item; bindTaskItem skips that
     * step, and bindTrainingItemFully runs it before the rating load instead of after.
     */
    @Override
    public void bindFeedItemFully(FeedDataItem item, boolean animate) {
        clearSubscriptions();
        resetState();
        super.bindFeedItemFully(item, animate);
        bindListeners();
        loadRatingState();
        bindCommentCounts(item.getUserCommentsCount(), item.getTotalCommentsCount());
    }

    @Override
    public void bindTaskItem(TaskDataItem item, List<?> payloads, boolean animate) {
        clearSubscriptions();
        resetState();
        super.bindTaskItem(item, payloads, animate);
        bindListeners();
        loadRatingState();
    }

    @Override
    public void bindTrainingItemFully(TrainingCardItem item, boolean animate) {
        clearSubscriptions();
        resetState();
        super.bindTrainingItemFully(item, animate);
        bindListeners();
        bindCommentCounts(item.getUserComments(), item.getTotalComments());
        loadRatingState();
    }
}
