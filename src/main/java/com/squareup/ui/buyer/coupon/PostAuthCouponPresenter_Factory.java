/*
 * Creates PostAuthCouponPresenter objects for dependency injection. It holds Providers for the
 * presenter's four constructor arguments, and each get call resolves them and builds a new
 * presenter through newInstance.
 */
package com.squareup.ui.buyer.coupon;

import com.squareup.payment.Transaction;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The presenter reads the coupon from the Transaction while it is being built, so the Transaction
 * this factory supplies must already have a payment when get is called.
 */
public final class PostAuthCouponPresenter_Factory implements Factory<PostAuthCouponPresenter> {
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<CouponDiscountFormatter> formatterProvider;

  /**
   * Unlike its neighbours, this field's name has no Provider suffix, yet it still holds a Provider
   * of BuyerAmountTextProvider.
   */
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  public PostAuthCouponPresenter_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<CouponDiscountFormatter> formatterProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.transactionProvider = transactionProvider;
    this.formatterProvider = formatterProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override
  public PostAuthCouponPresenter get() {
    // Resolves the Providers in constructor order, so Transaction is fetched before the formatter
    // and the amount text provider.
    return newInstance(buyerScopeRunnerProvider.get(), transactionProvider.get(), formatterProvider.get(), buyerAmountTextProvider.get());
  }

  public static PostAuthCouponPresenter_Factory create(
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<CouponDiscountFormatter> formatterProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    // Forwards the four Providers unchanged to a new factory.
    return new PostAuthCouponPresenter_Factory(buyerScopeRunnerProvider, transactionProvider, formatterProvider, buyerAmountTextProvider);
  }

  public static PostAuthCouponPresenter newInstance(BuyerScopeRunner buyerScopeRunner,
      Transaction transaction, CouponDiscountFormatter formatter,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    // The presenter constructor is package-private, which is why this static helper sits in the
    // same package.
    return new PostAuthCouponPresenter(buyerScopeRunner, transaction, formatter, buyerAmountTextProvider);
  }
}
