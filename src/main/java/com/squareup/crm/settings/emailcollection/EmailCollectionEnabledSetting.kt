/*
 * Holds the on/off state for the email collection screen. It reads from a local Boolean
 * preference, the account status preferences or a device profile through the
 * ServerSettingOrSharedPreference base, whose default is false. Local writes go through
 * setValueLocally, which stores the preference and then pushes the value into a relay.
 * valueObservable subscribers therefore get the current value on subscribing and each later local
 * write.
 */
package com.squareup.crm.settings.emailcollection

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.settings.SettingsBackendDeterminer
import com.squareup.settings.server.Features
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

@SingleIn(LoggedInScope::class)
internal class EmailCollectionEnabledSetting @Inject constructor(
  features: Features,
  private val accountStatusProvider: Provider<AccountStatusResponse>,
  @EmailCollectionEnabled private val settingEnabled: Preference<Boolean>,
  settingsBackendDeterminer: SettingsBackendDeterminer
) : ServerSettingOrSharedPreference<Boolean>(features, false, settingsBackendDeterminer) {

  /**
   * Fallback used when the preference has never been set; nothing in this class changes it, so an
   * unset preference reads as false.
   */
  private var settingDefault: Boolean = false

  /**
   * Seeded from value at construction; only setValueLocally feeds it afterwards, so values coming
   * from account status are not re-emitted here.
   */
  private val valueRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(value)

  fun valueObservable(): Observable<Boolean> = valueRelay

  override fun getValueFromSharedPreferences(): Boolean =
    if (settingEnabled.isSet) {
      settingEnabled.get()
    } else {
      settingDefault
    }

  /**
   * Both !! throw if the account status has no preferences or lacks this flag.
   */
  override fun getValueFromAccountStatusSettings(): Boolean =
    accountStatusProvider.get().preferences!!.customer_management_show_email_collection_screen!!

  override fun setValueLocally(enabledLocally: Boolean) {
    settingEnabled.set(enabledLocally);
    valueRelay.accept(enabledLocally)
  }

  override fun isAllowedWhenUsingLocal(): Boolean = true

  override fun getValueFromDeviceProfile(): Boolean {
    TODO("Not yet implemented")
  }

  override fun setValueInDeviceProfile(value: Boolean) {
    TODO("TODO RA-50858: GA scope - Settings applet can update Device Profile")
  }
}
