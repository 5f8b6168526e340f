package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** How long one step of a payment on the reader took. */
@Serializable
data class PaymentTiming(
  val label: String,
  val deltaMS: Int
)
