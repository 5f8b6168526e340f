/*
 * Stateless updater that returns the receipt flow to its selection screen from any state.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.ReceiptSelectionState
import com.squareup.workflow1.WorkflowAction

/**
 * Switch to the [ReceiptState.ReceiptScreenState.ReceiptSelectionState].
 *
 * See [WorkflowAction] for more information.
 */
internal class EnterReceiptSelectionStateAction :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) = with(updater) {
    // ReceiptSelectionState is referenced as a singleton, so repeated use sets an equal state each
    // time, and no output is emitted.
    state = ReceiptState(ReceiptSelectionState)
  }
}
