/*
 * Wraps a workflow input in a Screen with the add-attachment dialog key and no data, so the
 * dialog's events reach that input.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

internal fun AddInvoiceImageAttachmentDialogScreen(
  workflowInput: WorkflowInput<InvoiceAttachmentEvent>
): Screen<Unit, InvoiceAttachmentEvent> {
  return Screen(
      key = AddInvoiceImageAttachmentDialog.KEY,
      data = Unit,
      workflow = workflowInput
  )
}
