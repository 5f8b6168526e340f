package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.workflow1.WorkflowAction

/**
 * Whether a card sits in the reader, and whether it went in for the payment under way. A card
 * that stays in after its payment, or went in with no payment to continue, is a stale dip.
 */
internal data class StaleDipState(
  val cardInserted: Boolean,
  val insertedForPayment: Boolean
) {
  val staleDip: Boolean get() = cardInserted && !insertedForPayment
}

/** The payment is over: a card still in the reader is no longer part of it. */
internal fun WorkflowAction<Unit, StaleDipState, Unit>.Updater.paymentCompleteUpdate() {
  state = state.copy(insertedForPayment = false)
}

internal fun WorkflowAction<Unit, StaleDipState, Unit>.Updater.cardPresenceChangedUpdate(
  change: OnCardPresenceChanged
) {
  state = StaleDipState(
    cardInserted = change.present,
    insertedForPayment = change.present && change.willContinuePayment
  )
}
