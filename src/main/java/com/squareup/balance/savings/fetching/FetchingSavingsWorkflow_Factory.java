/*
 * Creates FetchingSavingsWorkflow objects for Dagger from a single SavingsAccountsProvider
 * dependency. The constructor only stores the Dagger Provider, and get() resolves it and calls
 * newInstance, so each get() returns a newly constructed workflow. Mind the naming: the field
 * savingsAccountsProvider is a Provider wrapping a SavingsAccountsProvider, and get() unwraps one
 * level of it.
 */
package com.squareup.balance.savings.fetching;

import com.squareup.balance.savings.SavingsAccountsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchingSavingsWorkflow_Factory implements Factory<FetchingSavingsWorkflow> {
  private final Provider<SavingsAccountsProvider> savingsAccountsProvider;

  public FetchingSavingsWorkflow_Factory(
      Provider<SavingsAccountsProvider> savingsAccountsProvider) {
    this.savingsAccountsProvider = savingsAccountsProvider;
  }

  @Override
  public FetchingSavingsWorkflow get() {
    return newInstance(savingsAccountsProvider.get());
  }

  public static FetchingSavingsWorkflow_Factory create(
      Provider<SavingsAccountsProvider> savingsAccountsProvider) {
    return new FetchingSavingsWorkflow_Factory(savingsAccountsProvider);
  }

  public static FetchingSavingsWorkflow newInstance(SavingsAccountsProvider savingsAccountsProvider) {
    return new FetchingSavingsWorkflow(savingsAccountsProvider);
  }
}
