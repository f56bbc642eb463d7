/*
 * Key-value storage contract offering raw strings, objects stored under a key, presence checks,
 * n_2 streams that report changes to one key, and clearing everything.
 */
package app.prefs;

import ik.n_2;

import app.util.Maybe;

public interface KeyValueStore {
    void putString(String key, String value);
    void removeValue(String key);
    String getString(String key);
    <T> void putObject(String key, T obj);
    <T> T getObject(String key, Class<T> cls);
    boolean contains(String key);
    n_2<Boolean> observeContains(String key);
    <T> n_2<Maybe<T>> observeObject(String key, Class<T> cls);
    void clear();

    // The short names the repositories call the store by.
    default <T> void put(String key, T value) { putObject(key, value); }
    default <T> T get(String key, Class<T> cls) { return getObject(key, cls); }
    default void remove(String key) { removeValue(key); }
}
