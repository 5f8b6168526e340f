/*
 * Dialog rendering that carries the accept and cancel callbacks for the autoconvert warning.
 */
package com.squareup.invoices.estimates.detail.accept

import com.squareup.workflow.pos.legacy.LayerRendering

data class AutoconvertWarningDialogScreen(
  val onAccept: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
