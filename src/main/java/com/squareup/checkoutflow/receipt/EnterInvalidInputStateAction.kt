/*
 * Moves the receipt flow into the invalid-input screen, wrapping the input state that failed so
 * the flow can return to it later.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InvalidInputState
import com.squareup.workflow1.WorkflowAction

/**
 * Switch to the [ReceiptState.ReceiptScreenState.InvalidInputState].
 *
 * See [WorkflowAction] for more information.
 */
internal class EnterInvalidInputStateAction(
  private val inputState: InputState
) :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) = with(updater) {
    // The passed InputState becomes the wrapper's content; EnterPreviousStateAction restores the
    // input screen from the wrapper's previousInputState.
    state = ReceiptState(InvalidInputState(inputState))
  }
}
