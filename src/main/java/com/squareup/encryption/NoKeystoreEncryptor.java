package com.squareup.encryption;

/**
 * The encryptor of devices where the key store can't be trusted (or has no keys): the bytes are
 * kept as they are, both ways.
 */
public final class NoKeystoreEncryptor implements KeystoreEncryptor {
  @Override public byte[] encrypt(byte[] plainTextBytes) {
    return plainTextBytes;
  }

  @Override public byte[] decrypt(byte[] encryptedBytes) {
    return encryptedBytes;
  }
}
