package gg;

import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.proto.RegistryConfig;

import java.security.GeneralSecurityException;

/** Tink's com.google.crypto.tink.config.TinkConfig under its shipped obfuscated name; hands on to the real one. */
public final class a_2 {

    /** LATEST */
    public static final RegistryConfig a = TinkConfig.LATEST;

    private a_2() {
    }

    /** register */
    public static void a() throws GeneralSecurityException {
        TinkConfig.register();
    }
}
