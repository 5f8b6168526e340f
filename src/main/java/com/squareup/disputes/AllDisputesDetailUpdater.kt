/*
 * Replaces the disputes workflow state with a detail state for the captured disputed payment when
 * run as an action's update block; no output is emitted.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow1.WorkflowAction

internal class AllDisputesDetailUpdater(
  private val disputedPayment: DisputedPayment
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    updater.state = DisputesState.DetailState(
        disputedPayment
    )
  }
}
