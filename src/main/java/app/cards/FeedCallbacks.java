package app.cards;

import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.training.TrainingItem;

import app.content.FeedItemType;
import app.events.AudioStateEvent;
import io.reactivex.Observable;

/**
 * Base of the adapter delegates that show cards (feed, trainings, tasks, favorites, duels) and the callbacks their
 * view holders report to.
 *
 * The recovered callers and implementors name each callback differently (a view holder calls {@code onLikeClicked},
 * the feed screen implements {@code onLikeToggled}, the duels screen {@code likeItem}, the pinned feed
 * {@code onLike}). Each callback is therefore one chain of default methods: every name hands on to the next one and
 * the last does nothing, so a call under any name reaches whichever name the listener overrides. The names callers
 * use stand first in each chain, the names implementors override after them.
 */
public abstract class FeedCallbacks<T> extends ei.a_2<T> {

    protected EventListener eventListener;

    protected FeedCallbacks(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    protected FeedCallbacks() {
        this(null);
    }

    /** Opens a card; the ids say where it was opened from (a task, a training, a post). */
    public interface CardNavigationCallback {
        void openCard(String taskId, String trainingId, String postId, BasicCard card);
    }

    /** A link in a card's text or web content was tapped. */
    public interface LinkListener {
        default void onLinkTapped(String url) { onMentionClicked(url); }
        default void onMentionClicked(String url) { onOpenLink(url); }
        default void onOpenLink(String url) { onLinkClick(url); }
        default void onLinkClick(String url) { openLink(url); }
        default void openLink(String url) { onDeepLink(url); }
        default void onDeepLink(String url) { openDeepLink(url); }
        default void openDeepLink(String url) { onDeepLinkOpen(url); }
        default void onDeepLinkOpen(String url) { onLinkClicked(url); }
        default void onLinkClicked(String url) { }
    }

    /** A duel card was tapped. */
    public interface CardClickListener {
        default void onCardClicked(DuelCard card) { onDuelCardClick(card); }
        default void onDuelCardClick(DuelCard card) { openDuelCard(card); }
        default void openDuelCard(DuelCard card) { }
    }

    /** A training (or the training of a task) was tapped. */
    public interface TaskActionListener {
        default void onTrainingClicked(String taskId, TrainingItem item) { onTaskClick(taskId, item); }
        default void onTaskClick(String taskId, TrainingItem item) { onItemClicked(taskId, item); }
        default void onItemClicked(String taskId, TrainingItem item) { onItemClick(taskId, item); }
        default void onItemClick(String taskId, TrainingItem item) { onTrainingItemClick(taskId, item); }
        default void onTrainingItemClick(String taskId, TrainingItem item) { }
    }

    /** What a card in a list reports: open, expand, like, favorite, share, hashtag, link, training, duel. */
    public interface EventListener extends CardNavigationCallback, LinkListener, CardClickListener, TaskActionListener {

        default void navigateToCard(String taskId, String trainingId, String postId, BasicCard card) {
            openCard(taskId, trainingId, postId, card);
        }
        @Override
        default void openCard(String taskId, String trainingId, String postId, BasicCard card) {
            onCardTapped(taskId, trainingId, postId, card);
        }
        default void onCardTapped(String taskId, String trainingId, String postId, BasicCard card) {
            openBasicCard(taskId, trainingId, postId, card);
        }
        default void openBasicCard(String taskId, String trainingId, String postId, BasicCard card) {
            onCardClicked(taskId, trainingId, postId, card);
        }
        default void onCardClicked(String taskId, String trainingId, String postId, BasicCard card) { }

        /** The description of a card was expanded or collapsed. */
        default void onDescriptionExpand(String guid) { onCardOpened(guid); }
        default void onCardOpened(String guid) { onDescriptionExpanded(guid); }
        default void onDescriptionExpanded(String guid) { toggleSelection(guid); }
        default void toggleSelection(String guid) { onSeenToggled(guid); }
        default void onSeenToggled(String guid) { }

        default void onLikeClicked(ILikable likable) { onLikeToggled(likable); }
        default void onLikeToggled(ILikable likable) { likeItem(likable); }
        default void likeItem(ILikable likable) { onLike(likable); }
        default void onLike(ILikable likable) { }

        default void onFavoriteClicked(IFavoritable favoritable) { onFavoriteToggled(favoritable); }
        default void onFavoriteToggled(IFavoritable favoritable) { addToFavorites(favoritable); }
        default void addToFavorites(IFavoritable favoritable) { onFavorite(favoritable); }
        default void onFavorite(IFavoritable favoritable) { }

        default void onShareClicked(String id, IShareable.Type type, String label) { onShareRequested(id, type, label); }
        default void onShareRequested(String id, IShareable.Type type, String label) { shareContent(id, type, label); }
        default void shareContent(String id, IShareable.Type type, String label) { onShare(id, type, label); }
        default void onShare(String id, IShareable.Type type, String label) { }

        default void onHashtagClick(FeedItemType type, String tag) { onHashtagClicked(type, tag); }
        default void onHashtagClicked(FeedItemType type, String tag) { onFeedDestination(type, tag); }
        default void onFeedDestination(FeedItemType type, String tag) { openTagSearch(type, tag); }
        default void openTagSearch(FeedItemType type, String tag) { onSectionSelected(type, tag); }
        default void onSectionSelected(FeedItemType type, String tag) { }
    }

    /** The comments or the answer form of a card that takes comments (open question, survey) was tapped. */
    public interface CardActionListener {
        default void openComments(String taskId, String trainingId, String postId, BasicCard card) {
            onCommentsClick(taskId, trainingId, postId, card);
        }
        default void onCommentsClick(String taskId, String trainingId, String postId, BasicCard card) {
            onCardAction(taskId, trainingId, postId, card);
        }
        default void onCardAction(String taskId, String trainingId, String postId, BasicCard card) {
            onCardViewed(taskId, trainingId, postId, card);
        }
        default void onCardViewed(String taskId, String trainingId, String postId, BasicCard card) { }

        default void openAnswer(String taskId, String trainingId, String postId, BasicCard card) {
            onAnswerClick(taskId, trainingId, postId, card);
        }
        default void onAnswerClick(String taskId, String trainingId, String postId, BasicCard card) {
            onCardSaved(taskId, trainingId, postId, card);
        }
        default void onCardSaved(String taskId, String trainingId, String postId, BasicCard card) {
            onCardSkipped(taskId, trainingId, postId, card);
        }
        default void onCardSkipped(String taskId, String trainingId, String postId, BasicCard card) { }

        /** Progress inside a card (a question answered). */
        default void onCardProgress(String taskId, String trainingId, String postId, String questionType, int questionId) { }
    }

    /** A card that takes user input (open question, survey). */
    public interface UserInputCardCallback extends CardActionListener {
    }

    /** The player controls of an audio card. */
    public interface AudioCardActions {
        default ik.n_2<AudioStateEvent> observeAudioState(int audioHash) { return loadSection(audioHash); }
        default ik.n_2<AudioStateEvent> loadSection(int audioHash) { return onAudioState(audioHash); }
        default ik.n_2<AudioStateEvent> onAudioState(int audioHash) { return ik.n_2.of(Observable.<AudioStateEvent>empty()); }

        /** Play or pause. */
        default void togglePlayback(String taskId, String trainingId, String postId, AudioCard card) {
            onCardDetails(taskId, trainingId, postId, card);
        }
        default void onCardDetails(String taskId, String trainingId, String postId, BasicCard card) {
            onAudioCardBound(taskId, trainingId, postId, card);
        }
        default void onAudioCardBound(String taskId, String trainingId, String postId, BasicCard card) { }

        /** Next playback speed. */
        default void changeSpeed(String taskId, String trainingId, String postId, AudioCard card) {
            onAudioCardPlay(taskId, trainingId, postId, card);
        }
        default void onAudioCardPlay(String taskId, String trainingId, String postId, AudioCard card) {
            onAudioPlay(taskId, trainingId, postId, card);
        }
        default void onAudioPlay(String taskId, String trainingId, String postId, AudioCard card) { }

        default void seekTo(String taskId, String trainingId, String postId, AudioCard card, int positionMs) {
            onAudioCardProgress(taskId, trainingId, postId, card, positionMs);
        }
        default void onAudioCardProgress(String taskId, String trainingId, String postId, AudioCard card, long positionMs) {
            onAudioProgress(taskId, trainingId, postId, card, positionMs);
        }
        default void onAudioProgress(String taskId, String trainingId, String postId, AudioCard card, long positionMs) { }
    }

    /** The rating of a survey card. */
    public interface CardMenuListener {
        default void submitRating(String taskId, String trainingId, String postId, String cardId, int rating) {
            onSurveyResult(taskId, trainingId, postId, cardId, rating);
        }
        default void onSurveyResult(String taskId, String trainingId, String postId, String cardId, int rating) {
            recordSurveyResult(taskId, trainingId, postId, cardId, rating);
        }
        default void recordSurveyResult(String taskId, String trainingId, String postId, String cardId, int rating) { }

        /** The rating given so far (emits it when known). */
        default ik.n_2<Integer> loadRating(String taskId, String trainingId, String postId, SurveyCard card) {
            return submitSurvey(taskId, trainingId, postId, card);
        }
        default ik.n_2<Integer> submitSurvey(String taskId, String trainingId, String postId, SurveyCard card) {
            return onSurveyOpened(taskId, trainingId, postId, card);
        }
        default ik.n_2<Integer> onSurveyOpened(String taskId, String trainingId, String postId, SurveyCard card) {
            return ik.n_2.of(countSurveyAttempts(taskId, trainingId, postId, card));
        }
        default Observable<Integer> countSurveyAttempts(String taskId, String trainingId, String postId, SurveyCard card) {
            return Observable.empty();
        }
    }
}
