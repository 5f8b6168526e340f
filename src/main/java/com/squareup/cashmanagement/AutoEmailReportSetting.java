/*
 * Boolean cash-management setting for emailing a report, read either from the server's account
 * status preferences or from a local preference, with the base class choosing between them.
 * Account status is read through the provider on each call, so it reflects the latest response,
 * and local writes go to the injected preference. Device-profile storage is not used here: reading
 * it yields null and writing it throws UnsupportedOperationException.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Provider;

public class AutoEmailReportSetting extends ServerSettingOrSharedPreference<Boolean> {
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final Preference<Boolean> emailReportEnabled;

  @Inject
  protected AutoEmailReportSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @CashManagementPreferencesModule.AutoEmailReport Preference<Boolean> emailReportEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    super(features, false, settingsBackendDeterminer);
    this.accountStatusProvider = accountStatusProvider;
    this.emailReportEnabled = emailReportEnabled;
  }

  @Override protected Boolean getValueFromSharedPreferences() {
    return emailReportEnabled.get();
  }

  @Override protected Boolean getValueFromAccountStatusSettings() {
    return accountStatusProvider.get().preferences.cash_management_email_report;
  }

  /**
   * Local storage is allowed unconditionally, unlike the enabled setting, which restricts it by
   * device and feature.
   */
  @Override protected boolean isAllowedWhenUsingLocal() {
    return true;
  }

  @Override protected void setValueLocally(Boolean enabledLocally) {
    emailReportEnabled.set(enabledLocally);
  }

  @Override protected void setValueInDeviceProfile(Boolean enabled) {
    throw new UnsupportedOperationException("Device Profiles Not Implemented");
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    return null;
  }
}
