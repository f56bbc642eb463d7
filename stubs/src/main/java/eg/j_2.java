package eg;

import com.google.crypto.tink.KeysetHandle;

/**
 * Tink's KeysetHandle under its shipped obfuscated name: wraps the real (final)
 * com.google.crypto.tink.KeysetHandle (tink-android is served).
 */
public final class j_2 {

    private final KeysetHandle handle;

    public j_2(KeysetHandle handle) {
        this.handle = handle;
    }

    /** The wrapped Tink KeysetHandle. */
    public KeysetHandle unwrap() {
        return handle;
    }
}
