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
  private val output: ReaderSdkOutput,
  private val creatingPayment: CreatingPayment,
  private val engine: OrdersCheckoutEngine,
) : WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
    OrdersCheckoutEngineOutput>() {
  override fun Updater.apply() {
    val creatingPaymentState = state as CreatingPayment

    val nextState: TenderSelectedState
    val payment = (output as TerminalEvent.CheckoutSuccess).payment
    // check throws IllegalStateException unless the step is CreatingR2Payment, which the tender
    // lookup in the next state depends on.
    check(creatingPaymentState.creatingPaymentStep is CreatingR2Payment)
    when (payment.status) {
      Payment.Status.APPROVED, Payment.Status.COMPLETED -> {
        // The client allows tip editing only if its capability permits it after approval and the
        // tip details are not already Completed.
        val clientCanEditTip = creatingPayment.capabilities.canEditTipAmountAfterApproved &&
            creatingPayment.createPaymentRequestParameters.tipDetails !is Completed
        // The payment side allows tip editing only while APPROVED, not COMPLETED, and only if it
        // can edit the tip up.
        val paymentCanEditTip =
          payment.status == Payment.Status.APPROVED && payment.capabilities.canEditTipUp()
        // A disagreement is logged for analytics and does not stop the approval.
        if (clientCanEditTip != paymentCanEditTip) {
          engine.analytics.logEvent(
              MisconfiguredEditTipAmountCapabilityEvent(
                  clientCanEditTip = clientCanEditTip,
                  paymentCanEditTip = paymentCanEditTip,
                  paymentId= payment.id,
                  paymentStatus = payment.status.name,
                  paymentCapabilities = payment.capabilities.toString(),
                  canEditTipAmountAfterApproved =
                  creatingPayment.capabilities.canEditTipAmountAfterApproved,
                  canCancelPaymentAfterApproved =
                  creatingPayment.createPaymentRequestParameters.canCancelPaymentAfterApproved,
                  tipDetailsType = creatingPayment.createPaymentRequestParameters.tipDetails.javaClass.simpleName
              )
          )
        }

        // Card information is built only when the payment has card details and the output reports
        // a brand; otherwise it stays null.
        val cardInformation = payment.cardDetails
            ?.let { cardPaymentDetails ->
              val brand = (output as TerminalEvent.CheckoutSuccess).cardBrand
              if (brand != null) {
                CheckoutInfo.CardInformation(
                    brand,
                    last4 = cardPaymentDetails.card.lastFourDigits,
                    authorizationCode = cardPaymentDetails.authorizationCode
                )
              } else {
                null
              }
            }

        // Capabilities come from the constructor's creatingPayment, while tender and request
        // parameters come from the current state. Tip editing is enabled only when both sides
        // allow it, so client true and payment false gives false.
        nextState = TenderSelectedState.PaymentApproved(
            order = (output as TerminalEvent.CheckoutSuccess).order,
            tender = (creatingPaymentState.creatingPaymentStep as CreatingR2Payment).tender,
            createPaymentRequestParameters = creatingPaymentState.createPaymentRequestParameters,
            capabilities = creatingPayment.capabilities.copy(canEditTipAfterPaymentApproved = (clientCanEditTip && paymentCanEditTip)),
            payment = payment,
            checkoutInfo = CheckoutInfo(
                receiptInfo = (output as TerminalEvent.CheckoutSuccess).receiptInfo,
                cardInformation = cardInformation,
                (output as TerminalEvent.CheckoutSuccess).readerRequestedSignature
            ),
            completePaymentRequestParameters = CompletePaymentRequestParameters(creatingPaymentState.createPaymentRequestParameters.tipDetails),
            emvData = (output as TerminalEvent.CheckoutSuccess).emvData
        )
      }
      Payment.Status.FAILED, Payment.Status.CANCELED -> {
        TODO("What should we do here?")
      }
    }.exhaustive
    state = nextState
  }
}
