/*
 * Builds a screen under UploadSuccessConfirmation.KEY with Unit data, because the view needs only
 * the workflow input to send events.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen
import kotlin.Unit

fun UploadSuccessConfirmationScreen(
  workflow: WorkflowInput<InvoiceAttachmentEvent>
) = Screen(UploadSuccessConfirmation.KEY, Unit, workflow)
