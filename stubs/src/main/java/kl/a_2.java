package kl;

/** Stand-in for javax.inject.Provider under its shipped obfuscated name; a Provider of the real library. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
