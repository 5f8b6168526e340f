package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InvalidInputState
import com.squareup.workflow1.WorkflowAction

/**
 * Switch back to the previous input state held by the invalid input state.
 *
 * See [WorkflowAction] for more information.
 */
internal class EnterPreviousStateAction(
  private val screenState: InvalidInputState
) :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  /**
   * Only the wrapped input state comes back; the invalid-input wrapper itself is discarded, so
   * nothing else it held survives.
   */
  override fun invoke(updater: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) = with(updater) {
    state = ReceiptState(screenState.previousInputState)
  }
}
