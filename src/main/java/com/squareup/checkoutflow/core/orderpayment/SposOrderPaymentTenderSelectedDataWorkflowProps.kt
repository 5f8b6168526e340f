/*
 * Inputs to the tender-selected data workflow; a locale change arrives as a new instance of these
 * props.
 */
package com.squareup.checkoutflow.core.orderpayment

import java.util.Locale

data class SposOrderPaymentTenderSelectedDataWorkflowProps(
  val tipBehavior: SposTipBehavior,
  val signatureBehavior: SposSignatureBehavior,
  val rendering: OrdersCheckoutEngineRendering.TenderSelectedRendering,
  val orderPaymentProps: OrderPaymentProps,
  val buyerLocale: Locale
)
