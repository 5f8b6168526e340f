package com.squareup.checkoutflow

import com.squareup.checkoutflow.core.orderpayment.CreateOrderMode
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.checkoutflow.core.orderpayment.PaymentCompletionSetting
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.orders.model.Order
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import com.squareup.tenderpayment.TenderPaymentConfig
import com.squareup.workflow1.Workflow

/** Takes a payment for the sale, from tender selection to its result. */
interface CheckoutWorkflow : Workflow<CheckoutWorkflow.CheckoutProps, CheckoutResult,
    CheckoutWorkflowRendering> {

  /** What a checkout is started with. */
  sealed class CheckoutProps {
    /** A checkout of the current bill. */
    data class BillsCheckoutflowConfig(
      val tenderConfig: TenderPaymentConfig,
      val paymentConfig: PaymentConfig,
      val paymentAttribution: PaymentAttribution,
      val note: String?,
      val referenceId: String?,
      val customerId: String?,
      val order: Order?,
      val createOrderMode: CreateOrderMode,
      val paymentCompletionSetting: PaymentCompletionSetting,
      val allowPartialAuthorization: Boolean
    ) : CheckoutProps()

    /** A checkout of an order through the orders payment, started with [orderPaymentProps]. */
    data class OrdersCheckoutflowConfig(
      val orderPaymentProps: OrderPaymentProps
    ) : CheckoutProps()
  }
}
