/*
 * Immutable value pairing the list of offered playback speeds with the current one, both required
 * non-null. Equality compares the list, then the current speed, and hashCode combines the same two
 * fields as listHash * 31 + speedHash, so equal instances hash alike.
 */
package player;

import java.util.List;

import app.video2.VideoSpeed;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerSpeed {
    private final List<VideoSpeed> allSpeeds;

    private final VideoSpeed currentSpeed;

    public final List<VideoSpeed> getAllSpeeds() {
        return this.allSpeeds;
    }

    public final VideoSpeed getCurrentSpeed() {
        return this.currentSpeed;
    }

    public PlayerSpeed(List<VideoSpeed> allSpeeds, VideoSpeed currentSpeed) {
        Intrinsics.checkNotNullParameter(allSpeeds, "allSpeeds");
        // Rejecting null here is what lets hashCode call currentSpeed.hashCode with no null
        // branch, unlike PlayerQuality.
        Intrinsics.checkNotNullParameter(currentSpeed, "currentSpeed");
        // Stores the caller's list reference, not a copy.
        this.allSpeeds = allSpeeds;
        this.currentSpeed = currentSpeed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerSpeed)) {
            return false;
        }
        PlayerSpeed playerSpeed = (PlayerSpeed) obj;
        if (!Intrinsics.areEqual(this.allSpeeds, playerSpeed.allSpeeds)) {
            return false;
        }
        return Intrinsics.areEqual(this.currentSpeed, playerSpeed.currentSpeed);
    }

    public int hashCode() {
        int result = this.allSpeeds.hashCode();
        return (result * 31) + this.currentSpeed.hashCode();
    }

    public String toString() {
        return "PlayerSpeed(allSpeeds=" + this.allSpeeds + ", currentSpeed=" + this.currentSpeed + ')';
    }
}
