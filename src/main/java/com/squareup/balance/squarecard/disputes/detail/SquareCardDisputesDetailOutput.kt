/*
 * Results the dispute detail flow reports upward; GoBack is the only one.
 */
package com.squareup.balance.squarecard.disputes.detail

sealed class SquareCardDisputesDetailOutput {
  object GoBack : SquareCardDisputesDetailOutput()
}
