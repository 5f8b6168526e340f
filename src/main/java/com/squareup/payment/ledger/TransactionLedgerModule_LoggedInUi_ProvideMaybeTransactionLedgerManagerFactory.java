/*
 * Dagger factory for the LoggedInUi provider method. Each get() call fetches the
 * TransactionLedgerManager from its Provider and passes it through
 * TransactionLedgerModule.LoggedInUi.provideMaybeTransactionLedgerManager, so the cast runs on
 * every call and nothing is cached here.
 */
package com.squareup.payment.ledger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory implements Factory<MaybeTransactionLedgerManager> {
  private final Provider<TransactionLedgerManager> ledgerManagerProvider;

  public TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory(
      Provider<TransactionLedgerManager> ledgerManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  @Override 
  public MaybeTransactionLedgerManager get() {
    // Whether repeated calls return the same manager depends on the supplied Provider.
    return provideMaybeTransactionLedgerManager(ledgerManagerProvider.get());
  }

  public static TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory create(
      Provider<TransactionLedgerManager> ledgerManagerProvider) {
    return new TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory(ledgerManagerProvider);
  }

  public static MaybeTransactionLedgerManager provideMaybeTransactionLedgerManager(
      TransactionLedgerManager ledgerManager) {
    // A null result from the module method makes this throw NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNullFromProvides(TransactionLedgerModule.LoggedInUi.provideMaybeTransactionLedgerManager(ledgerManager));
  }
}
