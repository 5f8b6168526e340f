/*
 * Supplies the ScreenChangeLedgerManager for the logged-out UI. It resolves a
 * MaybeTransactionLedgerManager and hands it to the LoggedOutUi module method, which mirrors the
 * logged-in wiring but uses a different module.
 */
package com.squareup.payment.ledger;

import com.squareup.flowlegacy.ScreenChangeLedgerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionLedgerModule_LoggedOutUi_ProvideScreenChangeLedgerManagerFactory implements Factory<ScreenChangeLedgerManager> {
  private final Provider<MaybeTransactionLedgerManager> mtlmProvider;

  public TransactionLedgerModule_LoggedOutUi_ProvideScreenChangeLedgerManagerFactory(Provider<MaybeTransactionLedgerManager> mtlmProvider) {
    this.mtlmProvider = mtlmProvider;
  }

  @Override
  public ScreenChangeLedgerManager get() {
    // A fresh provider lookup happens on every call; scoping, if any, belongs to the provider.
    return provideScreenChangeLedgerManager(mtlmProvider.get());
  }

  public static TransactionLedgerModule_LoggedOutUi_ProvideScreenChangeLedgerManagerFactory create(Provider<MaybeTransactionLedgerManager> mtlmProvider) {
    return new TransactionLedgerModule_LoggedOutUi_ProvideScreenChangeLedgerManagerFactory(mtlmProvider);
  }

  public static ScreenChangeLedgerManager provideScreenChangeLedgerManager(
      MaybeTransactionLedgerManager mtlm) {
    // The module method's result must be non-null, or this call throws instead of passing null on.
    return Preconditions.checkNotNullFromProvides(TransactionLedgerModule.LoggedOutUi.provideScreenChangeLedgerManager(mtlm));
  }
}
