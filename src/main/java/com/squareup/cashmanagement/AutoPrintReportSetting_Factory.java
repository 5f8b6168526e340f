/*
 * Creates AutoPrintReportSetting instances for dependency injection from four providers: features,
 * account status, the print-report preference and the settings backend determiner. create wraps
 * the providers, get() resolves three of them, and newInstance calls the constructor.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoPrintReportSetting_Factory implements Factory<AutoPrintReportSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  /**
   * Expected to yield the AutoPrintReport-qualified preference; binding the email preference here
   * would make both settings share one stored value.
   */
  private final Provider<Preference<Boolean>> printReportEnabledProvider;

  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public AutoPrintReportSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> printReportEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.printReportEnabledProvider = printReportEnabledProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public AutoPrintReportSetting get() {
    // The account status provider is handed over as is, not resolved, so the setting reads the
    // current status at each lookup instead of the status at construction time.
    return newInstance(featuresProvider.get(), accountStatusProvider, printReportEnabledProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static AutoPrintReportSetting_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> printReportEnabledProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new AutoPrintReportSetting_Factory(featuresProvider, accountStatusProvider, printReportEnabledProvider, settingsBackendDeterminerProvider);
  }

  /**
   * Lets callers build the setting with their own dependencies and bypass the providers; the
   * account status argument must still be a Provider.
   */
  public static AutoPrintReportSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      Preference<Boolean> printReportEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    return new AutoPrintReportSetting(features, accountStatusProvider, printReportEnabled, settingsBackendDeterminer);
  }
}
