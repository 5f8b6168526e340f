/*
 * Supplies SkipReceiptScreenSetting objects to Dagger from four providers. get() resolves the
 * features, the Boolean preference and the backend determiner at call time. It hands over the
 * account status provider unresolved, so the setting can read the AccountStatusResponse whenever
 * it needs it instead of holding one value fixed at construction. create() stores the providers in
 * a factory, and newInstance() is the direct constructor path that get() also uses.
 */
package com.squareup.skipreceiptscreen;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipReceiptScreenSetting_Factory implements Factory<SkipReceiptScreenSetting> {
  private final Provider<Features> featuresProvider;

  /**
   * Stored as a Provider and passed on as one, unlike the other three fields.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<Preference<Boolean>> skipReceiptScreenProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public SkipReceiptScreenSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> skipReceiptScreenProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.skipReceiptScreenProvider = skipReceiptScreenProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public SkipReceiptScreenSetting get() {
    // Only accountStatusProvider goes in without get(). Calling get() here would freeze one
    // response into the setting and would no longer match newInstance's Provider parameter.
    return newInstance(featuresProvider.get(), accountStatusProvider, skipReceiptScreenProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static SkipReceiptScreenSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> skipReceiptScreenProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new SkipReceiptScreenSetting_Factory(featuresProvider, accountStatusProvider, skipReceiptScreenProvider, settingsBackendDeterminerProvider);
  }

  public static SkipReceiptScreenSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      Preference<Boolean> skipReceiptScreen,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new SkipReceiptScreenSetting(features, accountStatusProvider, skipReceiptScreen, settingsBackendDeterminer);
  }
}
