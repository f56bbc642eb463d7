/*
 * Immutable value pairing the list of available media qualities with the selected one, where the
 * selection may be null. Equality, hashing and text form all use both fields, so two instances
 * built from equal lists and equal selections are interchangeable as map keys or in change checks.
 */
package player;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerQuality {
    private final List<MediaQuality> allQualities;

    private final MediaQuality currentQuality;

    public final List<MediaQuality> getAllQualities() {
        return this.allQualities;
    }

    public final MediaQuality getCurrentQuality() {
        return this.currentQuality;
    }

    public PlayerQuality(List<MediaQuality> allQualities, MediaQuality mediaQuality) {
        Intrinsics.checkNotNullParameter(allQualities, "allQualities");
        // Keeps the caller's list reference as given, so later changes to that list show through
        // this object.
        this.allQualities = allQualities;
        this.currentQuality = mediaQuality;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerQuality)) {
            return false;
        }
        PlayerQuality playerQuality = (PlayerQuality) obj;
        if (!Intrinsics.areEqual(this.allQualities, playerQuality.allQualities)) {
            return false;
        }
        return Intrinsics.areEqual(this.currentQuality, playerQuality.currentQuality);
    }

    public int hashCode() {
        int result = this.allQualities.hashCode();
        // A null selection hashes as 0, e.g. list hash 5 with no selection gives 5 * 31 + 0 = 155.
        return (result * 31) + (this.currentQuality == null ? 0 : this.currentQuality.hashCode());
    }

    public String toString() {
        return "PlayerQuality(allQualities=" + this.allQualities + ", currentQuality=" + this.currentQuality + ')';
    }
}
