/*
 * Builds ChooseEmvOptionCoordinator instances for Dagger from three providers. get() pulls one
 * value from each provider and passes them, in constructor order, to newInstance. create only
 * wraps the providers, while newInstance constructs a coordinator directly from values already in
 * hand.
 */
package com.squareup.ui.buyer.emv.chooseapplication;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseEmvOptionCoordinator_Factory implements Factory<ChooseEmvOptionCoordinator> {
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  public ChooseEmvOptionCoordinator_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override
  public ChooseEmvOptionCoordinator get() {
    // Every call asks each provider again, so whether coordinators share dependencies depends on
    // how those providers are scoped.
    return newInstance(buyerScopeRunnerProvider.get(), buyerLocaleOverrideProvider.get(), buyerAmountTextProvider.get());
  }

  public static ChooseEmvOptionCoordinator_Factory create(
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    return new ChooseEmvOptionCoordinator_Factory(buyerScopeRunnerProvider, buyerLocaleOverrideProvider, buyerAmountTextProvider);
  }

  /**
   * Argument order matches the coordinator constructor: scope runner, locale override, then amount
   * text provider.
   */
  public static ChooseEmvOptionCoordinator newInstance(BuyerScopeRunner buyerScopeRunner,
      BuyerLocaleOverride buyerLocaleOverride, BuyerAmountTextProvider buyerAmountTextProvider) {
    return new ChooseEmvOptionCoordinator(buyerScopeRunner, buyerLocaleOverride, buyerAmountTextProvider);
  }
}
