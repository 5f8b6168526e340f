/*
 * Holds the rendering that requests the creation bottom sheet, with its invoice-only flag and
 * callbacks.
 */
package com.squareup.features.invoices.widgets.bottomsheet

import com.squareup.workflow.pos.legacy.LayerRendering

data class CreationDialog(
  val invoiceOnly: Boolean,
  val onDismiss: () -> Unit,
  val onCreateNewInvoice: (Boolean) -> Unit,
  val onCreateNewEstimate: () -> Unit
) : LayerRendering {
  /**
   * Builds an invoice-only rendering whose estimate callback does nothing.
   */
  constructor(
    onDismiss: () -> Unit,
    onCreateNewInvoice: (Boolean) -> Unit
  ) : this(true, onDismiss, onCreateNewInvoice, { })
}
