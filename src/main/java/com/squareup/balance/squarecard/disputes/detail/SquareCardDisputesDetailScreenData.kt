/*
 * Models what the dispute detail screen shows: a loading placeholder, a failure, or a loaded
 * dispute with its event rows and an optional selected row.
 */
package com.squareup.balance.squarecard.disputes.detail

import com.squareup.balance.squarecard.disputes.data.SquareCardDispute

sealed class SquareCardDisputesDetailScreenData {

  object Loading : SquareCardDisputesDetailScreenData()

  object Failure : SquareCardDisputesDetailScreenData()

  data class DetailsData(
    val dispute: SquareCardDispute,
    val disputeEventRows: List<SquareCardDisputeRow>,
    val selectedDisputeEvent: SquareCardDisputeRow? = null
  ) : SquareCardDisputesDetailScreenData()
}
