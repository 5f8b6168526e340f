/*
 * Base for crypto primitives bound to one key and its adapter. compute first asks the adapter
 * whether that key has expired and throws InvalidKeyException if so; only a live key reaches the
 * subclass's doCompute.
 */
package com.squareup.encryption;

import java.security.InvalidKeyException;

/**
 * Base class for crypto primitives bound to a key.
 *
 * Handles expiration logic.
 */
public abstract class AbstractCryptoPrimitive<K> implements CryptoPrimitive<K> {
  private final K key;
  private final CryptoKeyAdapter<K> adapter;

  public AbstractCryptoPrimitive(K key, CryptoKeyAdapter<K> adapter) {
    this.key = key;
    this.adapter = adapter;
  }

  /**
   * Shares the same key and adapter references, so a derived copy expires exactly when the source
   * does.
   */
  protected AbstractCryptoPrimitive(AbstractCryptoPrimitive<K> copy) {
    key = copy.key;
    adapter = copy.adapter;
  }

  @Override public K getKey() {
    return key;
  }

  @Override public boolean isExpired() {
    return adapter.isExpired(key);
  }

  @Override public CryptoResult<K> compute(byte[] bytes) throws InvalidKeyException {
    if (isExpired()) {
      throw new InvalidKeyException();
    }
    return doCompute(bytes);
  }

  /**
   * Internal computation.
   */
  protected abstract CryptoResult<K> doCompute(byte[] bytes) throws InvalidKeyException;
}
