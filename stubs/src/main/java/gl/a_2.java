package gl;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/** Stand-in for RxJava 2's io.reactivex.plugins.RxJavaPlugins under its shipped obfuscated name; hands on to it. */
public final class a_2 {

    private a_2() {
    }

    /** setErrorHandler */
    public static void B(Consumer<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
