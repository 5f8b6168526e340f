/*
 * Carries a failed attachment validation result and the callback to run when its error dialog
 * closes.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.invoices.workflow.edit.fileattachments.FileValidationResult
import com.squareup.workflow.pos.legacy.LayerRendering

data class AttachmentValidationErrorData(
  val validationError: FileValidationResult.Failure,
  val onDismiss: () -> Unit
) : LayerRendering
