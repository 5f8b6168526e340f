package com.squareup.balance.squarecard.billingaddress

import com.squareup.workflow.pos.legacy.Screen

/**
 * Wrapper that contains screens that are displayed for billing address workflow.
 */
data class BillingAddressScreen(
  val card: Screen<*, *>,
  val dialog: Screen<*, *>? = null
) {
  companion object {
    /**
     * Wraps a screen as the card, with no dialog shown over it.
     */
    fun Screen<*, *>.toBillingAddressCard() = BillingAddressScreen(this)
  }
}
