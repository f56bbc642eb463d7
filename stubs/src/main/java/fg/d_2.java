package fg;

import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.proto.KeyTemplate;

/** Tink's com.google.crypto.tink.aead.AeadKeyTemplates under its shipped obfuscated name. */
public final class d_2 {

    /** AES256_GCM */
    public static final KeyTemplate a = AeadKeyTemplates.AES256_GCM;

    private d_2() {
    }
}
