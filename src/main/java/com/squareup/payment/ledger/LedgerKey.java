package com.squareup.payment.ledger;

import com.squareup.encryption.CryptoKeyAdapter;

/**
 * The public key the transaction ledger encrypts its entries with. Its certificate is not part of
 * this project, so it holds none: the encryptor can't be built from it and the ledger manager
 * then records no entries (its own fallback for a bad certificate).
 */
final class LedgerKey {
  static final LedgerKey INSTANCE = new LedgerKey();

  static final CryptoKeyAdapter<LedgerKey> ADAPTER = new CryptoKeyAdapter<LedgerKey>() {
    @Override public byte[] getRawKey(LedgerKey key) {
      return key.certificate;
    }

    @Override public boolean isExpired(LedgerKey key) {
      return false;
    }

    @Override public String getKeyId(LedgerKey key) {
      return null;
    }
  };

  private final byte[] certificate = new byte[0];

  private LedgerKey() {
  }
}
