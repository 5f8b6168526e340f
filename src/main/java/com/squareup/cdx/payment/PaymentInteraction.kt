package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreader
import io.reactivex.Observable

/**
 * One running payment interaction on a reader: its events, the reader serving it, and the way to
 * send it the caller's actions.
 */
class PaymentInteraction(
  val events: Observable<PaymentInteractionEvent>,
  private val actionSink: (PaymentInteractionAction) -> Unit,
  private val readerSource: () -> Cardreader?
) {
  /** The reader the interaction runs on, or null while none serves it. */
  val activeReader: Cardreader?
    get() = readerSource()

  fun sendAction(action: PaymentInteractionAction) = actionSink(action)
}
