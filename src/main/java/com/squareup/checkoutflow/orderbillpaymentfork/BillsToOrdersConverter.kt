/*
 * Declares the step that builds the props for an orders payment out of a bills checkout that was
 * routed through orders.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.core.orderpayment.CreateOrderMode
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.checkoutflow.core.orderpayment.PaymentCompletionSetting
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.orders.model.Order
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.services.payment.PaymentAttribution

/** Turns a bills checkout that was routed through orders into the orders payment's props. */
interface BillsToOrdersConverter {
  /**
   * Gets the amounts, buyer details, the routing decision with its cart, an optional ready-made
   * order and the completion and authorization settings; it returns all of these as props for the
   * orders payment.
   */
  fun createOrderPaymentProps(
    startAtStep: PaymentType.StartAtStep,
    amountDue: Money,
    tip: Money?,
    note: String?,
    referenceId: String?,
    buyerSuppliedCustomerIdentifier: String?,
    cart: PaymentProcessDecision.RouteThroughOrders,
    paymentAttribution: PaymentAttribution,
    showCcpaNotice: Boolean,
    paymentOnlyOrder: Order?,
    createOrderMode: CreateOrderMode,
    completionSetting: PaymentCompletionSetting,
    allowPartialAuthorization: Boolean
  ): OrderPaymentProps
}
