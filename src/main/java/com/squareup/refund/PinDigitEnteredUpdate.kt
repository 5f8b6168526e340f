/*
 * Forwards one entered PIN digit to the active card reader, leaving workflow state unchanged.
 */
package com.squareup.refund

import com.squareup.pinpad.dialog.PinPadOutput
import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.workflow1.WorkflowAction

internal class PinDigitEnteredUpdate(
  private val workflow: RealCardPresentRefundWorkflow,
  private val pinpadResult: PinPadOutput
) : (WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) {
    // Callers must pass a PinDigitEntered; any other output throws ClassCastException, though only
    // when a reader is active, since the safe call skips evaluating the argument.
    workflow.activeCardReader.activeCardReader?.onPinDigitEntered((pinpadResult as PinPadOutput.PinDigitEntered).digit)
  }
}
