package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Layer rendering that wraps the Cash App payment auth screen.
 */
data class AllCashAppPaymentAuthScreen(
  val screen: CashAppPaymentAuthScreen
) : LayerRendering
