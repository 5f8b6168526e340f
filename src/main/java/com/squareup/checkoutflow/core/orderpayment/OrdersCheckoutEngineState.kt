package com.squareup.checkoutflow.core.orderpayment

import com.squareup.orders.model.Order
import com.squareup.sdk.reader2.payment.Payment

/** A state machine representing a single order being checked out, from creation to completion.  */
sealed class OrdersCheckoutEngineState {
  /**
   * Every state carries the order, request parameters and capabilities, so each transition must
   * pass them along unchanged.
   */
  abstract val order: Order
  abstract val createPaymentRequestParameters: CreatePaymentRequestParameters
  abstract val capabilities: OrdersCheckoutEnginePaymentCapabilities

  /**
   * A payment is being created with Reader SDK.
   */
  data class CreatingPayment(
    override val order: Order,
    override val createPaymentRequestParameters: CreatePaymentRequestParameters,
    override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
    val readerSdkStatus: ReaderSdkCreatingPaymentStatus,
    val creatingPaymentStep: CreatingPaymentStep,
  ) : OrdersCheckoutEngineState() {
    /**
     * Sealed so a `when` over the step is exhaustive. Only TenderSelection lacks a tender; the
     * later steps carry the chosen one.
     */
    sealed class CreatingPaymentStep {
      /**
       * The tender is being selected.
       */
      object TenderSelection : CreatingPaymentStep()

      /**
       * The given tender is to be confirmed.
       */
      data class ConfirmTender(val tender: OrdersCheckoutEngineTender): CreatingPaymentStep()

      /**
       * We're creating a payment with the reader SDK.
       */
      data class CreatingR2Payment(val tender: OrdersCheckoutEngineTender): CreatingPaymentStep()
    }
  }

  /**
   * States after a tender has been selected.
   */
  sealed class TenderSelectedState : OrdersCheckoutEngineState() {
    /**
     * From here on every state carries the tender directly. Before this, it exists only inside a
     * CreatingPaymentStep.
     */
    abstract val tender: OrdersCheckoutEngineTender

    /**
     * Only this state keeps a Reader SDK status after a tender is chosen.
     */
    data class CompletingCheckout(
      override val order: Order,
      override val tender: OrdersCheckoutEngineTender,
      override val createPaymentRequestParameters: CreatePaymentRequestParameters,
      override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
      val checkoutInfo: CheckoutInfo,
      val completePaymentRequestParameters: CompletePaymentRequestParameters,
      val emvData: String?,
      val payment: Payment,
      val readerSdkStatus: ReaderSdkProcessingPaymentStatus,
    ) : TenderSelectedState()

    /**
     * Built from whatever payment is passed in, so a payment here may have a status other than
     * APPROVED; callers must check shouldCompleteCheckout rather than assume the state name
     * implies it.
     */
    data class PaymentApproved(
      override val order: Order,
      override val tender: OrdersCheckoutEngineTender,
      override val createPaymentRequestParameters: CreatePaymentRequestParameters,
      override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
      val payment: Payment,
      val checkoutInfo: CheckoutInfo,
      val completePaymentRequestParameters: CompletePaymentRequestParameters,
      val emvData: String?
    ) : TenderSelectedState() {
      // Only an approved payment completes the checkout; not part of equality.
      val shouldCompleteCheckout = payment.status == Payment.Status.APPROVED
    }

    /**
     * The payment has been completed.
     */
    data class PaymentCompleted(
      override val order: Order,
      override val tender: OrdersCheckoutEngineTender,
      override val createPaymentRequestParameters: CreatePaymentRequestParameters,
      override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
      val payment: Payment,
      val checkoutInfo: CheckoutInfo,
      val completePaymentRequestParameters: CompletePaymentRequestParameters
    ) : TenderSelectedState()
  }
}
