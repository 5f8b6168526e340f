/*
 * Holds the on/off value for offering to save a card after checkout, with one instance per
 * logged-in scope. It passes false as the default to the shared server-or-local setting base and
 * supplies the reads and writes for each source. Local reads and writes go through the injected
 * preference, and the server read comes from the account status response.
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

/**
 * Whether to allow the save card option after checkout. The server value comes from the account
 * status preference "customer_management_show_save_card_button_after_checkout".
 *
 * When in local mode, the value is read from and written to the local preference.
 */
@SingleIn(LoggedInScope::class)
internal class CustomerManagementSaveCardPostTransactionSetting @Inject constructor(
  features: Features,
  private val accountStatusProvider: Provider<AccountStatusResponse>,
  accountStatusSettings: AccountStatusSettings,
  @CustomerManagementSaveCardPostTransactionEnabled internal val settingEnabled: Preference<Boolean>,
  settingsBackendDeterminer: SettingsBackendDeterminer
) : ServerSettingOrSharedPreference<Boolean>(
  features,
  false,
  settingsBackendDeterminer
) {
  /**
   * Computed once when the instance is created, then reused for every read while the preference is
   * unset.
   */
  private val settingDefault: Boolean =
    CustomerManagementSettingHelper.getDefaultForAfterCheckoutSetting(accountStatusSettings)

  override fun getValueFromSharedPreferences(): Boolean {
    // isSet tells a never-written preference apart from a stored false. When it is unset, the read
    // returns settingDefault; after setValueLocally(false), it returns false.
    return if (settingEnabled.isSet) settingEnabled.get() else settingDefault
  }

  /**
   * Both !! operators throw a NullPointerException if the response has no preferences or this
   * field is null.
   */
  override fun getValueFromAccountStatusSettings(): Boolean =
    accountStatusProvider.get().preferences!!
      .customer_management_show_save_card_button_after_checkout!!

  override fun setValueLocally(enabledLocally: Boolean) {
    settingEnabled.set(enabledLocally)
  }

  override fun getValueFromDeviceProfile(): Boolean
  {
    TODO("RA-50794 get this from Device Profile Provider")
  }

  override fun setValueInDeviceProfile(value: Boolean) {
    TODO("TODO RA-50858: GA scope - Settings applet can update Device Profile")
  }

  override fun isAllowedWhenUsingLocal(): Boolean =
    true
}
