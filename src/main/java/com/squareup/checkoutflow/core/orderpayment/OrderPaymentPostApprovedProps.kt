/*
 * Inputs after payment approval: the approved rendering, order payment props, signature behavior
 * and the current buyer locale.
 */
package com.squareup.checkoutflow.core.orderpayment

import java.util.Locale

data class OrderPaymentPostApprovedProps(
  val rendering: OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentApprovedRendering,
  val orderPaymentProps: OrderPaymentProps,
  val signatureBehavior: SposSignatureBehavior,
  val buyerLocale: Locale
)
