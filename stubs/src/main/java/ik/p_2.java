package ik;

/** Stand-in for RxJava 2's ObservableOnSubscribe under its shipped obfuscated name; its emitter is {@link o_2}. */
public interface p_2<T> {

    /** subscribe */
    void subscribe(o_2<T> emitter) throws Exception;
}
