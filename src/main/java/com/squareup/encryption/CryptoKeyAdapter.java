package com.squareup.encryption;

/** Reads what a {@link CryptoPrimitive} needs from a key of type K. */
public interface CryptoKeyAdapter<K> {
  /** The key's bytes, as the algorithm takes them. */
  byte[] getRawKey(K key);

  boolean isExpired(K key);

  /** The key's id to name in the output, or null. */
  String getKeyId(K key);
}
