/*
 * Coordinates a subject and a list of buffered events. emit forwards an event to the subject when
 * h1 returns true, otherwise it appends the event to buffer. getEvents is the subject combined
 * through s0 with n_2.e0(buffer), and the callback passed to C clears buffer. Timber logging of
 * subscriptions, notifications and buffer sizes happens only when the debug flag is true.
 */
package app.events;

import ik.n_2;
import il.b_2;
import timber.log.Timber;
import java.util.ArrayList;
import xl.k_2;

/**
 * Keeps events in a buffer while nobody observes them and replays the buffer to the next subscriber.
 */
public final class EventBuffer<T> {

    private final boolean debug;

    private final ArrayList<T> buffer;
    private final n_2<T> events;
    private final b_2<T> subject;

    /**
     * Defaults to no logging.
     */
    public EventBuffer() {
        this(false);
    }

    public EventBuffer(boolean debug) {
        this.debug = debug;
        buffer = new ArrayList<>();
        subject = b_2.g1();
        events = subject
                .s0(n_2.e0(buffer))
                .I(disposable -> {
                    if (debug) Timber.d("subscribe buffered items " + buffer.size());
                })
                .D(notification -> {
                    if (debug)Timber.d(String.valueOf(notification));
                })
                .C(() -> {
                    if (debug)Timber.d("dispose, buffered items " + buffer.size());
                    buffer.clear();
                });
    }

    public n_2<T> getEvents() {
        return events;
    }

    public void emit(T event) {
        k_2.g(event, "event");
        if (subject.h1()) {
            if (debug) Timber.d("event = " + event + " emit next");
            subject.d(event);
        } else {
            if (debug) Timber.d("event = " + event + " buffered");
            buffer.add(event);
        }
    }
}
