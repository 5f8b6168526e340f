/*
 * Update block run by DisputeActionDialogClick that replaces the state with DetailState for the
 * payment captured at construction and emits no output.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow1.WorkflowAction

internal class DisputeActionDialogDetailUpdater(
  private val disputedPayment: DisputedPayment
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    updater.state = DisputesState.DetailState(
        disputedPayment
    )
  }
}
