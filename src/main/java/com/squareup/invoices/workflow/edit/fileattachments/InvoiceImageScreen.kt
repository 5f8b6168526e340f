package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

/** Creates an instance of [InvoiceImageScreen] */
internal fun InvoiceImageScreen(
  screenData: InvoiceImageScreenData,
  workflow: WorkflowInput<InvoiceAttachmentEvent>,
) = Screen(InvoiceImage.KEY, screenData, workflow)
