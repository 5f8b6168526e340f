/*
 * Leaves the state unchanged and sets the attachment result, wrapped as
 * EditInvoiceResult.AttachmentResult, as the workflow's output.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class AttachmentResultAction(
  private val result: InvoiceAttachmentResult
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.AttachmentResult(result))
  }
}
