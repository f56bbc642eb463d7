package jg;

import android.content.Context;

import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.proto.KeyTemplate;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Tink's AndroidKeysetManager under its shipped obfuscated name: wraps the real (final)
 * com.google.crypto.tink.integration.android.AndroidKeysetManager (tink-android is served).
 */
public final class a_2 {

    private final AndroidKeysetManager manager;

    a_2(AndroidKeysetManager manager) {
        this.manager = manager;
    }

    /** getKeysetHandle */
    public eg.j_2 a() throws GeneralSecurityException {
        return new eg.j_2(manager.getKeysetHandle());
    }

    /** AndroidKeysetManager.Builder */
    public static final class b_2 {
        private final AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();

        public b_2() {
        }

        /** withSharedPref(Context, keysetName, prefFileName) */
        public b_2 i(Context context, String keysetName, String prefFileName) throws IOException {
            builder.withSharedPref(context, keysetName, prefFileName);
            return this;
        }

        /** withKeyTemplate(KeyTemplate) */
        public b_2 g(KeyTemplate template) {
            builder.withKeyTemplate(template);
            return this;
        }

        /** withMasterKeyUri(String) */
        public b_2 h(String masterKeyUri) {
            builder.withMasterKeyUri(masterKeyUri);
            return this;
        }

        /** build */
        public a_2 f() throws GeneralSecurityException, IOException {
            return new a_2(builder.build());
        }
    }
}
