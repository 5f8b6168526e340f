/*
 * Produces RealAdditionalTenderOptions for Dagger by combining buyer checkout tender options with
 * buyer terminal tender options. The two providers are stored at construction and resolved only
 * inside get(), which fetches one value from each and forwards them to newInstance. create()
 * offers a static way to build this factory from the providers, and newInstance() constructs the
 * options object directly when both dependencies are already at hand.
 */
package com.squareup.checkoutflow.selecttender;

import com.squareup.buyerterminalcheckoutoption.BuyerTerminalTenderOptions;
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutAdditionalTenderOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAdditionalTenderOptions_Factory
    implements Factory<RealAdditionalTenderOptions> {
  private final Provider<BuyerCheckoutAdditionalTenderOptions> buyerCheckoutAdditionalTenderOptionsProvider;

  private final Provider<BuyerTerminalTenderOptions> buyerTerminalTenderOptionsProvider;

  public RealAdditionalTenderOptions_Factory(
      Provider<BuyerCheckoutAdditionalTenderOptions> buyerCheckoutAdditionalTenderOptionsProvider,
      Provider<BuyerTerminalTenderOptions> buyerTerminalTenderOptionsProvider) {
    this.buyerCheckoutAdditionalTenderOptionsProvider = buyerCheckoutAdditionalTenderOptionsProvider;
    this.buyerTerminalTenderOptionsProvider = buyerTerminalTenderOptionsProvider;
  }

  @Override
  public RealAdditionalTenderOptions get() {
    // A new RealAdditionalTenderOptions is constructed on every call, with each provider queried
    // once; the checkout options must come first to match the constructor's parameter order.
    return newInstance(buyerCheckoutAdditionalTenderOptionsProvider.get(), buyerTerminalTenderOptionsProvider.get());
  }

  public static RealAdditionalTenderOptions_Factory create(
      Provider<BuyerCheckoutAdditionalTenderOptions> buyerCheckoutAdditionalTenderOptionsProvider,
      Provider<BuyerTerminalTenderOptions> buyerTerminalTenderOptionsProvider) {
    return new RealAdditionalTenderOptions_Factory(buyerCheckoutAdditionalTenderOptionsProvider, buyerTerminalTenderOptionsProvider);
  }

  public static RealAdditionalTenderOptions newInstance(
      BuyerCheckoutAdditionalTenderOptions buyerCheckoutAdditionalTenderOptions,
      BuyerTerminalTenderOptions buyerTerminalTenderOptions) {
    return new RealAdditionalTenderOptions(buyerCheckoutAdditionalTenderOptions, buyerTerminalTenderOptions);
  }
}
