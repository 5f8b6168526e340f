/*
 * Supplies RetryNonEmvTenderStrategy to Dagger: get() reads the BuyerScopeRunner and Transaction
 * providers and hands both values to newInstance, which calls the strategy's constructor.
 */
package com.squareup.ui.buyer.retry;

import com.squareup.payment.Transaction;
import com.squareup.ui.buyer.BuyerScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryNonEmvTenderStrategy_Factory implements Factory<RetryNonEmvTenderStrategy> {
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<Transaction> transactionProvider;

  public RetryNonEmvTenderStrategy_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public RetryNonEmvTenderStrategy get() {
    // The runner is fetched before the transaction, and a fresh strategy is built on every call
    // with no caching here.
    return newInstance(buyerScopeRunnerProvider.get(), transactionProvider.get());
  }

  public static RetryNonEmvTenderStrategy_Factory create(
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider) {
    return new RetryNonEmvTenderStrategy_Factory(buyerScopeRunnerProvider, transactionProvider);
  }

  /**
   * Lets callers build the strategy from values they already hold, skipping the providers.
   */
  public static RetryNonEmvTenderStrategy newInstance(
      BuyerScopeRunner buyerScopeRunner, Transaction transaction) {
    return new RetryNonEmvTenderStrategy(buyerScopeRunner, transaction);
  }
}
