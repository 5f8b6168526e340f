/*
 * Results the disputes list reports upward: leaving the list, picking a dispute type, or picking
 * one dispute.
 */
package com.squareup.balance.squarecard.disputes.list

import com.squareup.balance.squarecard.disputes.data.SquareCardDispute
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType

sealed class SquareCardDisputesListOutput {
  /**
   * An object because leaving carries no data, unlike the two data-class outputs.
   */
  object BackFromDisputesList : SquareCardDisputesListOutput()

  data class SelectedDisputeType(val type: SquareCardDisputeType) : SquareCardDisputesListOutput()
  data class SelectedDispute(val dispute: SquareCardDispute) : SquareCardDisputesListOutput()
}
