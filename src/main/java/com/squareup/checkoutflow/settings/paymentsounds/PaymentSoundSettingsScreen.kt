/*
 * Rendering of the payment sound toggle: its value, the change and exit callbacks, and whether a
 * back button shows.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.workflow.pos.legacy.LayerRendering

data class PaymentSoundSettingsScreen(
  val allowCardNetworkSounds: Boolean,
  val onAllowCardNetworkSoundsChanged: (Boolean) -> Unit,
  val shouldShowBackButton: Boolean,
  val onExit: () -> Unit
) : LayerRendering
