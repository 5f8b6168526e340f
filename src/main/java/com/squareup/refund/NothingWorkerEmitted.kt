package com.squareup.refund

import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.workflow1.WorkflowAction

// A Worker<Nothing> can never emit, so reaching this handler is an error.
object NothingWorkerEmitted : (Nothing) -> WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult> {
  /**
   * Nothing has no values, so no caller can ever reach this body.
   */
  override fun invoke(it: Nothing): WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult> {
    // Throwing satisfies the return type without having to build an action.
    throw AssertionError("Worker<Nothing> emitted $it")
  }
}
