/*
 * Sets the state to DetailState for the captured disputed payment, with the same effect as
 * DisputeActionDialogDetailUpdater and AllDisputesDetailUpdater; no output is emitted.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow1.WorkflowAction

internal class DisputeActionDialogCloseUpdater(
  private val disputedPayment: DisputedPayment
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    updater.state = DisputesState.DetailState(
        disputedPayment
    )
  }
}
