package com.squareup.ui.settings.paymentdevices.pairing

import com.squareup.container.ContainerTreeKey
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_V2_PAIRING_SCREEN
import javax.inject.Inject

/** The screen that starts pairing an R12: the workflow-driven one where that feature is on. */
class PairingScreenV2 @Inject constructor(private val features: Features) {
  val pairingScreen: ContainerTreeKey
    get() = if (features.isEnabled(USE_V2_PAIRING_SCREEN)) {
      PairingBootstrapScreen
    } else {
      R12PairingScreen.INSTANCE
    }
}
