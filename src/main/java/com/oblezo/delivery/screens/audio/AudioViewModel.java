/*
 * View model for the audio card screen. It forwards progress observation and stop requests to the
 * shared repository and binds the card through the base class.
 */
package com.oblezo.delivery.screens.audio;

import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.cards.AudioCard;

import app.events.AudioStateEvent;

import ik.b_2;
import ik.n_2;

public class AudioViewModel extends SkillCupCardViewModel<AudioCard> {

    private float playbackPosition = 0;

    /**
     * The float position is truncated toward zero, so 12.9 reports as 12.
     */
    int getPlaybackPosition() {
        return (int) playbackPosition;
    }

    /**
     * The activity passes the combined hash of the card's guid, audio link and ids as the key.
     */
    n_2<AudioStateEvent> observeProgress(int hashCode) {
        return repository.observeAudio(hashCode);
    }

    /** Shares the card through the base class's share request (it declares share(), no shareCard). */
    protected b_2 shareCard(String iconSharedElementName, String titleSharedElementName, String labelSharedElementName, String source) {
        return b_2.of(io.reactivex.Completable.fromAction(this::share));
    }

    void stopPlayback() {
        repository.stopAudio();
    }

    public void loadCard(AudioCard card, mk.b_2 destroyDisposables) {
        super.bind(card, destroyDisposables);
    }
}
