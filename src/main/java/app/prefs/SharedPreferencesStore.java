/*
 * Implements KeyValueStore on a private SharedPreferences file, storing objects as Gson JSON
 * strings under their key. Writes commit synchronously and hand the commit result to l_2.p. The
 * observe methods register a preference change listener and push the current value into a subject
 * first. They remove the listener through the callback given to C.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ik.n_2;

import il.a_2;

import app.util.Maybe;

import yf.l_2;

public class SharedPreferencesStore implements KeyValueStore {
    private final SharedPreferences preferences;
    /**
     * Gson instance with default settings, shared by every object read and write.
     */
    private final Gson gson = new Gson();

    public SharedPreferencesStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public void putString(String key, String value) {
        // commit() writes synchronously and returns whether the write succeeded, unlike apply().
        l_2.p(
            preferences.edit()
                .putString(key, value)
                .commit()
        );
    }


    @Override
    public void removeValue(String key) {
        l_2.p(
            preferences.edit().remove(key).commit()
        );
    }

    @Override
    public String getString(String key) {
        // Absent keys return null. The "" default is never reached because presence is checked
        // first.
        if (preferences.contains(key)) {
            return preferences.getString(key, "");
        } else {
            return null;
        }
    }

    @Override
    public <T> void putObject(String key, T obj) {
        l_2.p(
            preferences.edit()
                .putString(key, gson.toJson(obj))
                .commit()
        );
    }

    @Override
    public <T> T getObject(String key, Class<T> cls) {
        if (preferences.contains(key)) {
            // Gson parses whatever string is stored under the key, including one written by
            // putString.
            return gson.fromJson(preferences.getString(key, ""), cls);
        } else {
            return null;
        }
    }


    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public n_2<Boolean> observeContains(String key) {
        a_2<Boolean> subject = a_2.g1();

        SharedPreferences.OnSharedPreferenceChangeListener listener =
            (prefs, changedKey) -> notifyContainsChanged(key, subject, prefs, changedKey);
        // Registration happens before the initial value is emitted, so a change that lands in
        // between is still reported.
        preferences.registerOnSharedPreferenceChangeListener(listener);

        subject.d(contains(key));

        return subject.C(() -> unregisterContainsListener(listener));
    }

    @Override
    public void clear() {
        // Each key is removed through removeValue, one commit per key, so every watched key
        // triggers its own change event.
        for (String key : preferences.getAll().keySet()) {
            removeValue(key);
        }
    }

    @Override
    public <T> n_2<Maybe<T>> observeObject(String key, Class<T> cls) {
        a_2<Maybe<T>> subject = a_2.g1();

        SharedPreferences.OnSharedPreferenceChangeListener listener =
            (prefs, changedKey) -> notifyObjectChanged(key, subject, cls, prefs, changedKey);
        preferences.registerOnSharedPreferenceChangeListener(listener);

        subject.d(contains(key)
                ? Maybe.of(gson.fromJson(preferences.getString(key, ""), cls))
                : Maybe.empty()
        );

        return subject.C(() -> unregisterObjectListener(listener));
    }


    private void notifyContainsChanged(String key, a_2<Boolean> subject, SharedPreferences prefs, String changedKey) {
        // Events for other keys are ignored. The new state is re-read with contains, so removing
        // the key emits false and writing it emits true.
        if (changedKey.equals(key)) {
            subject.d(contains(key));
        }
    }

    private void unregisterContainsListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressWarnings("unchecked")
    private void notifyObjectChanged(String key, a_2 subject, Class cls, SharedPreferences prefs, String changedKey) {
        if (changedKey.equals(key)) {
            // A removal arrives as Maybe.empty() and a write as the freshly parsed object.
            subject.d(contains(key)
                ? Maybe.of(gson.fromJson(preferences.getString(key, ""), cls))
                : Maybe.empty()
            );
        }
    }

    private void unregisterObjectListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

}
