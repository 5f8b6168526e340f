/*
 * Builds the logged-in TransactionLedgerManager by handing a TransactionLedgerManager.Factory and
 * a user id string to the LoggedIn module method. Both providers are read again on each get(), and
 * the static provide method wraps the module call in a null check.
 */
package com.squareup.payment.ledger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionLedgerModule_LoggedIn_ProvideTransactionLedgerManagerFactory implements Factory<TransactionLedgerManager> {
  private final Provider<TransactionLedgerManager.Factory> factoryProvider;

  /**
   * Supplies the user id string that is passed to the module method along with the factory.
   */
  private final Provider<String> userIdProvider;

  public TransactionLedgerModule_LoggedIn_ProvideTransactionLedgerManagerFactory(
      Provider<TransactionLedgerManager.Factory> factoryProvider,
      Provider<String> userIdProvider) {
    this.factoryProvider = factoryProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public TransactionLedgerManager get() {
    // The factory is resolved before the user id. Each get() returns whatever the module method
    // builds for that pair, with no caching in this class.
    return provideTransactionLedgerManager(factoryProvider.get(), userIdProvider.get());
  }

  public static TransactionLedgerModule_LoggedIn_ProvideTransactionLedgerManagerFactory create(
      Provider<TransactionLedgerManager.Factory> factoryProvider,
      Provider<String> userIdProvider) {
    return new TransactionLedgerModule_LoggedIn_ProvideTransactionLedgerManagerFactory(factoryProvider, userIdProvider);
  }

  public static TransactionLedgerManager provideTransactionLedgerManager(
      TransactionLedgerManager.Factory factory, String userId) {
    // The call throws if the module method yields null, rather than returning null to the caller.
    return Preconditions.checkNotNullFromProvides(TransactionLedgerModule.LoggedIn.provideTransactionLedgerManager(factory, userId));
  }
}
