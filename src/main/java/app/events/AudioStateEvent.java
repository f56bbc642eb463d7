package app.events;

/**
 * One update for an audio player, sent on the stream for one int key. resetAudioStates sends IDLE
 * with elapsed 0 and speed 1.0.
 */
public class AudioStateEvent {

    public enum AudioState {
        IDLE,
        PLAYING,
        ERROR,
        PAUSED,
        SPEED
    }

    private final AudioState state;
    private final long elapsed;
    private final float speed;

    public AudioStateEvent(AudioState state, long elapsed, float speed) {
        this.state = state;
        this.elapsed = elapsed;
        this.speed = speed;
    }

    public long getElapsed() {
        return elapsed;
    }

    public float getSpeed() {
        return speed;
    }

    public AudioState getState() {
        return state;
    }

    @Override
    public String toString() {
        return "AudioStateEvent{" +
                "state=" + state +
                ", elapsed=" + elapsed +
                ", speed=" + speed +
                '}';
    }

}
