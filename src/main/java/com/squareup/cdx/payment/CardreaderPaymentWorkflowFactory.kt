/*
 * Gives each payment its own workflow, with shared access to the readers and a logger of its own.
 */
package com.squareup.cdx.payment

import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.StateLoggerFactory
import io.reactivex.Observable
import javax.inject.Inject

/** Builds the [CardreaderPaymentWorkflow] that runs one payment on one reader. */
class CardreaderPaymentWorkflowFactory @Inject constructor(
  private val cardreaders: Cardreaders,
  private val loggerFactory: StateLoggerFactory
) {
  /**
   * Each call builds a new workflow instance. Its logger is tagged with the workflow's name and
   * the reader's identifier, so the logs of payments on different readers stay apart.
   */
  internal fun create(
    identifier: CardreaderIdentifier,
    request: PaymentInteractionRequest,
    actions: Observable<PaymentInteractionAction>
  ) = CardreaderPaymentWorkflow(
    identifier,
    request,
    actions,
    cardreaders,
    loggerFactory.create("CardreaderPaymentWorkflow", identifier)
  )
}
