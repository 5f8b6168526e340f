package com.squareup.checkoutflow.core.orderpayment

import com.squareup.container.PosLayering
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.Screen
import java.util.Locale

/**
 * What an orders payment shows: its screens by layer, the tip and buyer locale in effect, and
 * whether the checkout can still be canceled.
 */
data class OrderPaymentRendering(
  val passthroughLayering: Map<PosLayering, Screen<*, *>>,
  val data: OrderPaymentRenderingData,
  val checkoutCancelableStatus: CheckoutCancelableStatus
) {
  /** The tip the buyer chose so far (null for none) and the locale the buyer sees. */
  data class OrderPaymentRenderingData(
    val tipAmount: Money?,
    val buyerLocale: Locale
  )
}
