/*
 * Update block that sets the state to ChallengeSummaryState.LoadingForm carrying the captured
 * disputed payment; it emits no output and ignores the state it replaces.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow1.WorkflowAction

internal class DisputesDetailLoadingFormUpdater(
  private val disputedPayment: DisputedPayment
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    updater.state = DisputesState.ChallengeSummaryState.LoadingForm(
        disputedPayment
    )
  }
}
