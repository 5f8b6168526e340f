/*
 * Workflow update that tells the active card reader to reset PIN pad entry; workflow state is not
 * changed, and the call is skipped when no reader is active.
 */
package com.squareup.refund

import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.workflow1.WorkflowAction

internal class PinPadResetUpdate(
    private val workflow: RealCardPresentRefundWorkflow
) : (WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) {
    workflow.activeCardReader.activeCardReader?.onPinPadReset()
  }
}
