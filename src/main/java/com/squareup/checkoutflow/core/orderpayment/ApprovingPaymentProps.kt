package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ApprovingPaymentRendering
import java.util.Locale

/**
 * Carries the earlier rendering and the buyer locale into approving the payment.
 */
data class ApprovingPaymentProps(
  /**
   * The rendering before advancing to the approving payment state.
   */
  val approvingRendering: ApprovingPaymentRendering,

  /**
   * The locale of the buyer initiating the payment.
   */
  val buyerLocale: Locale,

  val orderPaymentProps: OrderPaymentProps
)
