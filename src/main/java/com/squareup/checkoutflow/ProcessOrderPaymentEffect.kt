/*
 * Effect that, for a ProcessOrderPayment render state, tells the checkout event sink that
 * card-present tender processing has started. Every other payment type is a no-op.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.util.exhaustive
import kotlinx.coroutines.CoroutineScope

internal class ProcessOrderPaymentEffect(
  private val renderState: BillsCheckoutWorkflowState,
  private val workflow: BillsCheckoutWorkflow
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val paymentType = (renderState as BillsCheckoutWorkflowState.ProcessOrderPayment).paymentType
    // The when is used as an expression through exhaustive, so a new PaymentType must be handled
    // here before this compiles. The cast above throws for any other state.
    when (paymentType) {
      PaymentType.CardPresent -> workflow.realCheckoutflowEventSink.onStartProcessingTender(
          CheckoutflowEvent.PaymentProcessingType.CardPresent
      )

      is PaymentType.Swipe,
      is PaymentType.ManualCardEntry,
      is PaymentType.Other,
      is PaymentType.Cash -> Unit
    }.exhaustive
  }
}
