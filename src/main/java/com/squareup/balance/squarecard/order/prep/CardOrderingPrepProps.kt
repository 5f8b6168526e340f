/*
 * Input that tells the prep step whether to skip its initial screen.
 */
package com.squareup.balance.squarecard.order.prep

internal data class CardOrderingPrepProps(
  val skipInitialScreen: Boolean
)
