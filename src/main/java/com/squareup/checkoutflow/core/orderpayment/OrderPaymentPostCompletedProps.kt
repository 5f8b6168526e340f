package com.squareup.checkoutflow.core.orderpayment

/**
 * @param rendering rendering of the completed payment
 * @param orderPaymentProps common props to the order payment flow
 */
internal data class OrderPaymentPostCompletedProps(
  val rendering: OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentCompletedRendering,
  val orderPaymentProps: OrderPaymentProps
)
