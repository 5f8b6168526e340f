package com.squareup.encryption;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto primitive to generate the HMAC_SHA256 code given a key.
 */
public class HmacSha256Generator<K> extends AbstractCryptoPrimitive<K> {
  private static final String HMAC_SHA256_ALGORITHM = "HmacSHA256";

  /**
   * The Mac is reused across calls and holds state, so one instance must not compute on several
   * threads at once.
   */
  private final Mac mac;

  public HmacSha256Generator(K key, CryptoKeyAdapter<K> adapter) throws InvalidKeyException {
    super(key, adapter);
    // Invalid raw key bytes make init throw InvalidKeyException from this constructor.
    SecretKeySpec secretKeySpec = new SecretKeySpec(adapter.getRawKey(key), "HmacSHA256");
    try {
      mac = Mac.getInstance(HMAC_SHA256_ALGORITHM);
      mac.init(secretKeySpec);
    } catch (NoSuchAlgorithmException e) {
      // This should never happen since HmacSHA256 is a standard algorithm.
      throw new RuntimeException(e);
    }
  }

  @Override
  protected CryptoResult<K> doCompute(byte[] plaintext) {
    // Clears any leftover input before this computation starts.
    mac.reset();
    return new CryptoResult<>(getKey(), mac.doFinal(plaintext));
  }
}
