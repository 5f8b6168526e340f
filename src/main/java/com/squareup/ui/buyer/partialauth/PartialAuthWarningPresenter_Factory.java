/*
 * Creates PartialAuthWarningPresenter instances from four providers: the buyer scope runner, the
 * last added card tender, the transaction and the buyer locale override. The constructor only
 * stores the providers. Each get() call asks every provider for its current value and passes the
 * values to newInstance, so a new presenter is built on every call. create is the static way to
 * obtain a factory, and newInstance builds a presenter from values already resolved.
 */
package com.squareup.ui.buyer.partialauth;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.ui.buyer.BuyerScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartialAuthWarningPresenter_Factory implements Factory<PartialAuthWarningPresenter> {
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<BaseCardTender> lastAddedTenderProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public PartialAuthWarningPresenter_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<BaseCardTender> lastAddedTenderProvider, Provider<Transaction> transactionProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.lastAddedTenderProvider = lastAddedTenderProvider;
    this.transactionProvider = transactionProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public PartialAuthWarningPresenter get() {
    // The arguments must stay in the presenter constructor's order: runner, tender, transaction,
    // locale override.
    return newInstance(buyerScopeRunnerProvider.get(), lastAddedTenderProvider.get(), transactionProvider.get(), buyerLocaleOverrideProvider.get());
  }

  public static PartialAuthWarningPresenter_Factory create(Provider<BuyerScopeRunner> buyerScopeRunnerProvider, Provider<BaseCardTender> lastAddedTenderProvider, Provider<Transaction> transactionProvider, Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new PartialAuthWarningPresenter_Factory(buyerScopeRunnerProvider, lastAddedTenderProvider, transactionProvider, buyerLocaleOverrideProvider);
  }

  /**
   * Calls the injectable constructor directly, which needs no providers.
   */
  public static PartialAuthWarningPresenter newInstance(BuyerScopeRunner buyerScopeRunner, BaseCardTender lastAddedTender, Transaction transaction, BuyerLocaleOverride buyerLocaleOverride) {
    return new PartialAuthWarningPresenter(buyerScopeRunner, lastAddedTender, transaction, buyerLocaleOverride);
  }
}
