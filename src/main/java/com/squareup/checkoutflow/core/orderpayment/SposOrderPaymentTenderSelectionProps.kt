package com.squareup.checkoutflow.core.orderpayment

/**
 * Props for setting up [tenderSelectionRendering]
 */
data class SposOrderPaymentTenderSelectionProps(
  val tenderSelectionRendering: OrdersCheckoutEngineRendering.TenderSelectionRendering,
  val orderPaymentProps: OrderPaymentProps
)
