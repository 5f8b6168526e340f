/*
 * Input for the card-ordering flow, carrying only the skipInitialScreen flag.
 */
package com.squareup.balance.squarecard.order

data class OrderSquareCardProps(
  val skipInitialScreen: Boolean
)
