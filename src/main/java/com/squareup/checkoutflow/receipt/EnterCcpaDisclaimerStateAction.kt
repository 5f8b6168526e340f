/*
 * Stateless updater that replaces whichever receipt screen is showing with the CCPA disclaimer
 * screen.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState
import com.squareup.workflow1.WorkflowAction

/**
 * Switch to the [ReceiptState.ReceiptScreenState.CcpaDisclaimerState].
 *
 * See [WorkflowAction] for more information.
 */
internal class EnterCcpaDisclaimerStateAction :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  /**
   * Only state is set and no output is emitted, and the class holds no fields, so every instance
   * behaves the same.
   */
  override fun invoke(updater: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) = with(updater) {
    state = ReceiptState(ReceiptScreenState.CcpaDisclaimerState)
  }
}
