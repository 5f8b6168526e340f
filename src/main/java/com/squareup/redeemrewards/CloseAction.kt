/*
 * Workflow action that leaves state unchanged and only emits the Close output.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.WorkflowAction

private object CloseAction : WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>() {
  override fun Updater.apply() {
    setOutput(RedeemRewardOutput.Close)
  }
}
