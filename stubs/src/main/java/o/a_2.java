package o;

/** Stand-in for androidx.arch.core.util.Function under its shipped obfuscated name; a real Function. */
public interface a_2<I, O> extends androidx.arch.core.util.Function<I, O> {
}
