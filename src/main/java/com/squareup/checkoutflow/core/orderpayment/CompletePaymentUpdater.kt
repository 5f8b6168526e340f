/*
 * Moves a PaymentApproved state forward once payment completion is requested. When
 * shouldCompleteCheckout is set, it goes to CompletingCheckout, which starts a ReaderSdk
 * processing call under a newly generated idempotency key; otherwise it goes straight to
 * PaymentCompleted. Both branches copy order, tender, payment, checkout info and create-payment
 * parameters unchanged.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState.CompletingCheckout
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState.PaymentApproved
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState.PaymentCompleted
import com.squareup.workflow1.WorkflowAction

/**
 * completePaymentRequestParameters may be null, and then the parameters already stored in the
 * approved state are used; engine supplies the key generator.
 */
internal class CompletePaymentUpdater(
  private val completePaymentRequestParameters: CompletePaymentRequestParameters?,
  private val engine: OrdersCheckoutEngine
) : (WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater) -> Unit { // ktlint-disable max-line-length
  override fun invoke(
    updater: WorkflowAction<
        OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput
        >.Updater
  ) {
    val previousState = updater.state
    // Any state other than PaymentApproved throws IllegalStateException, and the check smart-casts
    // previousState for the reads below.
    check(previousState is PaymentApproved)
    // New parameters are only taken when the tip may still be edited after approval.
    val completePaymentRequestParametersToUse =
      (completePaymentRequestParameters?.takeIf { previousState.capabilities.canEditTipAmountAfterApproved }
          ?: previousState.completePaymentRequestParameters)
    // copy(false) sets the first constructor parameter of capabilities to false; only
    // CompletingCheckout gets this copy, while PaymentCompleted keeps the original capabilities.
    val updatedCapabilities = previousState.capabilities.copy(false)
    // For example, say shouldCompleteCheckout is true and new parameters are passed while
    // canEditTipAmountAfterApproved is false. The result is CompletingCheckout carrying the old
    // stored parameters and a Running status.
    updater.state = if (previousState.shouldCompleteCheckout) {
      CompletingCheckout(
          order = previousState.order,
          tender = previousState.tender,
          createPaymentRequestParameters = previousState.createPaymentRequestParameters,
          capabilities = updatedCapabilities,
          checkoutInfo = previousState.checkoutInfo,
          completePaymentRequestParameters = completePaymentRequestParametersToUse,
          emvData = previousState.emvData,
          payment = previousState.payment,
          readerSdkStatus = ReaderSdkProcessingPaymentStatus.Running(
              idempotencyKey = engine.unique.generate()
          )
      )
    } else {
      PaymentCompleted(
          order = previousState.order,
          tender = previousState.tender,
          createPaymentRequestParameters = previousState.createPaymentRequestParameters,
          capabilities = previousState.capabilities,
          payment = previousState.payment,
          checkoutInfo = previousState.checkoutInfo,
          completePaymentRequestParameters = completePaymentRequestParametersToUse
      )
    }
  }
}
