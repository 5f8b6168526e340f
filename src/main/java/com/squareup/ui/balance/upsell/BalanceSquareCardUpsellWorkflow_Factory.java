/*
 * Builds BalanceSquareCardUpsellWorkflow instances for Dagger from a SquareCardUpseller and a
 * StoredBalanceAssignmentProvider, which it takes from the two injected providers and passes to
 * the workflow's constructor. create wraps the providers in a factory, get resolves both on each
 * call, and newInstance is the static path that takes values already resolved.
 */
package com.squareup.ui.balance.upsell;

import com.squareup.balance.asdefault.StoredBalanceAssignmentProvider;
import com.squareup.balance.squarecard.upsell.SquareCardUpseller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceSquareCardUpsellWorkflow_Factory implements Factory<BalanceSquareCardUpsellWorkflow> {
  private final Provider<SquareCardUpseller> squareCardUpsellerProvider;

  private final Provider<StoredBalanceAssignmentProvider> storedBalanceAssignmentProvider;

  public BalanceSquareCardUpsellWorkflow_Factory(
      Provider<SquareCardUpseller> squareCardUpsellerProvider,
      Provider<StoredBalanceAssignmentProvider> storedBalanceAssignmentProvider) {
    this.squareCardUpsellerProvider = squareCardUpsellerProvider;
    this.storedBalanceAssignmentProvider = storedBalanceAssignmentProvider;
  }

  @Override
  public BalanceSquareCardUpsellWorkflow get() {
    // Each call asks both providers again, so whether the workflow gets shared or new dependencies
    // depends on how those providers are scoped; the factory itself caches nothing.
    return newInstance(squareCardUpsellerProvider.get(), storedBalanceAssignmentProvider.get());
  }

  public static BalanceSquareCardUpsellWorkflow_Factory create(
      Provider<SquareCardUpseller> squareCardUpsellerProvider,
      Provider<StoredBalanceAssignmentProvider> storedBalanceAssignmentProvider) {
    return new BalanceSquareCardUpsellWorkflow_Factory(squareCardUpsellerProvider, storedBalanceAssignmentProvider);
  }

  public static BalanceSquareCardUpsellWorkflow newInstance(
      SquareCardUpseller squareCardUpseller,
      StoredBalanceAssignmentProvider storedBalanceAssignmentProvider) {
    return new BalanceSquareCardUpsellWorkflow(squareCardUpseller, storedBalanceAssignmentProvider);
  }
}
