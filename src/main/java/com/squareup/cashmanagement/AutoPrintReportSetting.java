/*
 * Boolean cash-management setting for printing a report automatically, backed by the server's
 * account status preferences or by a local preference, with the base class picking the source.
 * Account status is fetched through the provider on each read, and local writes go to the injected
 * preference.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Provider;

public class AutoPrintReportSetting extends ServerSettingOrSharedPreference<Boolean> {
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final Preference<Boolean> printReportEnabled;

  @Inject
  protected AutoPrintReportSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @CashManagementPreferencesModule.AutoPrintReport Preference<Boolean> printReportEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    // The base class receives the feature flags, false and the backend determiner, which are the
    // same arguments the email and enabled settings pass.
    super(features, false, settingsBackendDeterminer);
    this.accountStatusProvider = accountStatusProvider;
    this.printReportEnabled = printReportEnabled;
  }

  @Override protected Boolean getValueFromSharedPreferences() {
    return printReportEnabled.get();
  }

  /**
   * Reading from a device profile throws, while writing to one is silently ignored.
   */
  @Override protected Boolean getValueFromDeviceProfile() {
    throw new UnsupportedOperationException("Device Profiles Not Implemented");
  }

  @Override protected Boolean getValueFromAccountStatusSettings() {
    return accountStatusProvider.get().preferences.cash_management_print_report;
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    return true;
  }

  @Override protected void setValueLocally(Boolean enabledLocally) {
    printReportEnabled.set(enabledLocally);
  }

  @Override protected void setValueInDeviceProfile(Boolean enabled) {
    // Device profiles are not supported; nothing to store.
  }
}
