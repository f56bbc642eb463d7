package xl;

import kotlin.jvm.internal.Lambda;

/** Stand-in for Kotlin's kotlin.jvm.internal.Lambda under its shipped obfuscated name; a real Lambda. */
public abstract class l_2<R> extends Lambda<R> {

    public l_2(int arity) {
        super(arity);
    }
}
