/*
 * Input to the dispute detail flow: the one dispute it shows.
 */
package com.squareup.balance.squarecard.disputes.detail

import com.squareup.balance.squarecard.disputes.data.SquareCardDispute

data class SquareCardDisputesDetailProps(
  val dispute: SquareCardDispute
)
