/*
 * Creates AutoEmailReportSetting instances for dependency injection from four providers. get()
 * resolves the features, the email preference and the backend determiner immediately, but passes
 * the account status provider itself, because the setting reads account status lazily on each
 * lookup. create builds the factory from providers, and newInstance constructs the setting
 * directly.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoEmailReportSetting_Factory implements Factory<AutoEmailReportSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  /**
   * Must supply the preference qualified as AutoEmailReport in the setting's constructor, because
   * the type alone does not tell the email and print preferences apart.
   */
  private final Provider<Preference<Boolean>> emailReportEnabledProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public AutoEmailReportSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> emailReportEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.emailReportEnabledProvider = emailReportEnabledProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public AutoEmailReportSetting get() {
    // accountStatusProvider is passed unresolved so that each read of the setting sees the current
    // account status rather than a snapshot taken here.
    return newInstance(featuresProvider.get(), accountStatusProvider, emailReportEnabledProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static AutoEmailReportSetting_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> emailReportEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new AutoEmailReportSetting_Factory(featuresProvider, accountStatusProvider, emailReportEnabledProvider, settingsBackendDeterminerProvider);
  }

  public static AutoEmailReportSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      Preference<Boolean> emailReportEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new AutoEmailReportSetting(features, accountStatusProvider, emailReportEnabled, settingsBackendDeterminer);
  }
}
