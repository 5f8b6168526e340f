/*
 * Supplies the Boolean for whether the open tickets menu serves as the home screen, on top of
 * ServerSettingOrSharedPreference, which decides which source method to use. The server value
 * comes from the current account status. The local value comes from a stored preference, which
 * setValueLocally also writes. Whether a local value is allowed at all is decided by the
 * predefined tickets setting.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Provider;

class OpenTicketsAsHomeScreenSetting extends ServerSettingOrSharedPreference<Boolean> {

  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final Preference<Boolean> openTicketAsHomeScreenEnabled;
  private final PredefinedTicketsEnabledSetting predefinedTicketsEnabledSetting;

  @Inject OpenTicketsAsHomeScreenSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @RealOpenTicketsSettingsModule.OpenTicketsAsHomeScreenEnabled Preference<Boolean> openTicketAsHomeScreenEnabled,
      PredefinedTicketsEnabledSetting predefinedTicketsEnabledSetting,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    super(features, false, settingsBackendDeterminer);
    this.accountStatusProvider = accountStatusProvider;
    this.openTicketAsHomeScreenEnabled = openTicketAsHomeScreenEnabled;
    this.predefinedTicketsEnabledSetting = predefinedTicketsEnabledSetting;
  }

  /**
   * The home-screen option follows the predefined tickets rule: it is allowed locally only when
   * open tickets are enabled and at least one of the two predefined ticket features is on.
   */
  @Override protected boolean isAllowedWhenUsingLocal() {
    return predefinedTicketsEnabledSetting.isAllowedWhenUsingLocal();
  }

  @Override protected Boolean getValueFromAccountStatusSettings() {
    // Goes through the provider on every call, so it reads whichever account status is current.
    return accountStatusProvider.get().preferences.use_open_tickets_menu_as_home_screen;
  }

  @Override protected Boolean getValueFromSharedPreferences() {
    return openTicketAsHomeScreenEnabled.get();
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    throw new UnsupportedOperationException("Device Profiles Not Implemented");
  }

  @Override protected void setValueLocally(Boolean openTicketsEnabled) {
    openTicketAsHomeScreenEnabled.set(openTicketsEnabled);
  }

  @Override protected void setValueInDeviceProfile(Boolean aBoolean) {
    // NOOP
  }
}
