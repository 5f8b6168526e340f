/*
 * Workflow update that submits the entered PIN block to the active card reader and returns the
 * workflow to RunningPayment, keeping the glyph, payment session and refund account type.
 */
package com.squareup.refund

import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.refund.RealCardPresentRefundWorkflow.State.RunningPayment
import com.squareup.workflow1.WorkflowAction

internal class SubmitPinUpdate(
  private val workflow: RealCardPresentRefundWorkflow
) : (WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) {
    workflow.activeCardReader.activeCardReader?.submitPinBlock()

    // The state moves on even when no reader is active and nothing was submitted.
    updater.state = RunningPayment(
        updater.state.glyph,
        updater.state.paymentSession,
        updater.state.refundAccountType
    )
  }
}
