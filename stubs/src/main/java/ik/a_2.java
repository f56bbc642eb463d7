package ik;

import io.reactivex.BackpressureStrategy;

/** Stand-in for RxJava 2's BackpressureStrategy (an enum) under its shipped obfuscated name; {@link #unwrap()} gives the real constant. */
public enum a_2 {
    MISSING, ERROR, BUFFER, DROP, LATEST;

    public BackpressureStrategy unwrap() {
        return BackpressureStrategy.valueOf(name());
    }
}
