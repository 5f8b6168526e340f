package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.v1.ActionEvent
import javax.inject.Inject

/** Logs the payment sound settings screen being shown and its toggle being changed. */
class PaymentSoundSettingsAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun logShowPaymentSoundSettings() {
    analytics.logEvent(ActionEvent.forLegacy(SHOW_PAYMENT_SOUND_SETTINGS))
  }

  /** The value logged is the new state of the toggle. */
  fun logUpdatePaymentSoundSettings(allowCardNetworkSounds: Boolean) {
    analytics.logEvent(
      ActionEvent.forLegacy("$UPDATE_PAYMENT_SOUND_SETTINGS: $allowCardNetworkSounds")
    )
  }

  companion object {
    private const val SHOW_PAYMENT_SOUND_SETTINGS = "Settings: Payment Sounds: Shown"
    private const val UPDATE_PAYMENT_SOUND_SETTINGS = "Settings: Payment Sounds: Allow card network sounds"
  }
}
