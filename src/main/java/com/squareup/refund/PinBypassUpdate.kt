/*
 * Workflow update that tells the active card reader the cardholder bypassed PIN entry; it leaves
 * workflow state untouched and does nothing when no reader is active.
 */
package com.squareup.refund

import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.workflow1.WorkflowAction

internal class PinBypassUpdate(
    private val workflow: RealCardPresentRefundWorkflow
) : (WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) {
    workflow.activeCardReader.activeCardReader?.onPinBypass()
  }
}
