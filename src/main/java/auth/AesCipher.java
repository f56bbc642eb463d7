/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and exchanges the
 * ciphertext as Base64 text. Both Companion methods rebuild the same key and IV from fixed string
 * literals on every call and keep no state between calls. A value therefore decrypts only if it
 * came from encrypt using those same literals.
 */
package auth;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.crypto.tink.subtle.Base64;

import kotlin.text.Charsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AesCipher {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored, and the static field passes null; this just runs the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Turns UTF-8 text into Base64 ciphertext. A null value fails the Kotlin null check, and
         * key, IV or provider errors propagate as the declared checked exceptions.
         */
        public final String encrypt(String value) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Intrinsics.checkNotNullParameter(value, "value");
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
            // CBC needs a 16-byte IV, so the literal's UTF-8 length must be 16 or init throws
            // InvalidAlgorithmParameterException.
            byte[] bytes = "encryptionIntVec".getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
            Charset forName2 = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName2, "forName(charsetName)");
            // AES accepts only 16-, 24- or 32-byte keys, so the literal's UTF-8 length sets the
            // key size or makes init throw InvalidKeyException.
            byte[] bytes2 = "REPLACE_WITH_KEY".getBytes(forName2);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes2, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, secretKeySpec, ivParameterSpec);
            byte[] bytes3 = value.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes3, "this as java.lang.String).getBytes(charset)");
            // PKCS5 padding always adds 1 to 16 bytes, so for example a 5-byte input yields 16
            // ciphertext bytes before Base64.
            byte[] doFinal = instance.doFinal(bytes3);
            String encode = Base64.encode(doFinal);
            Intrinsics.checkNotNullExpressionValue(encode, "encode(encrypted)");
            return encode;
        }

        /**
         * Reverses encrypt: it Base64-decodes, decrypts with the same key and IV, and reads the
         * result as UTF-8. Malformed or foreign ciphertext usually fails with BadPaddingException
         * or IllegalBlockSizeException.
         */
        public final String decrypt(String value) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Intrinsics.checkNotNullParameter(value, "value");
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
            byte[] bytes = "encryptionIntVec".getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
            Charset forName2 = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName2, "forName(charsetName)");
            byte[] bytes2 = "REPLACE_WITH_KEY".getBytes(forName2);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes2, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 2 is Cipher.DECRYPT_MODE; the key, IV and transformation must match encrypt
            // exactly.
            instance.init(2, secretKeySpec, ivParameterSpec);
            byte[] doFinal = instance.doFinal(Base64.decode(value));
            Intrinsics.checkNotNullExpressionValue(doFinal, "original");
            return new String(doFinal, Charsets.UTF_8);
        }
    }
}
