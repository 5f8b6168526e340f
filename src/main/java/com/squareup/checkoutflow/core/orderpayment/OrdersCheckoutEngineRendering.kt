/*
 * Models each state of an orders checkout as an immutable value that carries the order, the
 * payment capabilities and the cancelability, plus lambdas a UI calls to move the flow on. The top
 * level splits into tender selection and, once a tender is chosen, the confirm, approving,
 * approved, completing and completed stages, while PaymentStatus gives tender selection its own
 * set of callbacks. Because the hierarchies are sealed, an exhaustive when over them stops
 * compiling until a newly added subclass is handled.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen
import com.squareup.orders.model.Order
import com.squareup.sdk.reader2.payment.Payment

/**
 * A sealed class hierarchy representing the business states of checkout with orders.
 */
sealed class OrdersCheckoutEngineRendering {
  abstract val order: Order
  abstract val capabilities: OrdersCheckoutEnginePaymentCapabilities
  /**
   * Subclasses narrow this type: most require CheckoutCancelable, ReaderSdkApprovingRendering and
   * ReaderSdkCompletingCheckoutRendering accept any status, and PaymentCompletedRendering is fixed
   * to CheckoutNotCancelable.
   */
  abstract val checkoutCancelableStatus: CheckoutCancelableStatus

  /**
   * The only top-level state without a tender; selectTender is its way into the
   * TenderSelectedRendering branch. As with every data class here, equality also compares the
   * lambda properties, which for lambdas means reference identity, so two renderings built with
   * fresh lambdas are never equal.
   */
  data class TenderSelectionRendering(
    override val order: Order,
    override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
    override val checkoutCancelableStatus: CheckoutCancelableStatus.CheckoutCancelable,
    val createPaymentRequestParameters: CreatePaymentRequestParameters,
    val selectTender: (OrdersCheckoutEngineTender) -> Unit,
    val paymentStatus: PaymentStatus
  ) : OrdersCheckoutEngineRendering()

  /**
   * Every subclass carries the tender chosen during selection.
   */
  sealed class TenderSelectedRendering : OrdersCheckoutEngineRendering() {
    abstract val tender: OrdersCheckoutEngineTender

    /**
     * modifyPayment hands back edited parameters, while startPayment takes the parameters together
     * with a Boolean flag.
     */
    data class ConfirmTenderRendering(
      override val order: Order,
      override val tender: OrdersCheckoutEngineTender,
      override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
      override val checkoutCancelableStatus: CheckoutCancelableStatus.CheckoutCancelable,
      val createPaymentRequestParameters: CreatePaymentRequestParameters,
      val modifyPayment: (CreatePaymentRequestParameters) -> Unit,
      val startPayment: (CreatePaymentRequestParameters, Boolean) -> Unit
    ) : TenderSelectedRendering()

    /**
     * Both subclasses expose readerScreen and createPaymentRequestParameters, so a caller can show
     * reader prompts without telling the two apart.
     */
    sealed class ApprovingPaymentRendering : TenderSelectedRendering() {
      abstract val readerScreen: ReaderScreen
      abstract val createPaymentRequestParameters: CreatePaymentRequestParameters

      /**
       * Accepts any cancelable status, unlike its canceled sibling, which requires
       * CheckoutCancelable.
       */
      data class ReaderSdkApprovingRendering(
        override val order: Order,
        override val tender: OrdersCheckoutEngineTender,
        override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
        override val checkoutCancelableStatus: CheckoutCancelableStatus,
        override val createPaymentRequestParameters: CreatePaymentRequestParameters,
        override val readerScreen: ReaderScreen,
        val idempotencyKey: String
      ) : ApprovingPaymentRendering()

      /**
       * Keeps the key as canceledIdempotencyKey and narrows paymentStatus to ReaderSdkCanceled, so
       * restartPayment is reachable without a cast.
       */
      data class ReaderSdkApprovingCanceledRendering(
        override val order: Order,
        override val tender: OrdersCheckoutEngineTender,
        override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
        override val checkoutCancelableStatus: CheckoutCancelableStatus.CheckoutCancelable,
        override val readerScreen: ReaderScreen,
        val paymentStatus: PaymentStatus.ReaderSdkCanceled,
        override val createPaymentRequestParameters: CreatePaymentRequestParameters,
        val canceledIdempotencyKey: String
      ) : ApprovingPaymentRendering()
    }

    /**
     * modifyPayment is nullable, so a UI must handle the state where no modification is offered;
     * completePayment is always present.
     */
    data class PaymentApprovedRendering(
      override val order: Order,
      override val tender: OrdersCheckoutEngineTender,
      override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
      override val checkoutCancelableStatus: CheckoutCancelableStatus.CheckoutCancelable,
      val createPaymentRequestParameters: CreatePaymentRequestParameters,
      val payment: Payment,
      val receiptInfo: ReceiptInfo,
      val cardInformation: CheckoutInfo.CardInformation?,
      val completePaymentRequestParameters: CompletePaymentRequestParameters,
      val readerRequestedSignature: Boolean,
      val modifyPayment: ((CompletePaymentRequestParameters) -> Unit)?,
      val completePayment: (CompletePaymentRequestParameters) -> Unit
    ) : TenderSelectedRendering()

    /**
     * Declares no abstract members of its own and only groups the two completing states.
     */
    sealed class CompletingCheckoutRendering : TenderSelectedRendering() {
      /**
       * continuePayment takes no arguments and relies on the parameters already held in this
       * state.
       */
      data class ReaderSdkCompleteCheckoutCanceledRendering(
        override val order: Order,
        override val tender: OrdersCheckoutEngineTender,
        override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
        override val checkoutCancelableStatus: CheckoutCancelableStatus.CheckoutCancelable,
        val createPaymentRequestParameters: CreatePaymentRequestParameters,
        val completePaymentRequestParameters: CompletePaymentRequestParameters,
        val continuePayment: () -> Unit
      ) : CompletingCheckoutRendering()

      /**
       * readerScreen is narrowed to ReaderStatusScreen, unlike the approving states, which accept
       * any ReaderScreen.
       */
      data class ReaderSdkCompletingCheckoutRendering(
        override val order: Order,
        override val tender: OrdersCheckoutEngineTender,
        override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
        override val checkoutCancelableStatus: CheckoutCancelableStatus,
        val payment: Payment,
        val createPaymentRequestParameters: CreatePaymentRequestParameters,
        val completePaymentRequestParameters: CompletePaymentRequestParameters,
        val readerScreen: ReaderScreen.ReaderStatusScreen
      ) : CompletingCheckoutRendering()
    }

    /**
     * The default lets callers omit the status, and since the type is the object itself,
     * CheckoutNotCancelable is the only value it can hold.
     */
    data class PaymentCompletedRendering(
      override val order: Order,
      override val tender: OrdersCheckoutEngineTender,
      override val capabilities: OrdersCheckoutEnginePaymentCapabilities,
      override val checkoutCancelableStatus: CheckoutCancelableStatus.CheckoutNotCancelable =
        CheckoutCancelableStatus.CheckoutNotCancelable,
      val createPaymentRequestParameters: CreatePaymentRequestParameters,
      val payment: Payment,
      val receiptInfo: ReceiptInfo,
      val completePaymentRequestParameters: CompletePaymentRequestParameters,
      val finish: () -> Unit
    ) : TenderSelectedRendering()
  }

  /**
   * State of the payment, with the callbacks available in that state.
   */
  sealed class PaymentStatus {
    /**
     * Every payment status exposes cancelPayment, so cancel works without knowing the exact
     * status.
     */
    abstract val cancelPayment: () -> Unit

    /**
     * Gives the same modify and start callbacks as ConfirmTenderRendering, before any payment
     * exists.
     */
    data class NoPaymentStarted(
      override val cancelPayment: () -> Unit,
      val modifyPayment: (CreatePaymentRequestParameters) -> Unit,
      val startPayment: (CreatePaymentRequestParameters, Boolean) -> Unit
    ) : PaymentStatus()

    /**
     * Only cancellation is possible while waiting for the card.
     */
    data class ReaderSdkWaitingForCardInteraction(
      override val cancelPayment: () -> Unit
    ) : PaymentStatus()

    /**
     * Adds restartPayment, which takes no arguments.
     */
    data class ReaderSdkCanceled(
      override val cancelPayment: () -> Unit,
      val restartPayment: () -> Unit
    ) : PaymentStatus()
  }
}
