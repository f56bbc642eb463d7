package s;

import androidx.collection.ArrayMap;

/** Stand-in for androidx.collection's ArrayMap under its shipped obfuscated name; an ArrayMap with the obfuscated names. */
public class a_2<K, V> extends ArrayMap<K, V> {

    public a_2() {
        super();
    }

    public a_2(int capacity) {
        super(capacity);
    }

    /** keyAt */
    public K i(int index) {
        return keyAt(index);
    }

    /** valueAt */
    public V m(int index) {
        return valueAt(index);
    }
}
