package com.squareup.prices.service

import com.squareup.payment.Order

/** The order of a split ticket's foster (the part not yet split off), as the ticket service reprices it. */
data class FosterStateData(
  val order: Order
)
