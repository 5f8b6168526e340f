/*
 * Output-only action that hands the parent workflow an email opt-in result carrying the
 * destination given at construction; receipt state is not changed.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.EmailReceiptOptIn
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.workflow1.WorkflowAction

/**
 * Emit a [ReceiptResult.EmailReceiptOptIn] output with the given [emailDestination].
 */
internal class OutputEmailReceiptOptInAction(
  private val emailDestination: EmailDestination
) :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) = with(updater) {
    // The destination is fixed when the action is built, so each opt-in needs its own instance.
    setOutput(EmailReceiptOptIn(emailDestination))
  }
}
