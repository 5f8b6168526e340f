/*
 * State update that swaps the receipt screen to the given EmailInput with its checkbox flag set to
 * isChecked.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.EmailInput
import com.squareup.workflow1.WorkflowAction

internal class EmailOptInCheckboxUpdate(
  private val emailInput: EmailInput,
  private val isChecked: Boolean
) :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) = with(updater) {
    // The copy is made from the EmailInput captured at construction, not from the current state,
    // and isChecked fills the first constructor parameter positionally.
    state = ReceiptState(emailInput.copy(isChecked))
  }
}
