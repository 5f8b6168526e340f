package com.squareup.encryption;

import android.annotation.SuppressLint;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import timber.log.Timber;

/**
 * Key provider for 'AES/GCM/No Padding'
 *
 * This class tries to get the secret key from the keystore from a given keystoreKey and if it is
 * not yet available it generates a new key.
 */
public class AesGcmSecretKeyProvider {

  /**
   * Entries are read without a password, so null is passed as the protection parameter.
   */
  private static final KeyStore.ProtectionParameter NO_KEY_PROTECTION_SPEC = null;
  private final KeyStore keyStore;
  private final String keyAlias;

  public AesGcmSecretKeyProvider(String keystoreKey, String keyAlias)
      throws IOException, KeyStoreException, CertificateException, NoSuchAlgorithmException {
    this.keyStore = KeyStore.getInstance(keystoreKey);
    Timber.tag("AesGcmSecretKeyProvider").d("This is what the keystore looks like: "
        + keyStore.toString());
    this.keyAlias = keyAlias;
    // A KeyStore must be loaded before any other call. Null loads it without a stream or password.
    keyStore.load(null);
  }

  public SecretKey get()
      throws UnrecoverableEntryException,
      NoSuchAlgorithmException,
      KeyStoreException,
      InvalidAlgorithmParameterException {
    // Reusing the existing key keeps earlier ciphertext decryptable. The generated key is created
    // under the same alias, so later calls find it.
    if (keyStore.containsAlias(keyAlias)) {
      // If the alias holds a non-secret entry, this throws ClassCastException.
      return ((KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, NO_KEY_PROTECTION_SPEC)).getSecretKey();
    } else {
      return generateKey();
    }
  }

  /**
   * Generate a new key with purposes ENCRYPT and DECRYPT created according to the parameters given
   * to the builder.
   *
   * @throws InvalidAlgorithmParameterException if the key isn't properly created
   * @throws NoSuchAlgorithmException           if the key isn't properly created
   */
  @SuppressLint({"NewApi", "ObsoleteSdkInt"})
  private SecretKey generateKey()
      throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {

    KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStore.getProvider());
    // Block mode and padding must match the "AES/GCM/NoPadding" cipher used with this key, or
    // cipher init rejects it.
    keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .build());
    return keyGenerator.generateKey();
  }
}
