/*
 * When the action runs, sets the wrapped result as the workflow's output. It leaves state
 * unchanged, so the same instance can be reused with any State.
 */
package com.squareup.refund

import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.workflow1.WorkflowAction

/**
 * Action body that emits [result] as the workflow output.
 */
internal class RealCardPresentRefundWorkflowFinish(
  private val result: CardPresentRefundResult
) : (WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) {
    action.setOutput(result)
  }
}
