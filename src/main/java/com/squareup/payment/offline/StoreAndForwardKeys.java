package com.squareup.payment.offline;

import java.security.InvalidKeyException;
import javax.inject.Inject;

/**
 * The keys that offline (store and forward) payments need: the server's public keys to encrypt
 * the card data and the bill, and a live merchant key to sign them.
 */
public class StoreAndForwardKeys {
  private final QueueBertPublicKeyManager queueBertPublicKeyManager;
  private final MerchantKeyManager merchantKeyManager;

  @Inject StoreAndForwardKeys(QueueBertPublicKeyManager queueBertPublicKeyManager,
      MerchantKeyManager merchantKeyManager) {
    this.queueBertPublicKeyManager = queueBertPublicKeyManager;
    this.merchantKeyManager = merchantKeyManager;
  }

  /** True when a payment taken now could be stored: every key is present and unexpired. */
  public boolean hasAllKeys() {
    if (queueBertPublicKeyManager.getEncryptor() == null
        || queueBertPublicKeyManager.getBillEncryptor() == null) {
      return false;
    }
    try {
      return merchantKeyManager.getAuthCodeGenerator() != null;
    } catch (InvalidKeyException e) {
      return false;
    }
  }
}
