/*
 * Updater callback that moves the disputes workflow into the LoadingForm summary state for the
 * dispute it holds.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow1.WorkflowAction

class LoadingFormUpdateAction(private val dispute: DisputedPayment) :
  (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    // The previous state is replaced without being read.
    action.state = DisputesState.ChallengeSummaryState.LoadingForm(dispute)
  }
}
