/*
 * Mutable card special for audio cards, holding an audio media object and a link; both start null
 * and are filled through the setters, since no constructor sets them.
 */
package com.oblezo.data.api.cardspecials;

import com.oblezo.data.api.responses.photobank.ResponseAudioMediaQuality;

public class AudioCardSpecial implements CardSpecial {

    private ResponseAudioMediaQuality audio;
    private String link;

    public ResponseAudioMediaQuality getAudio() {
        return audio;
    }

    public String getLink() {
        return link;
    }

    public void setAudio(ResponseAudioMediaQuality audio) {
        this.audio = audio;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
