/*
 * Models the actions a player can report as a closed set of final nested subclasses of one
 * abstract base: a shared Idle instance, a Seek that carries no data, and two change actions that
 * wrap a PlayerQuality or PlayerSpeed snapshot. Callers tell them apart by type and read any
 * payload through its getter.
 */
package player;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerAction {

    private PlayerAction() {
    }

    // Used by the nested subclasses, which pass a null marker.
    public PlayerAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Idle extends PlayerAction {

        /**
         * Single shared instance; the private constructor means an identity check finds every
         * Idle.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Seek extends PlayerAction {

        // The position is not stored.
        public Seek(long position) {
            super(null);
        }
    }

    public static final class QualityChanged extends PlayerAction {

        private final PlayerQuality quality;

        public final PlayerQuality getQuality() {
            return this.quality;
        }

        public QualityChanged(PlayerQuality quality) {
            super(null);
            // Throws at construction if quality is null, so getQuality never returns null.
            Intrinsics.checkNotNullParameter(quality, "quality");
            this.quality = quality;
        }
    }

    public static final class SpeedChanged extends PlayerAction {

        private final PlayerSpeed speed;

        public final PlayerSpeed getSpeed() {
            return this.speed;
        }

        public SpeedChanged(PlayerSpeed speed) {
            super(null);
            Intrinsics.checkNotNullParameter(speed, "speed");
            this.speed = speed;
        }
    }
}
