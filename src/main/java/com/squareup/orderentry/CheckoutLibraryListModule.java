/*
 * Wires checkout's library list for dependency injection. A RealLibraryListStateManager is
 * provided under the LegacyCheckoutLibraryList qualifier, built from feature and account settings,
 * the rewards and gift card flows, the checkout configuration and a state saver. The
 * LibraryListStateManager interface is then bound to that same qualified instance. The persisted
 * checkout list state is supplied as a separate preference.
 */
package com.squareup.orderentry;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.analytics.Analytics;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.giftcardactivation.GiftCardActivationFlow;
import com.squareup.gson.SimpleGson;
import com.squareup.librarylist.CheckoutLibraryListState;
import com.squareup.librarylist.CheckoutLibraryListStateSaver;
import com.squareup.librarylist.LibraryListState;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.librarylist.RealLibraryListStateManager;
import com.squareup.redeemrewardsapi.RedeemRewardsFlow;
import com.squareup.settings.GsonPreferenceAdapter;
import com.squareup.settings.LoggedInSettings;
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
  @Provides @LegacyCheckoutLibraryList
  static RealLibraryListStateManager provideRealLibraryListStateManager(Features features,
      Analytics analytics, Device device, AccountStatusSettings accountStatusSettings,
      RedeemRewardsFlow redeemRewardsFlow, GiftCardActivationFlow giftCardActivationFlow,
      CheckoutLibraryListConfiguration configuration,
      CheckoutLibraryListStateSaver libraryListStateSaver, @Main ThreadEnforcer mainThread,
      GiftCardSettings giftCardSettings) {
    // The constructor takes giftCardSettings fifth, not last as in the parameter list, so match
    // the constructor's order, not the parameters', when editing.
    return new RealLibraryListStateManager(features, analytics, device, accountStatusSettings,
        giftCardSettings, redeemRewardsFlow, giftCardActivationFlow, configuration,
        libraryListStateSaver, mainThread);
  }

  /**
   * Checkout's library list state, kept as JSON in the user's settings. The saver reads it only
   * once set, so the default here is never shown.
   */
  @Provides static Preference<CheckoutLibraryListState> provideCheckoutLibraryListState(
      @LoggedInSettings RxSharedPreferences preferences, @SimpleGson Gson gson) {
    // The fallback state shows all items and leaves its other two fields null.
    CheckoutLibraryListState defaultState =
        new CheckoutLibraryListState(LibraryListState.Filter.ALL_ITEMS, null, null);
    // Stored state is looked up by this key, so a renamed key finds nothing saved under the old
    // one. The adapter gets the same default.
    return preferences.getObject("checkout-library-list-state", defaultState,
        new GsonPreferenceAdapter<>(gson, CheckoutLibraryListState.class, defaultState));
  }

  /**
   * Requests for a LegacyCheckoutLibraryList-qualified LibraryListStateManager receive the manager
   * provided above; both sides need the qualifier for the binding to match.
   */
  @Binds @LegacyCheckoutLibraryList abstract LibraryListStateManager bindLibraryListStateManager(
      @LegacyCheckoutLibraryList RealLibraryListStateManager realLibraryListStateManager);
}
