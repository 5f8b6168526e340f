package com.squareup.skipreceiptscreen

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.settings.SettingsBackendDeterminer
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.HIDE_SKIP_RECEIPT_SCREEN_SETTING
import javax.inject.Inject
import javax.inject.Provider

/**
 * Whether the receipt screen is skipped after a fast checkout: the account status preference when
 * settings come from there, else the device preference. Off where the account may not skip it.
 */
@SingleIn(LoggedInScope::class)
class SkipReceiptScreenSetting @Inject constructor(
  private val features: Features,
  private val accountStatusProvider: Provider<AccountStatusResponse>,
  @SkipReceiptScreenPreference private val skipReceiptScreen: Preference<Boolean>,
  settingsBackendDeterminer: SettingsBackendDeterminer
) : ServerSettingOrSharedPreference<Boolean>(features, false, settingsBackendDeterminer) {

  /** The account may skip the receipt screen and the setting isn't hidden. */
  fun canSkipReceiptScreen(): Boolean =
    accountStatusProvider.get().features?.can_skip_receipt_screen == true &&
      !features.isEnabled(HIDE_SKIP_RECEIPT_SCREEN_SETTING)

  override fun getValueFromSharedPreferences(): Boolean = skipReceiptScreen.get()

  override fun getValueFromAccountStatusSettings(): Boolean =
    accountStatusProvider.get().preferences?.skip_receipt_screen ?: false

  override fun getValueFromDeviceProfile(): Boolean =
    throw UnsupportedOperationException("Skip receipt screen is not a device profile setting.")

  override fun isAllowedWhenUsingLocal(): Boolean = canSkipReceiptScreen()

  override fun setValueInDeviceProfile(newValue: Boolean) =
    throw UnsupportedOperationException("Skip receipt screen is not a device profile setting.")

  override fun setValueLocally(newValue: Boolean) {
    skipReceiptScreen.set(newValue)
  }
}
