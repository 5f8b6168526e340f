/*
 * Receives the outcome of manual card entry and sends the matching action to the workflow's action
 * sink instead of returning one. An entered card leads to authorization; otherwise the payment is
 * canceled on timeout or continued.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.Card
import com.squareup.cardreader.CardDescription
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason
import com.squareup.workflow1.StatefulWorkflow

private class ManualEntryCardHandler(
  val context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput,
      PaymentEngineRendering>.RenderContext
) :
  (Card?, Boolean) -> Unit {
  override fun invoke(
    card: Card?,
    timeout: Boolean
  ) {
    if (card != null) {
      // Builds the description from the card's brand, pan.unsafeUnmasked(4) and name, and sends it
      // together with the card's encrypted keyed data.
      context.actionSink.send(authorizeManualCard(
        CardDescription(card.brand, card.pan.unsafeUnmasked(4), card.name.orEmpty()),
        card.getEncryptedKeyedCardData()
      ))
    } else {
      // No card entered: either the entry timed out or the payment goes on without one.
      context.actionSink.send(if(timeout) {
        cancelPayment(CanceledReason.ManualCardEntryTimeout)
      } else {
        continuePayment()
      })
    }
  }
}
