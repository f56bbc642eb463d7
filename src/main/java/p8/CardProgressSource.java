package p8;

import app.progress.MediaType;

import io.reactivex.Maybe;

/**
 * Source of a card's playback progress: the share of an audio or video card still to play, after
 * the card's latest reports have been fetched (empty or 0.0 when there is nothing to resume).
 */
public interface CardProgressSource {

    Maybe<Double> cardProgress(MediaType cardMediaType, String taskGuid, String trainingGuid, String postGuid, String cardId);
}
