package com.squareup.encryption;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Implements encryption and decryption using 'AES/GCM/No Padding'
 *
 * Initialize the encryptor with an AesGcmSecretKeyProvider to get a key from the system keystore
 * and initialize a cipher.
 *
 * The first 12 bytes of the encrypted data is an IV which is prepended to the encrypted data.
 * For decryption we have to separate the first 12 bytes and then do decryption with the rest of
 * the bytes.
 */
public class AesGcmKeystoreEncryptor implements KeystoreEncryptor {

  private static final String AES_GCM_NO_PADDING = "AES/GCM/NoPadding";
  private static final int AES_GCM_IV_LEN = 12;
  private static final int AUTH_TAG_LEN_BITS = 128;
  private SecretKey secretKey;
  private KeystoreEncryptor.CipherDelegator cipher;

  /**
   * Create a new instance of the cipher. It can be used both for encryption and decryption.
   *
   * @throws KeyStoreException if the system keystore CANNOT be initialized
   */
  public AesGcmKeystoreEncryptor(AesGcmSecretKeyProvider aesGcmSecretKeyProvider)
      throws KeyStoreException,
      NoSuchAlgorithmException,
      UnrecoverableEntryException,
      InvalidAlgorithmParameterException,
      NoSuchPaddingException {
    if (cipher == null || secretKey == null) {
      // The provider returns the key stored under its alias, or generates and stores one.
      secretKey = aesGcmSecretKeyProvider.get();
      cipher = new KeystoreEncryptor.CipherDelegator(Cipher.getInstance(AES_GCM_NO_PADDING));
    }
  }

  @Override
  public byte[] encrypt(byte[] plainTextBytes)
      throws BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
    if (cipher == null) {
      throw new IllegalStateException("Not initialized: call cipherInit()");
    }
    // Init without parameters lets the cipher choose a new random IV for each encryption, so the
    // IV must be read back afterwards.
    cipher.init(Cipher.ENCRYPT_MODE, secretKey);
    byte[] ivBytes = cipher.getIV();
    byte[] encryptedBytes = cipher.doFinal(plainTextBytes);
    // The layout is IV followed by ciphertext and a 16-byte tag. For example, 5 plaintext bytes
    // give 12 + 5 + 16 = 33 bytes. decrypt relies on the first 12 bytes being the IV.
    ByteBuffer byteBuffer = ByteBuffer.allocate(ivBytes.length + encryptedBytes.length);
    byteBuffer.put(ivBytes);
    byteBuffer.put(encryptedBytes);
    return byteBuffer.array();
  }

  @Override
  public byte[] decrypt(byte[] encryptedBytes)
      throws BadPaddingException,
      IllegalBlockSizeException,
      InvalidKeyException,
      InvalidAlgorithmParameterException {
    // Input shorter than the IV yields null instead of an exception, so callers must check for it.
    if (encryptedBytes.length < AES_GCM_IV_LEN) {
      return null;
    } else {
      ByteBuffer byteBuffer = ByteBuffer.wrap(encryptedBytes);
      byte[] ivBytes = new byte[AES_GCM_IV_LEN];
      byteBuffer.get(ivBytes, 0, ivBytes.length);
      byte[] actualEncryptedBytes = new byte[byteBuffer.remaining()];
      byteBuffer.get(actualEncryptedBytes);

      // The tag length must match the 128 bits used on encrypt. doFinal throws
      // AEADBadTagException, a BadPaddingException, if the data or the tag was altered.
      GCMParameterSpec specs = new GCMParameterSpec(AUTH_TAG_LEN_BITS, ivBytes);
      cipher.init(Cipher.DECRYPT_MODE, secretKey, specs);
      return cipher.doFinal(actualEncryptedBytes);
    }
  }

  @SuppressWarnings("unused")
  public void testOverrideCipherDelegator(
      KeystoreEncryptor.CipherDelegator testCipherDelegator) {
    cipher = testCipherDelegator;
  }
}
