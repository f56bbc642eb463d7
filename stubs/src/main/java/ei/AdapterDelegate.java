package ei;

/**
 * Stand-in for AdapterDelegates4's AdapterDelegate under its real name in the shipped package ei: the {@link a_2}
 * stand-in, so subclasses may override the real member names or the obfuscated ones.
 */
public abstract class AdapterDelegate<T> extends a_2<T> {
}
