/*
 * Dagger factory supplying the Preference<Boolean> from
 * DeviceSettingsModule.providesLoyaltyRedeemRewardsTutorialViewed, using the RxSharedPreferences
 * its provider returns.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvidesLoyaltyRedeemRewardsTutorialViewedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvidesLoyaltyRedeemRewardsTutorialViewedFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Both the provider lookup and the module call happen on each get(). The factory itself holds
    // only the provider.
    return providesLoyaltyRedeemRewardsTutorialViewed(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvidesLoyaltyRedeemRewardsTutorialViewedFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    // Building the factory through create does not resolve the provider, so no preferences are
    // touched yet.
    return new DeviceSettingsModule_ProvidesLoyaltyRedeemRewardsTutorialViewedFactory(preferencesProvider);
  }

  public static Preference<Boolean> providesLoyaltyRedeemRewardsTutorialViewed(
      RxSharedPreferences preferences) {
    // Static entry point that components can call directly. It throws a NullPointerException if
    // the module method returns null.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.providesLoyaltyRedeemRewardsTutorialViewed(preferences));
  }
}
