package xl;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl under its shipped obfuscated name; a real
 * FunctionReferenceImpl whose bound receiver subclasses read as {@link #b}.
 */
public abstract class j_2 extends FunctionReferenceImpl {

    /** receiver */
    protected final Object b;

    public j_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
