/*
 * Provides the before-checkout customer management flag as a server setting or shared preference.
 * Local reads return the stored preference when it is set, and otherwise a default derived from
 * account status settings. Server reads use the account status response, and local writes store
 * the value in the preference.
 */
package com.squareup.crm.settings.customermanagement

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.settings.SettingsBackendDeterminer
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import javax.inject.Inject
import javax.inject.Provider

@SingleIn(LoggedInScope::class)
class CustomerManagementBeforeCheckoutSetting @Inject constructor(
  features: Features,
  private val accountStatusProvider: Provider<AccountStatusResponse>,
  accountStatusSettings: AccountStatusSettings,
  @CustomerManagementBeforeCheckoutEnabled internal val settingEnabled: Preference<Boolean>,
  settingsBackendDeterminer: SettingsBackendDeterminer
) : ServerSettingOrSharedPreference<Boolean>(
  features,
  false,
  settingsBackendDeterminer
) {

  /**
   * Worked out once when the object is built, so this fallback ignores later changes to account
   * status settings.
   */
  private val settingDefault = CustomerManagementSettingHelper.getDefaultForBeforeCheckoutSetting(accountStatusSettings)

  /**
   * Only an unset preference uses the default; a stored false is returned as false.
   */
  override fun getValueFromSharedPreferences(): Boolean =
    if (settingEnabled.isSet) settingEnabled.get() else settingDefault

  override fun isAllowedWhenUsingLocal(): Boolean {
    return true
  }

  /**
   * Asks the provider for the response on each call, so every read reflects the latest account
   * status.
   */
  override fun getValueFromAccountStatusSettings(): Boolean =
    accountStatusProvider.get().preferences!!.customer_management_collect_before_checkout!!

  override fun setValueLocally(enabledLocally: Boolean) {
    settingEnabled.set(enabledLocally)
  }

  override fun getValueFromDeviceProfile(): Boolean {
    // TODO: get this from Device Profile Provider
    TODO("RA-50794 get this from Device Profile Provider")
  }

  override fun setValueInDeviceProfile(value: Boolean?) {
    // TODO Implement this in GA
    TODO("TODO RA-50858: GA scope - Settings applet can update Device Profile")
  }
}
