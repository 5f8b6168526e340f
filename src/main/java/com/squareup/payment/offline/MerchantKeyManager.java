package com.squareup.payment.offline;

import com.squareup.encryption.CryptoKeyAdapter;
import com.squareup.encryption.CryptoPrimitive;
import com.squareup.encryption.HmacSha256Generator;
import com.squareup.logging.RemoteLog;
import com.squareup.server.account.status.User;
import com.squareup.settings.server.AccountStatusSettings;

import java.security.InvalidKeyException;

import javax.inject.Inject;

import okio.ByteString;

import timber.log.Timber;

/**
 * Maintains the most up to date MerchantKey and corresponding {@link CryptoPrimitive} for store and
 * forward transactions.
 */
class MerchantKeyManager {
  private final AccountStatusSettings settings;

  @Inject MerchantKeyManager(AccountStatusSettings settings) {
    this.settings = settings;
  }

  private User.MerchantKey merchantKey;
  private CryptoPrimitive<User.MerchantKey> authCodeGenerator;

  /**
   * Returns a properly-configured generator, or null if the most recently fetched merchant key is
   * unavailable or expired.
   */
  public synchronized CryptoPrimitive<User.MerchantKey> getAuthCodeGenerator()
      throws InvalidKeyException {
    // Refresh from settings first. A changed master key id clears the cached generator before the
    // reuse check below.
    updateMerchantKey();

    // A missing or expired generator is cleared and rebuilt from the current key. A live one is
    // returned as is.
    if ((authCodeGenerator == null) || authCodeGenerator.isExpired()) {
      authCodeGenerator = null;
    } else {
      return authCodeGenerator;
    }

    // merchantKey stays null until settings supply a key with a non-null value, so callers get
    // null until then.
    if (merchantKey != null) {
      authCodeGenerator = new HmacSha256Generator<>(merchantKey, MERCHANT_KEY_ADAPTER);
    } else {
      Timber.tag("MerchantKeyManager").d("Invalid or expired merchant key");
    }

    return authCodeGenerator;
  }

  private void updateMerchantKey() {
    User.MerchantKey newMerchantKey = settings.getMerchantLocationSettings().getMerchantKey();
    // No key from settings leaves the current key and generator in place.
    if (newMerchantKey == null) {
      return;
    }
    // Ignore a merchant key without a value and keep using the old one.
    if (newMerchantKey.key == null) {
      RemoteLog.w(new NullPointerException("Bad merchant key from server"));
      return;
    }

    // Keys are compared only by master_key_id. A new key value under the same id keeps the old
    // generator.
    if ((merchantKey != null) && (newMerchantKey.master_key_id == merchantKey.master_key_id)) {
      return; // Keep using the same Merchant Key and CryptoPrimitive.
    }

    merchantKey = newMerchantKey;
    authCodeGenerator = null; // Generator needs to be recreated.
  }

  private static final CryptoKeyAdapter<User.MerchantKey> MERCHANT_KEY_ADAPTER =
      new CryptoKeyAdapter<User.MerchantKey>() {
        @Override
        public byte[] getRawKey(User.MerchantKey merchantKey) {
          return ByteString.decodeBase64(merchantKey.key).toByteArray();
        }

        @Override
        public String getKeyId(User.MerchantKey merchantKey) {
          return null;
        }

        @Override
        public boolean isExpired(User.MerchantKey holder) {
          // Expiry is driven only by key replacement in updateMerchantKey, never by this adapter.
          return false; // The primitive is valid until a newer merchant key is set.
        }
      };
}
