/*
 * Value object that pairs a playback speed with a seek position. equals compares both fields, and
 * hashCode is built from the same two fields, so equal instances always hash alike.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;

public final class AudioParams {

    private float speed;
    private long seekPosition;

    public AudioParams(float speed, long seekPosition) {
        this.speed = speed;
        this.seekPosition = seekPosition;
    }

    public final long getSeekPosition() {
        return this.seekPosition;
    }

    /** The position in ms (the service names it position). */
    public final long getPosition() {
        return this.seekPosition;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioParams)) {
            return false;
        }
        AudioParams audioParams = (AudioParams) obj;
        // Boxing to Float makes the comparison use Float.equals, which compares bit patterns. NaN
        // therefore equals NaN while 0.0f and -0.0f differ, which matches the floatToIntBits hash
        // below.
        if (!Intrinsics.areEqual(Float.valueOf(this.speed), Float.valueOf(audioParams.speed))) {
            return false;
        }
        return this.seekPosition == audioParams.seekPosition;
    }

    public int hashCode() {
        return (Float.floatToIntBits(this.speed) * 31) + Long.hashCode(this.seekPosition);
    }

    public String toString() {
        return "AudioParams(speed=" + this.speed + ", seekPosition=" + this.seekPosition + ")";
    }
}
