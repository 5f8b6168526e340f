/*
 * Workflow state is either the dispute list or one dispute's details, and each variant is
 * Parcelable. Both variants carry the dispute type.
 */
package com.squareup.balance.squarecard.disputes

import android.os.Parcelable
import com.squareup.balance.squarecard.disputes.data.SquareCardDispute
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType
import kotlinx.parcelize.Parcelize

/**
 * States associated with the [SquareCardDisputesWorkflow].
 */
sealed class SquareCardDisputesWorkflowState : Parcelable {
  /**
   * Each variant overrides this, so the dispute type can be read from any state without first
   * checking which variant it is.
   */
  abstract val type: SquareCardDisputeType

  @Parcelize
  data class DisplayingListOfDisputes(
    override val type: SquareCardDisputeType
  ) : SquareCardDisputesWorkflowState()

  /**
   * Adds the single dispute whose details are shown.
   */
  @Parcelize
  data class DisplayingDisputeDetails(
    override val type: SquareCardDisputeType,
    val dispute: SquareCardDispute
  ) : SquareCardDisputesWorkflowState()
}
