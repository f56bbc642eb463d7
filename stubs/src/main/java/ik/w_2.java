package ik;

/** Stand-in for RxJava 2's SingleOnSubscribe under its shipped obfuscated name; its emitter is {@link u_2}. */
public interface w_2<T> {

    /** subscribe */
    void subscribe(u_2<T> emitter) throws Exception;
}
