/*
 * Zero-argument callback that, on each call, gets a reward-code action from the workflow's
 * function and sends it to the sink.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

private class UseRewardCodeAction(
  private val sink: Sink<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>>,
  private val workflow: RealRedeemRewardWorkflow
) : () -> Unit {
  override fun invoke() {
    sink.send(workflow.useRewardCodeAction())
  }
}
