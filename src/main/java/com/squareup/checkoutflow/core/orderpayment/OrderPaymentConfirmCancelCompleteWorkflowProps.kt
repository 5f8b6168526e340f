/*
 * Pairs a canceled complete-checkout rendering with the order payment props, so both travel
 * together as one value compared by content.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering

internal data class OrderPaymentConfirmCancelCompleteWorkflowProps(
  val rendering: TenderSelectedRendering.CompletingCheckoutRendering.ReaderSdkCompleteCheckoutCanceledRendering,
  val orderPaymentProps: OrderPaymentProps
)
