/*
 * Zero-argument callback that, on each call, sends the workflow's shared close action to the sink.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

private class SendCloseAction(
  private val sink: Sink<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>>,
  private val workflow: RealRedeemRewardWorkflow
) : () -> Unit {
  override fun invoke() {
    sink.send(workflow.closeAction)
  }
}
