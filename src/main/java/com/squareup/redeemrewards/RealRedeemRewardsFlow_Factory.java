/*
 * Produces RealRedeemRewardsFlow objects from a single Transaction provider. It resolves the
 * provider at each get() call and passes the result to newInstance, which constructs a new flow
 * every time. The same Transaction type is also injected into RealRedeemRewardWorkflow.
 */
package com.squareup.redeemrewards;

import com.squareup.payment.Transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealRedeemRewardsFlow_Factory implements Factory<RealRedeemRewardsFlow> {
  private final Provider<Transaction> transactionProvider;

  public RealRedeemRewardsFlow_Factory(Provider<Transaction> transactionProvider) {
    this.transactionProvider = transactionProvider;
  }

  @Override
  public RealRedeemRewardsFlow get() {
    return newInstance(transactionProvider.get());
  }

  public static RealRedeemRewardsFlow_Factory create(Provider<Transaction> transactionProvider) {
    return new RealRedeemRewardsFlow_Factory(transactionProvider);
  }

  public static RealRedeemRewardsFlow newInstance(Transaction transaction) {
    return new RealRedeemRewardsFlow(transaction);
  }
}
