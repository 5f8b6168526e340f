/*
 * Builds StoreAndForwardPaymentService instances for Dagger from nine providers held since
 * construction. get resolves eight of them on every call and hands each get result to newInstance,
 * which calls the service constructor; the session-token provider is passed through unresolved, so
 * the service reads the token itself whenever it needs it. create is a static entry point that
 * only wraps the providers, and newInstance lets callers build a service directly from ready
 * values.
 */
package com.squareup.payment.offline;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.badbus.BadEventSink;
import com.squareup.http.SquareHeaders;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so every get call builds a fresh service and pulls fresh
 * values from each provider.
 */
public final class StoreAndForwardPaymentService_Factory
    implements Factory<StoreAndForwardPaymentService> {
  private final Provider<BadEventSink> busProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider;

  private final Provider<MerchantKeyManager> merchantKeyManagerProvider;

  private final Provider<String> sessionTokenProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<SquareHeaders> squareHeadersProvider;

  public StoreAndForwardPaymentService_Factory(
      Provider<BadEventSink> busProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider<MerchantKeyManager> merchantKeyManagerProvider,
      Provider<String> sessionTokenProvider,
      Provider<Gson> gsonProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<SquareHeaders> squareHeadersProvider) {
    this.busProvider = busProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.queueBertPublicKeyManagerProvider = queueBertPublicKeyManagerProvider;
    this.merchantKeyManagerProvider = merchantKeyManagerProvider;
    this.sessionTokenProvider = sessionTokenProvider;
    this.gsonProvider = gsonProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.squareHeadersProvider = squareHeadersProvider;
  }

  @Override
  public StoreAndForwardPaymentService get() {
    // sessionTokenProvider is passed as the Provider itself rather than its value, so a token that
    // changes after construction is still seen by the service.
    return newInstance(
        busProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get(),
        queueBertPublicKeyManagerProvider.get(),
        merchantKeyManagerProvider.get(),
        sessionTokenProvider,
        gsonProvider.get(),
        transactionLedgerManagerProvider.get(),
        squareHeadersProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is resolved here, so no dependency is created until
   * get is called.
   */
  public static StoreAndForwardPaymentService_Factory create(
      Provider<BadEventSink> busProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider<MerchantKeyManager> merchantKeyManagerProvider,
      Provider<String> sessionTokenProvider,
      Provider<Gson> gsonProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<SquareHeaders> squareHeadersProvider) {
    return new StoreAndForwardPaymentService_Factory(
        busProvider,
        settingsProvider,
        preferencesProvider,
        queueBertPublicKeyManagerProvider,
        merchantKeyManagerProvider,
        sessionTokenProvider,
        gsonProvider,
        transactionLedgerManagerProvider,
        squareHeadersProvider);
  }

  /**
   * merchantKeyManager is taken as Object and cast to MerchantKeyManager when the service is
   * built, so passing a value of another type throws ClassCastException at that point rather than
   * at compile time.
   */
  public static StoreAndForwardPaymentService newInstance(
      BadEventSink bus,
      AccountStatusSettings settings,
      RxSharedPreferences preferences,
      QueueBertPublicKeyManager queueBertPublicKeyManager,
      Object merchantKeyManager,
      Provider<String> sessionToken,
      Gson gson,
      TransactionLedgerManager transactionLedgerManager,
      SquareHeaders squareHeaders) {
    return new StoreAndForwardPaymentService(
        bus,
        settings,
        preferences,
        queueBertPublicKeyManager,
        (MerchantKeyManager) merchantKeyManager,
        sessionToken,
        gson,
        transactionLedgerManager,
        squareHeaders);
  }
}
