/*
 * Builds PaymentPadTabletLandscapePresenter instances for Dagger from five providers, one per
 * constructor parameter. The get method resolves each provider and hands the values to
 * newInstance, which calls the constructor directly. The static create method is the entry point
 * that wraps the providers into a factory.
 */
package com.squareup.orderentry;

import com.squareup.badbus.BadBus;
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.cart.menu.CartMenuDropDownPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPadTabletLandscapePresenter_Factory implements Factory<PaymentPadTabletLandscapePresenter> {
  /**
   * Providers are stored rather than resolved values, so no dependency is looked up until get
   * runs.
   */
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<CartMenuDropDownPresenter> cartMenuDropDownPresenterProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<LoyaltySellerCartBannerFormatter> loyaltySellerCartBannerFormatterProvider;

  public PaymentPadTabletLandscapePresenter_Factory(
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<BadBus> busProvider,
      Provider<CartMenuDropDownPresenter> cartMenuDropDownPresenterProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<LoyaltySellerCartBannerFormatter> loyaltySellerCartBannerFormatterProvider) {
    // The constructor only stores references. A null provider is not rejected here and would fail
    // only when get calls it.
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.busProvider = busProvider;
    this.cartMenuDropDownPresenterProvider = cartMenuDropDownPresenterProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.loyaltySellerCartBannerFormatterProvider = loyaltySellerCartBannerFormatterProvider;
  }

  @Override
  public PaymentPadTabletLandscapePresenter get() {
    // Each call resolves every provider again and constructs a new presenter. Whether two
    // presenters share dependencies depends on what the providers return. Arguments follow
    // constructor order: screen state, bus, drop-down presenter, tutorial core, banner formatter.
    return newInstance(orderEntryScreenStateProvider.get(), busProvider.get(), cartMenuDropDownPresenterProvider.get(), tutorialCoreProvider.get(), loyaltySellerCartBannerFormatterProvider.get());
  }

  /**
   * Same effect as the public constructor: it wraps the five providers without resolving any of
   * them.
   */
  public static PaymentPadTabletLandscapePresenter_Factory create(
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<BadBus> busProvider,
      Provider<CartMenuDropDownPresenter> cartMenuDropDownPresenterProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<LoyaltySellerCartBannerFormatter> loyaltySellerCartBannerFormatterProvider) {
    return new PaymentPadTabletLandscapePresenter_Factory(orderEntryScreenStateProvider, busProvider, cartMenuDropDownPresenterProvider, tutorialCoreProvider, loyaltySellerCartBannerFormatterProvider);
  }

  /**
   * Builds a presenter directly from already resolved dependencies, with no providers involved.
   */
  public static PaymentPadTabletLandscapePresenter newInstance(
      LegacyOrderEntryScreenState orderEntryScreenState, BadBus bus,
      CartMenuDropDownPresenter cartMenuDropDownPresenter, TutorialCore tutorialCore,
      LoyaltySellerCartBannerFormatter loyaltySellerCartBannerFormatter) {
    return new PaymentPadTabletLandscapePresenter(orderEntryScreenState, bus, cartMenuDropDownPresenter, tutorialCore, loyaltySellerCartBannerFormatter);
  }
}
