/*
 * Bundles the canceled approving rendering with the order payment props, so one value carries both
 * together.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ApprovingPaymentRendering.ReaderSdkApprovingCanceledRendering

data class OrderPaymentConfirmCancelCheckoutWorkflowProps(
  val rendering: ReaderSdkApprovingCanceledRendering,
  val orderPaymentProps: OrderPaymentProps
)
