package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.protos.common.Money;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.server.account.status.StoreAndForwardKey;
import com.squareup.server.account.status.StoreAndForwardUserCredential;
import java.util.concurrent.TimeUnit;

/**
 * Offline payments (store and forward): whether they are on, the largest one allowed, how long a
 * stored payment may wait before it expires, and the keys and credential they are stored with.
 * Changes go to the server as preference updates.
 */
public class StoreAndForwardSettings {
  private final boolean enabled;
  private final Money singleTransactionLimit;
  private final Integer paymentExpirationSeconds;
  private final AccountStatusProvider accountStatusProvider;
  private final StoreAndForwardKey key;
  private final StoreAndForwardKey billKey;
  private final StoreAndForwardUserCredential userCredential;

  public StoreAndForwardSettings(boolean enabled, Money singleTransactionLimit,
      Integer paymentExpirationSeconds, AccountStatusProvider accountStatusProvider,
      StoreAndForwardKey key, StoreAndForwardKey billKey,
      StoreAndForwardUserCredential userCredential) {
    this.enabled = enabled;
    this.singleTransactionLimit = singleTransactionLimit;
    this.paymentExpirationSeconds = paymentExpirationSeconds;
    this.accountStatusProvider = accountStatusProvider;
    this.key = key;
    this.billKey = billKey;
    this.userCredential = userCredential;
  }

  public boolean isStoreAndForwardEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    accountStatusProvider.maybeUpdatePreferences(
        new PreferencesRequest.Builder().store_and_forward_enabled(enabled).build());
  }

  public Money getSingleTransactionLimit() {
    return singleTransactionLimit;
  }

  public void setTransactionLimit(Money limit) {
    accountStatusProvider.maybeUpdatePreferences(
        new PreferencesRequest.Builder().store_and_forward_single_transaction_limit(limit).build());
  }

  public StoreAndForwardUserCredential getUserCredential() {
    return userCredential;
  }

  /** How long a stored payment may wait; 0 when the status doesn't say. */
  /** The public key offline payments are encrypted with; null when the account status has none. */
  public StoreAndForwardKey getStoreAndForwardKey() {
    return key;
  }

  /** The public key offline bills are encrypted with; null when the account status has none. */
  public StoreAndForwardKey getStoreAndForwardBillKey() {
    return billKey;
  }

  public long getPaymentExpirationMillis() {
    return paymentExpirationSeconds == null
        ? 0L
        : TimeUnit.SECONDS.toMillis(paymentExpirationSeconds);
  }

  /** {@link #getPaymentExpirationMillis} in whole hours. */
  public long getPaymentExpirationHours() {
    return TimeUnit.MILLISECONDS.toHours(getPaymentExpirationMillis());
  }
}
