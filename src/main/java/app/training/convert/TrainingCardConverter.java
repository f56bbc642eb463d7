/*
 * Builds the ordered list of cards shown in a training from stored TrainingCard records, wrapping
 * each card's content, media, attempt count and comment counts in a TrainingCardItem. convert
 * handles one card and marks it COMPLETED when the record has a state, or LOCK otherwise.
 * encodeAll runs convert over the list, numbers each item by its place, and then rewrites its
 * progress state from the state the previous card had after convert. As a result, completed cards
 * stay completed, the first unfinished card at the start or after a completed one becomes READY,
 * and the rest stay LOCK.
 */
package app.training.convert;

import app.card.data.CardEntity;
import app.card.data.TrainingCard;
import app.comments.CommentsStatistics;
import app.common.DataConverter;
import logging.Logger;
import app.mediaquality.MediaQuality2;
import app.ui.helpers.MediaContentDistributor;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.CardProgressState;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.oblezo.domain.entity.training.TrainingCardItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrainingCardConverter extends DataConverter<TrainingCard, TrainingCardItem> {
    /**
     * Turns the stored CardEntity back into a BasicCard; only its convertBack direction is used
     * here.
     */
    private final DataConverter<BasicCard, CardEntity> cardConverter;
    /**
     * Turns stored MediaQuality2 rows back into MediaQuality objects for the card; only
     * convertListBack is used here.
     */
    private final DataConverter<MediaQuality, MediaQuality2> mediaConverter;

    public TrainingCardConverter(DataConverter<BasicCard, CardEntity> cardObjectConverter,
                                 DataConverter<MediaQuality, MediaQuality2> converter) {
        Intrinsics.checkNotNullParameter(cardObjectConverter, "cardObjectConverter");
        Intrinsics.checkNotNullParameter(converter, "mediaConverter");
        cardConverter = cardObjectConverter;
        mediaConverter = converter;
    }

    /**
     * Sets the card's final state from two inputs: the previous card's state before its own
     * transition, and this card's state from convert. A COMPLETED card stays COMPLETED in every
     * branch.
     */
    private void applyStateTransition(CardProgressState prevState, TrainingCardItem trainingCard) {
        switch (prevState) {
            // After a locked card, an unfinished card stays LOCK.
            case LOCK:
                if (trainingCard.getProgressState() == CardProgressState.COMPLETED) {
                    trainingCard.setProgressState(CardProgressState.COMPLETED);
                } else {
                    trainingCard.setProgressState(CardProgressState.LOCK);
                }
                break;
            // After a completed card, a LOCK card becomes READY, marking it as the next one to do.
            case COMPLETED:
                switch (trainingCard.getProgressState()) {
                    case COMPLETED:
                        trainingCard.setProgressState(CardProgressState.COMPLETED);
                        break;
                    case LOCK:
                        trainingCard.setProgressState(CardProgressState.READY);
                        break;
                    default:
                        trainingCard.setProgressState(CardProgressState.LOCK);
                        break;
                }
                break;
            // UNKNOWN marks the first card, which is READY unless it is already completed.
            case UNKNOWN:
                if (trainingCard.getProgressState() == CardProgressState.COMPLETED) {
                    trainingCard.setProgressState(CardProgressState.COMPLETED);
                } else {
                    trainingCard.setProgressState(CardProgressState.READY);
                }
                break;
            case READY:
                switch (trainingCard.getProgressState()) {
                    case COMPLETED:
                        trainingCard.setProgressState(CardProgressState.COMPLETED);
                        break;
                    default:
                        trainingCard.setProgressState(CardProgressState.LOCK);
                        break;
                }
        }
    }

    @Override // app.common.DataConverter
    public List<TrainingCardItem> encodeAll(List<TrainingCard> inputs) {
        Intrinsics.checkNotNullParameter(inputs, "inputs");
        List<TrainingCardItem> searchResult = new ArrayList();
        // UNKNOWN stands for having no previous card, which lets the first item become READY.
        CardProgressState prevState = CardProgressState.UNKNOWN;
        int index = 0;
        for (TrainingCard cardInput : inputs) {
            int nextIndex = index + 1;
            // index goes negative only on integer overflow, and that case throws.
            if (index >= 0) {
                TrainingCardItem trainingCard = convert(cardInput);
                // Keep the converted state for the next element; the transition below may change it.
                CardProgressState startingState = trainingCard.getProgressState();
                // convert always puts position 0, so the real place in the list is set here.
                trainingCard.setPosition(index);
                applyStateTransition(prevState, trainingCard);
                searchResult.add(trainingCard);
                // Example: states [COMPLETED, LOCK, LOCK] from convert end as [COMPLETED, READY,
                // LOCK], because the third card sees LOCK, not READY, as its predecessor's state.
                prevState = startingState;
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return searchResult;
    }

    @Override // app.common.DataConverter
    public TrainingCardItem convert(TrainingCard input) {
        Intrinsics.checkNotNullParameter(input, "input");
        TrainingCardItem trainingCard;
        CardEntity card = input.getCard();
        // A record without a card gives a null BasicCard, and the task id, training id and media
        // steps are skipped.
        BasicCard basicCard = card != null ? cardConverter.convertBack(card) : null;
        if (basicCard != null) {
            basicCard.setTaskId(input.getTaskId());
            basicCard.setTrainingId(input.getTrainingId());
            MediaContentDistributor mediaContentDistributor = MediaContentDistributor.instance;
            List<MediaQuality> convertedMedia = mediaConverter.convertListBack(input.getMedia());
            Intrinsics.checkNotNullExpressionValue(convertedMedia, "mediaConverter.convertListBack(input.media)");
            mediaContentDistributor.distributeByContentType(basicCard, convertedMedia);
        }
        // Any non-null state counts as completed; the value itself is not read.
        CardProgressState status = input.getState() != null ? CardProgressState.COMPLETED : CardProgressState.LOCK;
        Integer attemptsCount = input.getUserAttemptsCount();
        // Missing attempt or comment statistics count as 0.
        int attempts = attemptsCount != null ? attemptsCount.intValue() : 0;
        CommentsStatistics commentsStatistics = input.getComments();
        int commentsCount = commentsStatistics != null ? commentsStatistics.getTotalCommentsCount() : 0;
        CommentsStatistics commentsStatistics2 = input.getComments();
        int newCommentsCount = commentsStatistics2 != null ? commentsStatistics2.getUserCommentsCount() : 0;
        String section = input.getCardId();
        trainingCard = new TrainingCardItem(section, basicCard, status, 0, attempts, commentsCount, newCommentsCount);
        Logger.log("Training card = " + trainingCard);
        return trainingCard;
    }

    @Override // app.common.DataConverter
    public TrainingCard convertBack(TrainingCardItem output) {
        Intrinsics.checkNotNullParameter(output, "output");
        throw new UnsupportedOperationException();
    }
}
