/*
 * Builds RefreshSavingsWorkflow objects from two providers, one for the savings accounts source
 * and one for the foreground activity. The constructor and create only store the providers. get
 * resolves both of them and hands the results to newInstance, which calls the workflow constructor
 * directly.
 */
package com.squareup.balance.savings.refresh;

import com.squareup.balance.savings.SavingsAccountsProvider;
import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshSavingsWorkflow_Factory implements Factory<RefreshSavingsWorkflow> {
  /**
   * Held unresolved until get runs, so a null provider fails with a NullPointerException there
   * rather than when the factory is constructed.
   */
  private final Provider<SavingsAccountsProvider> savingsAccountsProvider;

  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  public RefreshSavingsWorkflow_Factory(
      Provider<SavingsAccountsProvider> savingsAccountsProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider) {
    this.savingsAccountsProvider = savingsAccountsProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
  }

  @Override
  public RefreshSavingsWorkflow get() {
    // Both providers are queried again on every call, in the order the constructor expects its
    // arguments.
    return newInstance(savingsAccountsProvider.get(), foregroundActivityProvider.get());
  }

  public static RefreshSavingsWorkflow_Factory create(
      Provider<SavingsAccountsProvider> savingsAccountsProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider) {
    return new RefreshSavingsWorkflow_Factory(savingsAccountsProvider, foregroundActivityProvider);
  }

  public static RefreshSavingsWorkflow newInstance(SavingsAccountsProvider savingsAccountsProvider,
      ForegroundActivityProvider foregroundActivityProvider) {
    return new RefreshSavingsWorkflow(savingsAccountsProvider, foregroundActivityProvider);
  }
}
