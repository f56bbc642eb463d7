/*
 * Exam timer settings; minutes and seconds are kept as strings and active may be null.
 */
package com.oblezo.data.api.cardspecials;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TimerSpecial {

    private final Boolean active;
    private final String minutes;
    private final String seconds;

    public TimerSpecial(Boolean active,
                        String minutes,
                        String seconds,
                        int mask,
                        DefaultConstructorMarker marker) {
        // Each set bit of mask drops its argument: 1 active, 2 minutes, 4 seconds. Mask 5 gives
        // null active and seconds and keeps minutes; the marker argument is never read.
        this.active = (mask & 1) != 0 ? null : active;
        this.minutes = (mask & 2) != 0 ? null : minutes;
        this.seconds = (mask & 4) != 0 ? null : seconds;
    }

    public Boolean getActive() {
        return active;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getSeconds() {
        return seconds;
    }
}
