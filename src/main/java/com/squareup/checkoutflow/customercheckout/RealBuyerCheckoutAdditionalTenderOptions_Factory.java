/*
 * Builds RealBuyerCheckoutAdditionalTenderOptions from a SelectMethodBuyerCheckoutEnabled value
 * and a tender option factory. The enabled value is fetched at once on each get. The tender option
 * factory is wrapped in a Dagger Lazy, so its provider is not asked until the options object first
 * calls Lazy.get.
 */
package com.squareup.checkoutflow.customercheckout;

import com.squareup.buyercheckout.SelectMethodBuyerCheckoutEnabled;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBuyerCheckoutAdditionalTenderOptions_Factory implements Factory<RealBuyerCheckoutAdditionalTenderOptions> {
  private final Provider<SelectMethodBuyerCheckoutEnabled> selectMethodBuyerCheckoutEnabledProvider;

  private final Provider<BuyerCheckoutTenderOptionFactory> factoryProvider;

  public RealBuyerCheckoutAdditionalTenderOptions_Factory(
      Provider<SelectMethodBuyerCheckoutEnabled> selectMethodBuyerCheckoutEnabledProvider,
      Provider<BuyerCheckoutTenderOptionFactory> factoryProvider) {
    this.selectMethodBuyerCheckoutEnabledProvider = selectMethodBuyerCheckoutEnabledProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RealBuyerCheckoutAdditionalTenderOptions get() {
    // DoubleCheck.lazy memoizes its value: the first Lazy.get calls factoryProvider once, and
    // later calls return that same instance even if the provider is unscoped. Each get here makes
    // a new Lazy, so two options objects do not share one memoized factory.
    return newInstance(selectMethodBuyerCheckoutEnabledProvider.get(), DoubleCheck.lazy(factoryProvider));
  }

  public static RealBuyerCheckoutAdditionalTenderOptions_Factory create(
      Provider<SelectMethodBuyerCheckoutEnabled> selectMethodBuyerCheckoutEnabledProvider,
      Provider<BuyerCheckoutTenderOptionFactory> factoryProvider) {
    return new RealBuyerCheckoutAdditionalTenderOptions_Factory(selectMethodBuyerCheckoutEnabledProvider, factoryProvider);
  }

  public static RealBuyerCheckoutAdditionalTenderOptions newInstance(
      SelectMethodBuyerCheckoutEnabled selectMethodBuyerCheckoutEnabled,
      Lazy<BuyerCheckoutTenderOptionFactory> factory) {
    return new RealBuyerCheckoutAdditionalTenderOptions(selectMethodBuyerCheckoutEnabled, factory);
  }
}
