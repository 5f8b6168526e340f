/*
 * Maps every card-read output to noAction, so a card read during the receipt step neither changes
 * ReceiptState nor emits a ReceiptResult.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.sdk.reader2.cardreader.ReadCardOutput
import com.squareup.workflow1.WorkflowAction

internal object ReadCardRenderingHandler :
  (ReadCardOutput) -> WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> {
  override operator fun invoke(it: ReadCardOutput): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> {
    // Card read outputs are ignored here.
    return WorkflowAction.noAction()
  }
}
