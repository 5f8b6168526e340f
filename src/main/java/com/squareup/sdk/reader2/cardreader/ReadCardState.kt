/*
 * Pairs card-inserted status with an optional payment interaction, null by default.
 */
package com.squareup.sdk.reader2.cardreader

import com.squareup.cdx.payment.PaymentInteraction

data class ReadCardState(
  val cardInserted: Boolean,
  val paymentInteraction: PaymentInteraction? = null
)
