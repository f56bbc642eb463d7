package app.events;

import com.oblezo.domain.entity.cards.AudioCard;

/**
 * State of an audio card as published by observeAudioCardState: the card, its playback speed, and
 * the title and subtitle shown with it.
 */
public class AudioCardState {
    private float speed;
    private String title;
    private String subtitle;
    private AudioCard card;

    public AudioCard getCard() {
        return card;
    }

    public float getSpeed() {
        return speed;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
