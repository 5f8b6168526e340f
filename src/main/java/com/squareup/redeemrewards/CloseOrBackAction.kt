/*
 * Zero-argument callback that sends either the back-to-chooser action or the close action to the
 * sink.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

private class CloseOrBackAction(
  private val renderProps: RedeemRewardProps,
  private val sink: Sink<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>>,
  private val workflow: RealRedeemRewardWorkflow
) : () -> Unit {
  override fun invoke() {
    // A null contactTokenAddedToSale selects going back to the chooser; any non-null token closes.
    when (renderProps.contactTokenAddedToSale) {
      null -> sink.send(workflow.backToChooseContactAction)
      else -> sink.send(workflow.closeAction)
    }
  }
}
