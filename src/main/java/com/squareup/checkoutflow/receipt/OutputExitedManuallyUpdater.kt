/*
 * Singleton updater a WorkflowAction can run; it only assigns the exited-manually result as
 * output, leaving the receipt state as it was, so the parent handles exiting.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.workflow1.WorkflowAction

/** Sets the output to [ReceiptResult.ReceiptExited.ExitedManually]. */
internal object OutputExitedManuallyUpdater :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override operator fun invoke(
    action: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater
  ) {
    action.setOutput(ReceiptResult.ReceiptExited.ExitedManually)
  }
}
