/*
 * Workflow updater that replaces the current state with an ActionDialogState for the given
 * disputed payment, whatever state came before.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow1.WorkflowAction

internal class DisputesDetailChallengeDialogUpdate(
  private val disputedPayment: DisputedPayment
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    action.state = DisputesState.ActionDialogState(disputedPayment)
  }
}
