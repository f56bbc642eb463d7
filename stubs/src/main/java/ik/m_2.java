/*
 * Wraps an io.reactivex.Notification and hands each call on to it; of and unwrap convert between
 * the two.
 */
package ik;

import io.reactivex.Notification;

/** Stand-in for RxJava 2's Notification under its shipped obfuscated name; hands on to io.reactivex.Notification. */
public final class m_2<T> {

    private final Notification<T> notification;

    private m_2(Notification<T> notification) {
        this.notification = notification;
    }

    public static <T> m_2<T> of(Notification<T> notification) {
        return new m_2<>(notification);
    }

    public Notification<T> unwrap() {
        return notification;
    }

    /** createOnError */
    public static <T> m_2<T> b(Throwable error) {
        return new m_2<>(Notification.<T>createOnError(error));
    }

    /** createOnNext */
    public static <T> m_2<T> c(T value) {
        return new m_2<>(Notification.createOnNext(value));
    }

    /** getError */
    public Throwable d() {
        return notification.getError();
    }

    /** getValue */
    public T e() {
        return notification.getValue();
    }

    @Override
    public String toString() {
        return notification.toString();
    }
}
