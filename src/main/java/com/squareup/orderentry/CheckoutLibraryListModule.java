package com.squareup.orderentry;

import com.squareup.analytics.Analytics;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.giftcardactivation.GiftCardActivationFlow;
import com.squareup.librarylist.CheckoutLibraryListStateSaver;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.librarylist.RealLibraryListStateManager;
import com.squareup.redeemrewardsapi.RedeemRewardsFlow;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Device;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class CheckoutLibraryListModule {
  /**
   * The qualifier keeps checkout's state manager apart from other library lists' managers.
   */
  @Provides @LegacyCheckoutLibraryList
  static RealLibraryListStateManager provideRealLibraryListStateManager(Features features,
      Analytics analytics, Device device, AccountStatusSettings accountStatusSettings,
      RedeemRewardsFlow redeemRewardsFlow, GiftCardActivationFlow giftCardActivationFlow,
      CheckoutLibraryListConfiguration configuration,
      CheckoutLibraryListStateSaver libraryListStateSaver, @Main ThreadEnforcer mainThread,
      GiftCardSettings giftCardSettings) {
    // The constructor takes giftCardSettings fifth, though it is the last parameter here. Keep
    // this call in the constructor's order.
    return new RealLibraryListStateManager(features, analytics, device, accountStatusSettings,
        giftCardSettings, redeemRewardsFlow, giftCardActivationFlow, configuration,
        libraryListStateSaver, mainThread);
  }

  /**
   * Exposes the qualified concrete manager as the interface. Both resolve to what the provider
   * method returns.
   */
  @Binds @LegacyCheckoutLibraryList abstract LibraryListStateManager bindLibraryListStateManager(
      @LegacyCheckoutLibraryList RealLibraryListStateManager realLibraryListStateManager);
}
