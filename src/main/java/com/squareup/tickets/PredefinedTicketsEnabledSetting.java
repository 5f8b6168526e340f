/*
 * Supplies the Boolean for whether predefined tickets are in use, through
 * ServerSettingOrSharedPreference. A feature gate, which is true when either
 * PREDEFINED_TICKETS_TABLET or PREDEFINED_TICKETS_T2 is enabled, applies to both the server value
 * and the local allowance. The local allowance also requires the open tickets setting to be on.
 * When the stored local value is read, it is returned as is, with no gate.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Provider;

class PredefinedTicketsEnabledSetting extends ServerSettingOrSharedPreference<Boolean> {

  /**
   * This is kept here as well as passed to the superclass, because isAllowed() queries it
   * directly.
   */
  private final Features features;
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final OpenTicketEnabledSetting openTicketEnabledSetting;
  private final Preference<Boolean> predefinedTicketsEnabled;

  @Inject PredefinedTicketsEnabledSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      OpenTicketEnabledSetting openTicketEnabledSetting,
      @RealOpenTicketsSettingsModule.PredefinedTicketsEnabled Preference<Boolean> predefinedTicketsEnabled,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    super(features, false, settingsBackendDeterminer);
    this.features = features;
    this.accountStatusProvider = accountStatusProvider;
    this.openTicketEnabledSetting = openTicketEnabledSetting;
    this.predefinedTicketsEnabled = predefinedTicketsEnabled;
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // Checks open tickets first. For example, with open tickets on and only the T2 feature on, the
    // result is true; with open tickets off, it is false whatever the features say.
    return openTicketEnabledSetting.getValue() && isAllowed();
  }

  @Override protected Boolean getValueFromAccountStatusSettings() {
    // Short-circuits: when neither feature is on, it returns false without reading the account
    // status.
    return isAllowed() && accountStatusProvider.get().preferences.use_predefined_tickets;
  }

  @Override protected Boolean getValueFromSharedPreferences() {
    return predefinedTicketsEnabled.get();
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    throw new UnsupportedOperationException("Device Profiles Not Implemented");
  }

  @Override protected void setValueLocally(Boolean predefinedTicketsEnabled) {
    this.predefinedTicketsEnabled.set(predefinedTicketsEnabled);
  }

  private Boolean isAllowed() {
    return features.isEnabled(Features.Feature.PREDEFINED_TICKETS_TABLET)
        || features.isEnabled(Features.Feature.PREDEFINED_TICKETS_T2);
  }

  @Override protected void setValueInDeviceProfile(Boolean aBoolean) {
    // NOOP
  }
}
