package com.squareup.encryption;

/** The bytes a {@link CryptoPrimitive} computed, with the key it used. */
public final class CryptoResult<K> {
  private final K key;
  private final byte[] value;

  public CryptoResult(K key, byte[] value) {
    this.key = key;
    this.value = value;
  }

  public K getKey() {
    return key;
  }

  public byte[] getValue() {
    return value;
  }
}
