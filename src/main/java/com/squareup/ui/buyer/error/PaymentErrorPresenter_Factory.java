/*
 * Dagger factory for PaymentErrorPresenter. It holds one provider for each constructor argument:
 * BuyerScopeRunner, EmvDipScreenHandler and BuyerAmountTextProvider. Each get() resolves all three
 * and hands them to newInstance, which calls the presenter's @Inject constructor. create() wraps a
 * set of providers in a new factory. A new presenter is built on every get(); any sharing of one
 * instance comes from how the binding is scoped, not from this class.
 */
package com.squareup.ui.buyer.error;

import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentErrorPresenter_Factory implements Factory<PaymentErrorPresenter> {
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  public PaymentErrorPresenter_Factory(
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override
  public PaymentErrorPresenter get() {
    // Arguments are resolved in the presenter's constructor order; a change to those parameters
    // needs matching changes here, in create() and in newInstance().
    return newInstance(
        buyerScopeRunnerProvider.get(),
        emvDipScreenHandlerProvider.get(),
        buyerAmountTextProvider.get());
  }

  public static PaymentErrorPresenter_Factory create(
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    return new PaymentErrorPresenter_Factory(
        buyerScopeRunnerProvider, emvDipScreenHandlerProvider, buyerAmountTextProvider);
  }

  /**
   * Builds a presenter from values already resolved, without calling any provider.
   */
  public static PaymentErrorPresenter newInstance(
      BuyerScopeRunner buyerScopeRunner,
      EmvDipScreenHandler emvDipScreenHandler,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    return new PaymentErrorPresenter(
        buyerScopeRunner, emvDipScreenHandler, buyerAmountTextProvider);
  }
}
