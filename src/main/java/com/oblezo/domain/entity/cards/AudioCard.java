/*
 * Defines an audio card that fixes its type to AUDIO through the BasicCard constructor and adds a
 * link, a list of quality variants and a duration, all set after construction through setters.
 * equals and hashCode extend the BasicCard versions with these three fields.
 */
package com.oblezo.domain.entity.cards;

import content.AudioContentHolder;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AudioCard extends BasicCard implements AudioContentHolder {
    private String audioLink;
    private List<MediaQuality> audioContent = Collections.emptyList();
    /**
     * Stays -1 until setAudioDuration is called.
     */
    private long audioDuration = -1;

    public AudioCard(String guid,
                     String label,
                     String imageUrl,
                     String description,
                     long timestamp,
                     int favoritesCount,
                     int likesCount) {
        super(guid, BasicCard.Type.AUDIO, label, imageUrl, description, timestamp, favoritesCount, likesCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioCard)) return false;
        // The parent comparison runs first, so cards whose shared BasicCard fields differ are
        // unequal before the audio fields are checked.
        if (!super.equals(o)) return false;
        AudioCard card = (AudioCard) o;
        return audioDuration == card.audioDuration && Objects.equals(audioLink, card.audioLink) && Objects.equals(audioContent, card.audioContent);
    }

    @Override
    public List<MediaQuality> getAudioContent() {
        // setAudioContent stores null as is, and this getter turns it into an empty list, while
        // equals and hashCode read the raw field.
        return audioContent == null ? Collections.emptyList() : audioContent;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public String getAudioLink() {
        return audioLink;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), audioLink, audioContent, audioDuration);
    }

    @Override
    public void setAudioContent(List<MediaQuality> audioContent) {
        this.audioContent = audioContent;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioLink(String audioLink) {
        this.audioLink = audioLink;
    }

    @Override
    public String toString() {
        // Prints only the audio fields and the owner ids, with none of the BasicCard identity or
        // counters.
        final StringBuffer sb = new StringBuffer("AudioCard{");
        sb.append("audioLink='").append(audioLink).append('\'');
        sb.append(", audioContent=").append(audioContent);
        sb.append(", cardPostId=").append(getPostId());
        sb.append(", cardTrainingId=").append(getTrainingId());
        sb.append(", cardTaskId=").append(getTaskId());
        sb.append('}');
        return sb.toString();
    }
}
