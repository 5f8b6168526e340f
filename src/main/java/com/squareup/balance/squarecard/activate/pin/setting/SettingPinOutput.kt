package com.squareup.balance.squarecard.activate.pin.setting

/**
 * Represent output from setting pin screen.
 *
 */
sealed class SettingPinOutput {
  /**
   * User canceled the process.
   */
  object SettingPinCanceled : SettingPinOutput()

  /**
   * PIN set successfully.
   */
  object PinSetSuccessfully : SettingPinOutput()

  /**
   * Something went wrong with failure info
   */
  data class PinSetWithFailure(val isWeakPassword: Boolean) : SettingPinOutput()
}
