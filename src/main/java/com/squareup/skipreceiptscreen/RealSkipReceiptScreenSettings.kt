/*
 * Adapts SkipReceiptScreenSetting to the settings screen's interface: reads go through its
 * eligibility check and its value, and writes set its value.
 */
package com.squareup.skipreceiptscreen

import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import javax.inject.Inject

class RealSkipReceiptScreenSettings @Inject constructor(
  private val skipReceiptScreen: SkipReceiptScreenSetting
) : SkipReceiptScreenSettings {
  override fun canSkipReceiptScreen(): Boolean = skipReceiptScreen.canSkipReceiptScreen()

  /**
   * This is false whenever the account may not skip, even when the setting's value is true.
   */
  override fun skipReceiptScreenForFastCheckout(): Boolean =
    canSkipReceiptScreen() && skipReceiptScreen.value

  override fun updateSkipReceiptScreenSettings(skipReceiptScreen: Boolean) {
    this.skipReceiptScreen.value = skipReceiptScreen
  }
}
