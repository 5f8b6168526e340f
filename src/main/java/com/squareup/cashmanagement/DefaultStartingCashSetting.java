/*
 * Supplies the default starting cash amount as a Long, built on ServerSettingOrSharedPreference
 * with 0L passed to the base. Local reads and writes go through an rx Preference, while server
 * reads come from the account status preferences. Reads from device profiles throw, and writes to
 * them do nothing.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference;
import com.squareup.protos.common.Money;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Provider;

public class DefaultStartingCashSetting extends ServerSettingOrSharedPreference<Long> {
  private final Preference<Long> defaultStartingCash;
  private final Provider<AccountStatusResponse> accountStatusProvider;

  @Inject
  protected DefaultStartingCashSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @CashManagementPreferencesModule.DefaultStartingCash Preference<Long> defaultStartingCash,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    super(features, 0L, settingsBackendDeterminer);
    this.accountStatusProvider = accountStatusProvider;
    this.defaultStartingCash = defaultStartingCash;
  }

  @Override protected Long getValueFromSharedPreferences() {
    return defaultStartingCash.get();
  }

  @Override protected Long getValueFromDeviceProfile() {
    throw new UnsupportedOperationException("Device Profiles Not Implemented");
  }

  @Override protected Long getValueFromAccountStatusSettings() {
    // The provider is queried on every read, so the value reflects the account status current at
    // that moment.
    final Money cash_management_default_starting_amount =
        accountStatusProvider.get().preferences.cash_management_default_starting_amount;
    // A missing Money in account status yields 0L instead of a null Long.
    if (cash_management_default_starting_amount == null) {
      return 0L;
    }
    // The raw amount field of the Money is returned; its currency is dropped.
    return cash_management_default_starting_amount.amount;
  }

  /**
   * Intentionally empty, so device profile writes are silently ignored.
   */
  @Override protected void setValueInDeviceProfile(Long enabled) {

  }

  @Override protected void setValueLocally(Long enabledLocally) {
    defaultStartingCash.set(enabledLocally);
  }

  /**
   * Returning true lets this setting be used when the local backend is in effect.
   */
  @Override protected boolean isAllowedWhenUsingLocal() {
    return true;
  }
}
