package hk;

/** Stand-in for Dagger's dagger.internal.Factory under its shipped obfuscated name; a Factory of the real runtime. */
public interface d_2<T> extends dagger.internal.Factory<T> {
}
