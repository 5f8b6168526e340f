/*
 * Dagger factory that builds LoyaltySettingsScopeRunner from four providers, one for each
 * constructor dependency. The graph calls create once with the providers. Each later call to get
 * asks every provider for a value and hands them, in constructor order, to newInstance, which
 * calls the package-private constructor from within the same package.
 */
package com.squareup.loyaltysettings;

import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionSetting;
import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SettingsBackHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltySettingsScopeRunner_Factory implements Factory<LoyaltySettingsScopeRunner> {
  private final Provider<LoyaltySettings> loyaltyLoggedInSettingsProvider;

  private final Provider<LoyaltyFrontOfTransactionSetting> loyaltyFrontOfTransactionSettingProvider;

  private final Provider<SettingsBackHandler> settingsBackHandlerProvider;

  private final Provider<Features> featuresProvider;

  public LoyaltySettingsScopeRunner_Factory(
      Provider<LoyaltySettings> loyaltyLoggedInSettingsProvider,
      Provider<LoyaltyFrontOfTransactionSetting> loyaltyFrontOfTransactionSettingProvider,
      Provider<SettingsBackHandler> settingsBackHandlerProvider,
      Provider<Features> featuresProvider) {
    this.loyaltyLoggedInSettingsProvider = loyaltyLoggedInSettingsProvider;
    this.loyaltyFrontOfTransactionSettingProvider = loyaltyFrontOfTransactionSettingProvider;
    this.settingsBackHandlerProvider = settingsBackHandlerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public LoyaltySettingsScopeRunner get() {
    // Resolves all four providers on every call and builds a fresh runner, so any sharing of
    // instances depends on how the providers are scoped, not on this factory.
    return newInstance(
        loyaltyLoggedInSettingsProvider.get(),
        loyaltyFrontOfTransactionSettingProvider.get(),
        settingsBackHandlerProvider.get(),
        featuresProvider.get());
  }

  public static LoyaltySettingsScopeRunner_Factory create(
      Provider<LoyaltySettings> loyaltyLoggedInSettingsProvider,
      Provider<LoyaltyFrontOfTransactionSetting> loyaltyFrontOfTransactionSettingProvider,
      Provider<SettingsBackHandler> settingsBackHandlerProvider,
      Provider<Features> featuresProvider) {
    return new LoyaltySettingsScopeRunner_Factory(
        loyaltyLoggedInSettingsProvider,
        loyaltyFrontOfTransactionSettingProvider,
        settingsBackHandlerProvider,
        featuresProvider);
  }

  /**
   * Skips the providers so that a caller already holding the dependencies can build a runner
   * directly; if the constructor's parameters change, this signature and the call in get must
   * change with it.
   */
  public static LoyaltySettingsScopeRunner newInstance(
      LoyaltySettings loyaltyLoggedInSettings,
      LoyaltyFrontOfTransactionSetting loyaltyFrontOfTransactionSetting,
      SettingsBackHandler settingsBackHandler,
      Features features) {
    return new LoyaltySettingsScopeRunner(
        loyaltyLoggedInSettings, loyaltyFrontOfTransactionSetting, settingsBackHandler, features);
  }
}
