package com.squareup.encryption;

import java.security.InvalidKeyException;

/** A cryptographic operation (a MAC, an encryption) bound to one key. */
public interface CryptoPrimitive<K> {
  K getKey();

  /** True once the key may no longer be used. */
  boolean isExpired();

  /** The operation's output for {@code bytes}, with the key that made it. */
  CryptoResult<K> compute(byte[] bytes) throws InvalidKeyException;
}
