package fg;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;

/**
 * Tink's com.google.crypto.tink.aead.AeadFactory under its shipped obfuscated name (tink-android
 * 1.5 no longer ships it): the keyset's primary Aead, via KeysetHandle.getPrimitive(Aead.class).
 */
public final class c_2 {

    private c_2() {
    }

    /** getPrimitive(KeysetHandle) */
    public static eg.a_2 b(eg.j_2 keysetHandle) throws GeneralSecurityException {
        return new eg.a_2(keysetHandle.unwrap().getPrimitive(Aead.class));
    }
}
