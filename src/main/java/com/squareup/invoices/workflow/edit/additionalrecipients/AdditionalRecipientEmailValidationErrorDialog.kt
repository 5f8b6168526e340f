/*
 * Dialog rendering that carries the callback to run when the email error dialog closes.
 */
package com.squareup.invoices.workflow.edit.additionalrecipients

import com.squareup.workflow.pos.legacy.LayerRendering

data class AdditionalRecipientEmailValidationErrorDialog(
  val onDismiss: () -> Unit
) : LayerRendering
