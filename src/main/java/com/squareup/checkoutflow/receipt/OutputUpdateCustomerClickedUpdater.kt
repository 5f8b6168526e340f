/*
 * Singleton updater a WorkflowAction can run; it only assigns the update-customer-clicked result
 * as output and leaves the receipt state unchanged for the parent to act on.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.workflow1.WorkflowAction

/** Sets the output to [ReceiptResult.UpdateCustomerClicked]. */
internal object OutputUpdateCustomerClickedUpdater :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override operator fun invoke(
    action: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater
  ) {
    action.setOutput(ReceiptResult.UpdateCustomerClicked)
  }
}
