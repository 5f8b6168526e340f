/*
 * Holds a split state's order with its ordinal and view index.
 */
package com.squareup.prices.service

import com.squareup.payment.Order

data class SplitStateData(
  val order: Order,
  val ordinal: Int,
  val viewIndex: Int
)
