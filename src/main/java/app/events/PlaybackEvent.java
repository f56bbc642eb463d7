package app.events;

/** The state of the audio player for one card, the card being named by the hash of its identifying fields. */
public final class PlaybackEvent {

    private final int audioHash;
    private final AudioStateEvent state;

    public PlaybackEvent(int audioHash, AudioStateEvent state) {
        this.audioHash = audioHash;
        this.state = state;
    }

    public int getAudioHash() {
        return audioHash;
    }

    public AudioStateEvent getState() {
        return state;
    }
}
