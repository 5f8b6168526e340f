/*
 * Builds a screen under ErrorDialog.KEY, the key that UploadErrorDialogFactory is bound to render.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

fun ErrorDialogScreen(
  data: ScreenData,
  workflow: WorkflowInput<InvoiceAttachmentEvent>
) = Screen(ErrorDialog.KEY, data, workflow)
