/*
 * Persists the authorization token under one key in a key-value store and caches it in memory.
 * getToken reads the stored text once. It treats the text as plain JSON if Gson can parse it, and
 * otherwise decrypts it: first with the Tink Aead when one was supplied, then with AesCipher.
 * setToken always writes through AesCipher. getUserId builds on getToken, and observeTokenPresence
 * reports whether the key exists in the store.
 */
package app.auth2;

import com.oblezo.data.api.responses.DecodedAuthorizationToken;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.crypto.tink.Aead;

import ik.n_2;

import app.prefs.KeyValueStore;

import auth.AesCipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.google.crypto.tink.subtle.Base64;

  public class AuthorizationStorage implements TokenProvider {
  private static final String KEY_AUTHORIZATION_TOKEN = "com.oblezo.key_authorization_token";

  private final KeyValueStore storage;
  private final Gson gson;
  private final Aead cipher;
  /**
   * Passed as the associated-data argument of Aead.decrypt, so the same bytes must have been bound
   * when the data was encrypted or decryption fails.
   */
  private byte[] iv = new byte[0];

  /**
   * In-memory cache; null means nothing is loaded, so getToken goes back to storage.
   */
  private AuthorizationToken token = null;

  public AuthorizationStorage(final KeyValueStore storage, final Gson gson, final Aead cipher) {
      this.storage = storage;
      this.gson = gson;
      this.cipher = cipher;
  }

  private static byte[] decodeBase64(String data) {
      return Base64.decode(data, 0);
  }

  private AuthorizationToken parseEncryptedToken(String data) throws
      InvalidAlgorithmParameterException,
      InvalidKeyException,
      NoSuchAlgorithmException,
      BadPaddingException,
      IllegalBlockSizeException,
      NoSuchPaddingException {
      String decryptedJson = AesCipher.Companion.decrypt(data);
      return gson.fromJson(decryptedJson, AuthorizationToken.class);
  }

  private AuthorizationToken decryptToken(final String encodedData) throws GeneralSecurityException {
      byte[] encrypted = decodeBase64(encodedData);

      // A wrong key or mismatched associated data surfaces here as a GeneralSecurityException,
      // which parseStoredToken answers by trying AesCipher.
      byte[] decrypted = cipher.decrypt(encrypted, iv);

      String result = new String(decrypted, StandardCharsets.UTF_8);
      return gson.fromJson(result, AuthorizationToken.class);
  }

  private String encryptToken(final AuthorizationToken token) throws
      InvalidAlgorithmParameterException,
      InvalidKeyException,
      NoSuchAlgorithmException,
      BadPaddingException,
      IllegalBlockSizeException,
      NoSuchPaddingException {
      String tokenJson = gson.toJson(token);
      return AesCipher.Companion.encrypt(tokenJson);
  }

  /**
   * Any text Gson accepts as some JSON value counts as plain; only a JsonSyntaxException sends it
   * on to decryption.
   */
  private boolean isPlainToken(String string) {
      try {
          gson.fromJson(string, Object.class);
          return true;
      } catch (JsonSyntaxException e) {
          return false;
      }
  }

  private AuthorizationToken parsePlainToken(String tokenJson) {
      return gson.fromJson(tokenJson, AuthorizationToken.class);
  }

  /**
   * With an Aead, tries it first and falls back to AesCipher on a GeneralSecurityException. Other
   * runtime errors are printed and give null, as does a failed fallback.
   */
  private AuthorizationToken parseStoredToken(final String string) {
      try {
          if (cipher != null) return decryptToken(string);
          else return parseEncryptedToken(string);
      } catch (RuntimeException e) {
          e.printStackTrace();
      } catch (GeneralSecurityException e) {
          try {
              return parseEncryptedToken(string);
          } catch (Exception e2) {
              e.printStackTrace();
              return null;
          }
      }
      return null;
  }

  @Override
  public AuthorizationToken getToken() {
      // A null parse result is not cached, so the next call reads and parses storage again.
      if (this.token == null) {
          String stringToken = storage.getString(KEY_AUTHORIZATION_TOKEN);
          if (stringToken == null) return null;

          this.token = isPlainToken(stringToken)
              ? parsePlainToken(stringToken)
              : parseStoredToken(stringToken);
      }
      return this.token;
  }

  @Override
  public String getUserId() {
      AuthorizationToken token = getToken();
      if (token == null) {
          return null;
      }

      // The user id is the sub claim of the token decoded with the same Gson; it is null when
      // decoding yields nothing.
      DecodedAuthorizationToken decoded = token.decode(this.gson);
      return decoded != null
          ? decoded.getSub()
          : null;
  }

  @Override
  public n_2<Boolean> observeTokenPresence() {
      return storage.observeContains(KEY_AUTHORIZATION_TOKEN);
  }

  @Override
  public void setToken(AuthorizationToken token) {
      // Null clears both the cache and the stored entry.
      if (token == null) {
          this.token = null;
          storage.removeValue(KEY_AUTHORIZATION_TOKEN);
      } else {
          this.token = token;
          String data = null;
          try {
              data = encryptToken(token);
          } catch (Exception e) {
              e.fillInStackTrace();
              storage.removeValue(KEY_AUTHORIZATION_TOKEN);
          }

          if (data != null) {
              storage.putString(KEY_AUTHORIZATION_TOKEN, data);
              this.token = token;
          }
      }
  }
  }
