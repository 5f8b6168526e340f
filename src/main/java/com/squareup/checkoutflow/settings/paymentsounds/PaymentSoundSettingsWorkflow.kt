package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/** The payment sound settings screen: one toggle for the card networks' sounds. */
interface PaymentSoundSettingsWorkflow :
  Workflow<PaymentSoundSettingsProps, PaymentSoundSettingsOutput, LayerRendering>

/** The stored setting the screen starts from. */
data class PaymentSoundSettingsProps(
  val allowCardNetworkSounds: Boolean
)

/** The toggle as the seller left it, and whether the action bar shows a back button. */
data class PaymentSoundSettingsState(
  val allowCardNetworkSounds: Boolean,
  val shouldShowBackButton: Boolean
)

sealed class PaymentSoundSettingsOutput {
  /** The seller changed the toggle; the parent stores the new value. */
  data class UpdatePaymentSoundSettings(val allowCardNetworkSounds: Boolean) :
    PaymentSoundSettingsOutput()

  /** The seller left the screen. */
  object Exit : PaymentSoundSettingsOutput()
}
