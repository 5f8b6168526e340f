/*
 * Builds CashReportEmailRecipientSetting from four providers. get() resolves the features, the
 * preference and the backend determiner once per call. The account status provider is passed on
 * without resolving it, so the setting reads the current account status on each lookup. The
 * account status is not captured when the setting is built. create wraps providers, and
 * newInstance calls the protected constructor. That works because it sits in the same package.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashReportEmailRecipientSetting_Factory
    implements Factory<CashReportEmailRecipientSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  /**
   * Its Preference<String> is passed as the constructor's qualified email-recipient preference.
   */
  private final Provider<Preference<String>> emailRecipientProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public CashReportEmailRecipientSetting_Factory(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<String>> emailRecipientProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.emailRecipientProvider = emailRecipientProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public CashReportEmailRecipientSetting get() {
    // accountStatusProvider goes in as-is, unlike the other three, because the constructor takes a
    // Provider<AccountStatusResponse> rather than a resolved response.
    return newInstance(
        featuresProvider.get(),
        accountStatusProvider,
        emailRecipientProvider.get(),
        settingsBackendDeterminerProvider.get());
  }

  /**
   * Static entry point that stores the four providers in a new factory without resolving any of
   * them.
   */
  public static CashReportEmailRecipientSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<String>> emailRecipientProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new CashReportEmailRecipientSetting_Factory(
        featuresProvider,
        accountStatusProvider,
        emailRecipientProvider,
        settingsBackendDeterminerProvider);
  }

  /**
   * Direct construction with concrete dependencies; the argument order mirrors the setting's
   * constructor.
   */
  public static CashReportEmailRecipientSetting newInstance(
      Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      Preference<String> emailRecipient,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new CashReportEmailRecipientSetting(
        features, accountStatusProvider, emailRecipient, settingsBackendDeterminer);
  }
}
