package eg;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;

/**
 * Tink's Aead primitive under its shipped obfuscated name: wraps the real
 * com.google.crypto.tink.Aead (tink-android is served) that a keyset handle gives.
 */
public class a_2 implements Aead {

    private final Aead aead;

    public a_2(Aead aead) {
        this.aead = aead;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return aead.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return aead.decrypt(ciphertext, associatedData);
    }
}
