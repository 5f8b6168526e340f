/*
 * Starts creating the payment for the tender held by the ConfirmTender step. It optionally swaps
 * in new create-payment parameters and marks the reader SDK as Running with a newly generated
 * idempotency key and the swipe setting. It then moves to CreatingR2Payment with the same tender.
 * Every tender type listed takes this same path.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.ConfirmTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.CreatingR2Payment
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.CardPresentTender.ReaderSdkCardPresentTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.CardPresentTender.SwipedCardTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.CashTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.ManualCardTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.OtherTender
import com.squareup.checkoutflow.core.orderpayment.ReaderSdkCreatingPaymentStatus.Running
import com.squareup.workflow1.WorkflowAction

/**
 * Starts the payment for the confirmed tender.
 *
 * @param updatedCreatePaymentRequestParameters optional parameters that replace the current
 * createPaymentRequestParameters when present.
 * @param engine the engine whose unique generator supplies the idempotency key
 * @param allowSwipes whether the reader may accept swipes
 */
internal class TenderSelectedStartPaymentAction(
  private val updatedCreatePaymentRequestParameters: CreatePaymentRequestParameters?,
  private val engine: OrdersCheckoutEngine,
  private val allowSwipes: Boolean
) : WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
    OrdersCheckoutEngineOutput>() {
  override fun Updater.apply() {
    val creatingPayment = state as CreatingPayment

    // Throws IllegalStateException unless the step is ConfirmTender; the cast that reads the
    // tender relies on it.
    check(creatingPayment.creatingPaymentStep is ConfirmTender)
    // A null argument keeps the parameters already in the state.
    val createPaymentRequestParameters =
      updatedCreatePaymentRequestParameters ?: creatingPayment.createPaymentRequestParameters
    val tender = (creatingPayment.creatingPaymentStep as ConfirmTender).tender
    // The when is used as a value, so it must cover every tender subtype, and a new subtype will
    // not compile until it is handled here.
    state = when (tender) {
      is CashTender,
      is OtherTender,
      is ManualCardTender,
      is SwipedCardTender,
      is ReaderSdkCardPresentTender -> {
        // The idempotency key comes from a fresh engine.unique.generate() call each time this
        // action applies, not from any earlier Running status.
        creatingPayment.copy(
            createPaymentRequestParameters = createPaymentRequestParameters,
            readerSdkStatus = Running(
                idempotencyKey = engine.unique.generate(),
                allowSwipes = allowSwipes
            ),
            creatingPaymentStep = CreatingR2Payment(tender)
        )
      }
    }
  }
}
