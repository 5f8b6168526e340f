/*
 * Outcome of a dispute activity request: its events on success, or an error with no details.
 */
package com.squareup.balance.squarecard.disputes.data

import com.squareup.protos.bizbank.Event

sealed class SquareCardDisputeActivityResult {
  data class Success(val events: List<Event>) : SquareCardDisputeActivityResult()
  object Error : SquareCardDisputeActivityResult()
}
