package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart

/** Where one reader's payment stands in [CardreaderPaymentWorkflow]. */
internal sealed class CardreaderPaymentState {
  abstract val reader: ConnectedSmart?

  /** The request is not yet sent; the reader may not be there yet. */
  data class WaitingToStart(override val reader: ConnectedSmart?) : CardreaderPaymentState()

  /** The request went to the reader; its messages and the caller's actions are relayed. */
  data class Started(override val reader: ConnectedSmart) : CardreaderPaymentState()

  /** A cancel went to the reader; waiting for it to be confirmed. */
  data class Cancelling(override val reader: ConnectedSmart) : CardreaderPaymentState()
}

/** One event of the payment, for the caller of the interaction. */
internal data class CardreaderPaymentOutput(val event: PaymentInteractionEvent)
