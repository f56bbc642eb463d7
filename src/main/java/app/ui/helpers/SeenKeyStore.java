/*
 * Tracks which string keys have been seen, in a hash set that lasts as long as the instance. It
 * has no ordering, and duplicate adds are ignored.
 */
package app.ui.helpers;

import java.util.HashSet;
import java.util.Set;

public final class SeenKeyStore {
    private final Set<String> keys = new HashSet();

    public final boolean contains(String key) {
          return this.keys.contains(key);
    }

    /**
     * Returns true only the first time a key is added, so callers can test and mark a key in one
     * call.
     */
    public final boolean add(String key) {
          return this.keys.add(key);
    }

    public final void remove(String key) {
          if (contains(key)) {
              this.keys.remove(key);
        }
    }

    public final void clear() {
          this.keys.clear();
    }
}
