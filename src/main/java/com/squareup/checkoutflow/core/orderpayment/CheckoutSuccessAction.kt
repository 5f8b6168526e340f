/*
 * Turns a reader SDK checkout-success event into the engine's PaymentApproved state. The current
 * state must be CreatingPayment at the CreatingR2Payment step; the order, payment, receipt info,
 * card brand, signature flag and EMV data come from the event. The tip-editing capability is
 * recomputed from what the client expected and what the payment itself allows, and an analytics
 * event is logged when the two disagree. The casts and the check throw if the state or the event
 * is of another kind.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineAnalytics.MisconfiguredEditTipAmountCapabilityEvent
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.CreatingR2Payment
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState
import com.squareup.checkoutflow.core.orderpayment.TipPaymentDetails.Completed
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput.TerminalEvent
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.util.exhaustive
import com.squareup.workflow1.WorkflowAction

/**
 * Converts CreatingPayment to TenderSelectedState.PaymentApproved after the reader SDK reports a
 * successful checkout, logging when client and payment disagree on tip editing.
 */
internal class CheckoutSuccessAction(
  private val readerSdkOutput: ReaderSdkOutput,
  private val creatingPayment: CreatingPayment,
  private val engine: OrdersCheckoutEngine,
) : WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
    OrdersCheckoutEngineOutput>() {
  override fun Updater.apply() {
    // This cast throws ClassCastException outside CreatingPayment. Some fields below are read from
    // this live state and others from the creatingPayment passed to the constructor.
    val creatingPaymentState = state as CreatingPayment

    val nextState: TenderSelectedState
    val payment = (readerSdkOutput as TerminalEvent.CheckoutSuccess).payment
    // Throws IllegalStateException unless the step is CreatingR2Payment, which the later cast that
    // reads the tender relies on.
    check(creatingPaymentState.creatingPaymentStep is CreatingR2Payment)
    when (payment.status) {
      Payment.Status.APPROVED, Payment.Status.COMPLETED -> {
        // The client expects tip editing when its capabilities allow editing after approval and
        // the request's tip details are not already Completed.
        val clientCanEditTip = creatingPayment.capabilities.canEditTipAmountAfterApproved &&
            creatingPayment.createPaymentRequestParameters.tipDetails !is Completed
        // The payment permits it only while its status is APPROVED rather than COMPLETED. For
        // example, a COMPLETED payment gives false even when canEditTipUp() is true.
        val paymentCanEditTip =
          payment.status == Payment.Status.APPROVED && payment.capabilities.canEditTipUp()
        // A mismatch is only logged. The flow continues the same way whether or not the two views
        // agree.
        if (clientCanEditTip != paymentCanEditTip) {
          engine.analytics.logEvent(
              MisconfiguredEditTipAmountCapabilityEvent(
                  expected_edit_tip_capability = clientCanEditTip,
                  payment_edit_tip_capability = paymentCanEditTip,
                  payment_id = payment.id,
                  payment_status = payment.status.name,
                  payment_capabilities = payment.capabilities.toString(),
                  current_edit_tip_capability =
                  creatingPayment.capabilities.canEditTipAmountAfterApproved,
                  current_cancel_payment_expectation =
                  creatingPayment.createPaymentRequestParameters.canCancelPaymentAfterApproved,
                  current_tip_details = creatingPayment.createPaymentRequestParameters.tipDetails.javaClass.simpleName
              )
          )
        }

        // Card information is built only when the payment has card details and the event carries a
        // card brand. If either is missing, the result is null.
        val cardInformation = payment.cardDetails
            ?.let { cardPaymentDetails ->
              val brand = (readerSdkOutput as TerminalEvent.CheckoutSuccess).cardBrand
              if (brand != null) {
                CheckoutInfo.CardInformation(
                    brand,
                    cardSuffix = cardPaymentDetails.card.lastFourDigits,
                    authorizationNumber = cardPaymentDetails.authorizationCode
                )
              } else {
                null
              }
            }

        // The stored tip capability is the AND of both views. For example, client true and payment
        // false yields false, so tip editing is offered only when both allow it. The tip details
        // are carried into the complete-payment parameters.
        nextState = TenderSelectedState.PaymentApproved(
            order = (readerSdkOutput as TerminalEvent.CheckoutSuccess).order,
            tender = (creatingPaymentState.creatingPaymentStep as CreatingR2Payment).tender,
            createPaymentRequestParameters = creatingPaymentState.createPaymentRequestParameters,
            capabilities = creatingPayment.capabilities.copy(canEditTipAmountAfterApproved = (clientCanEditTip && paymentCanEditTip)),
            payment = payment,
            checkoutInfo = CheckoutInfo(
                receiptInfo = (readerSdkOutput as TerminalEvent.CheckoutSuccess).receiptInfo,
                cardInformation = cardInformation,
                (readerSdkOutput as TerminalEvent.CheckoutSuccess).readerRequestedSignature
            ),
            completePaymentRequestParameters = CompletePaymentRequestParameters(creatingPaymentState.createPaymentRequestParameters.tipDetails),
            emvData = (readerSdkOutput as TerminalEvent.CheckoutSuccess).emvData
        )
      }
      Payment.Status.PENDING, Payment.Status.FAILED, Payment.Status.CANCELED -> {
        TODO("What should we do here?")
      }
    }.exhaustive
    state = nextState
  }
}
