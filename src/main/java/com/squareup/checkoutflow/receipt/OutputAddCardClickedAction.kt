/*
 * Output-only action that reports an add-card tap to the parent workflow and leaves receipt state
 * untouched.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.AddCardClicked
import com.squareup.workflow1.WorkflowAction

/** Emit [ReceiptResult.AddCardClicked] as output. */
internal class OutputAddCardClickedAction :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) = with(updater) {
    // AddCardClicked is a singleton result, so no data travels with it.
    setOutput(AddCardClicked)
  }
}
