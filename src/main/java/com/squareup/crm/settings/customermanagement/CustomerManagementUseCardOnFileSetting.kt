package com.squareup.crm.settings.customermanagement

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.settings.SettingsBackendDeterminer
import com.squareup.settings.server.Features
import javax.inject.Inject
import javax.inject.Provider

/**
 * Whether to use the customer card on file when available. The server value comes from the
 * account status preference "customer_management_use_card_on_file".
 *
 * When in local mode, the value is read from and written to the local preference.
 */
@SingleIn(LoggedInScope::class)
internal class CustomerManagementUseCardOnFileSetting @Inject constructor(
  features: Features,
  private val accountStatusProvider: Provider<AccountStatusResponse>,
  @CustomerManagementSaveCardEnabled internal val settingEnabled: Preference<Boolean>,
  settingsBackendDeterminer: SettingsBackendDeterminer
) : ServerSettingOrSharedPreference<Boolean>(
  features,
  false,
  settingsBackendDeterminer
) {
  /**
   * Unlike the after-checkout setting, this default is a constant true and does not depend on
   * account status.
   */
  private val settingDefault: Boolean = true

  override fun getValueFromSharedPreferences(): Boolean {
    // A stored false overrides the true default. Only an unset preference reads as true.
    return if (settingEnabled.isSet) settingEnabled.get() else settingDefault
  }

  /**
   * Both the preferences object and the field are asserted non-null, so a response missing either
   * throws.
   */
  override fun getValueFromAccountStatusSettings(): Boolean =
    accountStatusProvider.get().preferences!!
      .customer_management_use_card_on_file!!

  override fun setValueLocally(enabledLocally: Boolean) {
    // Writes the preference with the CustomerManagementSaveCardEnabled qualifier, not one named
    // for card on file.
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
