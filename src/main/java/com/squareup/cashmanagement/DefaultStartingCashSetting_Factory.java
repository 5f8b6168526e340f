/*
 * Dagger factory that builds DefaultStartingCashSetting from four providers. get resolves the
 * features, preference and backend determiner providers each time it runs. It passes the account
 * status provider through unresolved, so the setting reads account status lazily on each use.
 * create wraps providers without resolving any of them, and newInstance builds directly from ready
 * values.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultStartingCashSetting_Factory implements Factory<DefaultStartingCashSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<Preference<Long>> defaultStartingCashProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public DefaultStartingCashSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Long>> defaultStartingCashProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.defaultStartingCashProvider = defaultStartingCashProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public DefaultStartingCashSetting get() {
    // Each call constructs a new setting; the factory caches nothing.
    return newInstance(featuresProvider.get(), accountStatusProvider, defaultStartingCashProvider.get(), settingsBackendDeterminerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static DefaultStartingCashSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Long>> defaultStartingCashProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new DefaultStartingCashSetting_Factory(featuresProvider, accountStatusProvider, defaultStartingCashProvider, settingsBackendDeterminerProvider);
  }

  /**
   * Takes the account status as a provider rather than a value, matching the setting's
   * constructor, which reads it later.
   */
  public static DefaultStartingCashSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      Preference<Long> defaultStartingCash, SettingsBackendDeterminer settingsBackendDeterminer) {
    return new DefaultStartingCashSetting(features, accountStatusProvider, defaultStartingCash, settingsBackendDeterminer);
  }
}
