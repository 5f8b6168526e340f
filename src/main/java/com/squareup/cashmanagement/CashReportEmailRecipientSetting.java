/*
 * Supplies the address that cash reports are emailed to, as a String setting with an empty-string
 * default. Overrides give the base class each source to read from: a local preference or the
 * account status preferences. Reading from a device profile throws. Writes go to the local
 * preference.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Provider;

public class CashReportEmailRecipientSetting extends ServerSettingOrSharedPreference<String> {
  /**
   * Held as a provider and queried on every read, so account status changes are picked up without
   * rebuilding this object.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final Preference<String> emailRecipient;

  @Inject protected CashReportEmailRecipientSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @CashManagementPreferencesModule.CashReportEmailRecipient Preference<String> emailRecipient,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    // The empty string passed here is the default value handed to the base class.
    super(features, "", settingsBackendDeterminer);
    this.accountStatusProvider = accountStatusProvider;
    this.emailRecipient = emailRecipient;
  }

  @Override
  protected String getValueFromSharedPreferences() {
    return emailRecipient.get();
  }

  @Override
  protected String getValueFromDeviceProfile() {
    // Throws UnsupportedOperationException on every call, so this source must not be selected for
    // this setting.
    throw new UnsupportedOperationException("Device Profiles Not Implemented");
  }

  @Override
  protected String getValueFromAccountStatusSettings() {
    // Falls back to "" when the response has no preferences or no recipient email, so callers get
    // an empty string rather than null from this path.
    Preferences accountStatusPreferences = accountStatusProvider.get().preferences;
    if (accountStatusPreferences != null
        && accountStatusPreferences.cash_management_report_recipient_email != null) {
      return accountStatusPreferences.cash_management_report_recipient_email;
    }
    return "";
  }

  @Override
  protected void setValueLocally(String enabledLocally) {
    emailRecipient.set(enabledLocally);
  }

  @Override
  protected void setValueInDeviceProfile(String enabled) {

  }

  @Override
  protected boolean isAllowedWhenUsingLocal() {
    // Always true, so the local preference path is allowed for this setting.
    return true;
  }
}
