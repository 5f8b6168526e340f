/*
 * Boolean setting for whether cash management is on, drawn from the server's account status
 * preferences or from a local preference, with the base class choosing the source. Local storage
 * is allowed only on tablets or when the CAN_USE_CASH_MANAGEMENT feature is enabled.
 * cashManagementEnabled() exposes the value as a stream that follows whichever source the
 * inherited useAccountStatusSettings() selects when the method is called.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

public class CashManagementEnabledSetting extends ServerSettingOrSharedPreference<Boolean> {
  private final Features features;
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final AccountStatusSettings accountStatusSettings;
  private final Preference<Boolean> cashManagementEnabled;
  private final Device device;

  @Inject
  protected CashManagementEnabledSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      AccountStatusSettings accountStatusSettings,
      @CashManagementPreferencesModule.CashManagementEnabled Preference<Boolean> cashManagementEnabled,
      Device device,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    super(features, false, settingsBackendDeterminer);
    this.features = features;
    this.accountStatusProvider = accountStatusProvider;
    this.accountStatusSettings = accountStatusSettings;
    this.cashManagementEnabled = cashManagementEnabled;
    this.device = device;
  }

  @Override protected Boolean getValueFromSharedPreferences() {
    return cashManagementEnabled.get();
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    throw new UnsupportedOperationException("Device Profiles Not Implemented");
  }

  @Override protected Boolean getValueFromAccountStatusSettings() {
    return accountStatusProvider.get().preferences.cash_management_enabled;
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // Either condition is enough: a tablet allows local storage even with the feature off, and a
    // non-tablet allows it only with the feature on.
    return device.getCurrentScreenSize().isTablet()
        || features.isEnabled(Features.Feature.CAN_USE_CASH_MANAGEMENT);
  }

  @Override protected void setValueLocally(Boolean enabledLocally) {
    cashManagementEnabled.set(enabledLocally);
  }

  @Override protected void setValueInDeviceProfile(Boolean enabled) {
    // Device profiles are not supported; nothing to store.
  }

  public Observable<Boolean> cashManagementEnabled() {
    // The source is chosen once, when this method runs, so a later change in the backend choice
    // does not switch a stream that was already returned.
    if (useAccountStatusSettings()) {
      // Each time account status settings become available, the value is read again from the
      // current response, and distinctUntilChanged drops repeats, so subscribers see only real
      // changes, such as false to true.
      return accountStatusSettings.settingsAvailableRx2()
          .map(s -> getValueFromAccountStatusSettings())
          .distinctUntilChanged();
    } else {
      return cashManagementEnabled.asObservable();
    }
  }
}
