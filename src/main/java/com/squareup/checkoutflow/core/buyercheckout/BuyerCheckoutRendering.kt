package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen

/**
 * What buyer checkout shows: [layerRendering] (none while the seller is asked for permission) in
 * [posLayering], and what the card readers may do meanwhile ([readerState]).
 */
data class BuyerCheckoutRendering(
  val readerState: ReaderState,
  val layerRendering: LayerRendering?,
  val posLayering: Map<PosLayering, Screen<*, *>>
) {
  sealed class ReaderState {
    /** The readers take payments when [enabled]. */
    data class ReaderEnabledForPaymentEvents(val enabled: Boolean) : ReaderState()

    /** The readers only tell whether the card stays in while the buyer tips. */
    object ReaderEnabledForTipScreen : ReaderState()

    /** The readers are left alone. */
    object ReaderInteractionDisabled : ReaderState()
  }
}
