package app.video2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSpeed implements Serializable {

    private final float speed;
    private final String name;

    public VideoSpeed(final float speed, final String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.speed = speed;
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final float getSpeed() {
        return speed;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoSpeed)) return false;
        VideoSpeed that = (VideoSpeed) other;
        // Boxing gives Float.equals semantics: NaN equals NaN, but 0.0f and -0.0f differ. This
        // agrees with floatToIntBits in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(speed), Float.valueOf(that.speed))) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Equal objects must hash equally, so this uses the same bit pattern that equals compares.
        int result = Float.floatToIntBits(speed);
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "VideoSpeed(speed=" + speed + ", name=" + name + ")";
    }
}
