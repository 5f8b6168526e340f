/*
 * Update block that replaces the state with ActionDialogState for the captured disputed payment;
 * the dialog click and close updaters in this package set DetailState for a payment instead.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow1.WorkflowAction

internal class DisputesDetailActionDialogUpdater(
  private val disputedPayment: DisputedPayment
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    updater.state = DisputesState.ActionDialogState(
        disputedPayment
    )
  }
}
