/*
 * Because the parameter type is Nothing, no caller can supply an argument, and the AssertionError
 * exists only so the function type-checks.
 */
package com.squareup.refund

import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.workflow1.WorkflowAction

/**
 * Output handler for a worker that never emits.
 */
object RealCardPresentRefundWorkflowRunningWorker2 :
  (Nothing) -> WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult> {
  override fun invoke(nothing: Nothing): WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult> {
    throw AssertionError("Worker<Nothing> emitted $nothing")
  }
}
