/*
 * Builds EmailCollectionEnabledSetting for the dependency graph from four providers. Three of them
 * are resolved on each get(), but the account status provider is passed through as a Provider, so
 * the setting receives a way to fetch account status later rather than a value fixed at
 * construction. create wraps the providers without resolving anything, and newInstance builds from
 * values already in hand, which is why its account status parameter is still a Provider.
 */
package com.squareup.crm.settings.emailcollection;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailCollectionEnabledSetting_Factory implements Factory<EmailCollectionEnabledSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  /**
   * The preference object is resolved here, and the setting receives it as a Preference rather
   * than as a plain Boolean.
   */
  private final Provider<Preference<Boolean>> settingEnabledProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public EmailCollectionEnabledSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> settingEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.settingEnabledProvider = settingEnabledProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  /**
   * Only three providers are called; accountStatusProvider itself is forwarded so the setting can
   * ask for the current response when it needs one.
   */
  @Override
  public EmailCollectionEnabledSetting get() {
    return newInstance(featuresProvider.get(), accountStatusProvider, settingEnabledProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static EmailCollectionEnabledSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> settingEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new EmailCollectionEnabledSetting_Factory(featuresProvider, accountStatusProvider, settingEnabledProvider, settingsBackendDeterminerProvider);
  }

  /**
   * Keeps a Provider for account status, so callers building directly must supply one rather than
   * a response.
   */
  public static EmailCollectionEnabledSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatus, Preference<Boolean> settingEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new EmailCollectionEnabledSetting(features, accountStatus, settingEnabled, settingsBackendDeterminer);
  }
}
