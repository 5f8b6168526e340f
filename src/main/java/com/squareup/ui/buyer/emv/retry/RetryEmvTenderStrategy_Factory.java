/*
 * Builds RetryEmvTenderStrategy instances for Dagger. The constructor stores one provider per
 * dependency, and each get() pulls a value from both providers and passes them to newInstance,
 * which calls the strategy's constructor. create() wraps a pair of providers in a new factory.
 */
package com.squareup.ui.buyer.emv.retry;

import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.emv.EmvScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryEmvTenderStrategy_Factory implements Factory<RetryEmvTenderStrategy> {
  private final Provider<EmvScope.Runner> emvScopeRunnerProvider;

  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  public RetryEmvTenderStrategy_Factory(
      Provider<EmvScope.Runner> emvScopeRunnerProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider) {
    this.emvScopeRunnerProvider = emvScopeRunnerProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
  }

  @Override
  public RetryEmvTenderStrategy get() {
    // Both providers are queried on every call, so each get() builds a new strategy; any reuse of
    // the runners comes from how their bindings are scoped.
    return newInstance(emvScopeRunnerProvider.get(), buyerScopeRunnerProvider.get());
  }

  public static RetryEmvTenderStrategy_Factory create(
      Provider<EmvScope.Runner> emvScopeRunnerProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider) {
    return new RetryEmvTenderStrategy_Factory(emvScopeRunnerProvider, buyerScopeRunnerProvider);
  }

  /**
   * Builds a strategy from values already resolved, without touching any provider.
   */
  public static RetryEmvTenderStrategy newInstance(
      EmvScope.Runner emvScopeRunner, BuyerScopeRunner buyerScopeRunner) {
    return new RetryEmvTenderStrategy(emvScopeRunner, buyerScopeRunner);
  }
}
