/*
 * Workflow updater that sets state to ActionDialogState for the given payment, exactly as the
 * challenge dialog update does.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow1.WorkflowAction

internal class DisputesDetailRefundDialogUpdate(private val disputedPayment: DisputedPayment) :
    (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    action.state = DisputesState.ActionDialogState(disputedPayment)
  }
}
