/*
 * Provides PaymentEngineScreenFactory instances to Dagger. Each one is built around a
 * BuyerActionBarTextCreator fetched from the stored provider when get() is called.
 */
package com.squareup.checkoutflow.core.orderpayment;

import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentEngineScreenFactory_Factory implements Factory<PaymentEngineScreenFactory> {
  private final Provider<BuyerActionBarTextCreator> textCreatorProvider;

  public PaymentEngineScreenFactory_Factory(
      Provider<BuyerActionBarTextCreator> textCreatorProvider) {
    this.textCreatorProvider = textCreatorProvider;
  }

  @Override
  public PaymentEngineScreenFactory get() {
    return newInstance(textCreatorProvider.get());
  }

  public static PaymentEngineScreenFactory_Factory create(
      Provider<BuyerActionBarTextCreator> textCreatorProvider) {
    return new PaymentEngineScreenFactory_Factory(textCreatorProvider);
  }

  /**
   * Static path that skips providers. get() also goes through it, so a change to how the screen
   * factory is constructed only needs to be made here.
   */
  public static PaymentEngineScreenFactory newInstance(BuyerActionBarTextCreator textCreator) {
    return new PaymentEngineScreenFactory(textCreator);
  }
}
