package eg;

import com.google.crypto.tink.Config;
import com.google.crypto.tink.proto.RegistryConfig;

import java.security.GeneralSecurityException;

/** Tink's com.google.crypto.tink.Config under its shipped obfuscated name; hands on to the real one. */
public final class d_2 {

    private d_2() {
    }

    /** register(RegistryConfig) */
    public static void b(RegistryConfig config) throws GeneralSecurityException {
        Config.register(config);
    }
}
