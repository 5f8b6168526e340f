/*
 * Creates LedgerDelegatedOrdersCheckoutStatus objects for Dagger. Each one is wired to a
 * SharedPreferencesBackedOrdersCheckoutProgressMonitor taken from a provider at get() time, and
 * both the field and the parameter call that monitor the ledger.
 */
package com.squareup.checkoutflow.core.orderpayment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LedgerDelegatedOrdersCheckoutStatus_Factory implements Factory<LedgerDelegatedOrdersCheckoutStatus> {
  private final Provider<SharedPreferencesBackedOrdersCheckoutProgressMonitor> ledgerProvider;

  public LedgerDelegatedOrdersCheckoutStatus_Factory(
      Provider<SharedPreferencesBackedOrdersCheckoutProgressMonitor> ledgerProvider) {
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public LedgerDelegatedOrdersCheckoutStatus get() {
    // The monitor is resolved here rather than in the constructor, so building the factory never
    // forces the monitor to exist.
    return newInstance(ledgerProvider.get());
  }

  public static LedgerDelegatedOrdersCheckoutStatus_Factory create(
      Provider<SharedPreferencesBackedOrdersCheckoutProgressMonitor> ledgerProvider) {
    return new LedgerDelegatedOrdersCheckoutStatus_Factory(ledgerProvider);
  }

  public static LedgerDelegatedOrdersCheckoutStatus newInstance(
      SharedPreferencesBackedOrdersCheckoutProgressMonitor ledger) {
    return new LedgerDelegatedOrdersCheckoutStatus(ledger);
  }
}
