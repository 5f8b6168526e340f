/*
 * Dagger factory for RealBuyerCartWorkflow. Each get() call asks the provider for a
 * BuyerAmountText at that moment and builds a new workflow from it.
 */
package com.squareup.checkoutflow.core.buyercheckout;

import com.squareup.util.BuyerAmountText;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealBuyerCartWorkflow_Factory implements Factory<RealBuyerCartWorkflow> {
  private final Provider<BuyerAmountText> buyerAmountTextProvider;

  public RealBuyerCartWorkflow_Factory(Provider<BuyerAmountText> buyerAmountTextProvider) {
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override
  public RealBuyerCartWorkflow get() {
    return newInstance(buyerAmountTextProvider.get());
  }

  public static RealBuyerCartWorkflow_Factory create(
      Provider<BuyerAmountText> buyerAmountTextProvider) {
    return new RealBuyerCartWorkflow_Factory(buyerAmountTextProvider);
  }

  /**
   * Builds the workflow from an already obtained BuyerAmountText, skipping the provider.
   */
  public static RealBuyerCartWorkflow newInstance(BuyerAmountText buyerAmountText) {
    return new RealBuyerCartWorkflow(buyerAmountText);
  }
}
