/*
 * Supplies RealLocalReceiptNumberGenerator to Dagger from providers of the account status, the
 * unit-scoped receipt number store and the prefix generator. get pulls a value from each provider
 * on every call and hands them to newInstance, so each call yields a new generator. Whether the
 * store or the prefix generator is shared depends on how those providers are bound. create only
 * keeps the providers, and newInstance calls the constructor directly.
 */
package com.squareup.receiptnumbergenerator;

import com.squareup.accountstatus.AccountStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLocalReceiptNumberGenerator_Factory
    implements Factory<RealLocalReceiptNumberGenerator> {
  private final Provider<AccountStatusProvider> accountStatusProvider;

  private final Provider<UnitScopedReceiptNumberStore> storeProvider;

  private final Provider<LocalReceiptNumberPrefixGenerator> prefixGeneratorProvider;

  public RealLocalReceiptNumberGenerator_Factory(
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<UnitScopedReceiptNumberStore> storeProvider,
      Provider<LocalReceiptNumberPrefixGenerator> prefixGeneratorProvider) {
    this.accountStatusProvider = accountStatusProvider;
    this.storeProvider = storeProvider;
    this.prefixGeneratorProvider = prefixGeneratorProvider;
  }

  @Override
  public RealLocalReceiptNumberGenerator get() {
    // The order must follow the constructor: account status, then store, then prefix generator.
    return newInstance(accountStatusProvider.get(), storeProvider.get(), prefixGeneratorProvider.get());
  }

  public static RealLocalReceiptNumberGenerator_Factory create(
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<UnitScopedReceiptNumberStore> storeProvider,
      Provider<LocalReceiptNumberPrefixGenerator> prefixGeneratorProvider) {
    return new RealLocalReceiptNumberGenerator_Factory(accountStatusProvider, storeProvider, prefixGeneratorProvider);
  }

  public static RealLocalReceiptNumberGenerator newInstance(AccountStatusProvider accountStatusProvider,
      UnitScopedReceiptNumberStore store, LocalReceiptNumberPrefixGenerator prefixGenerator) {
    return new RealLocalReceiptNumberGenerator(accountStatusProvider, store, prefixGenerator);
  }
}
