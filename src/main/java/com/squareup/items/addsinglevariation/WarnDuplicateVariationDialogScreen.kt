/*
 * Rendering for the duplicate-variation alert, carrying the callback the dialog runs on close.
 */
package com.squareup.items.addsinglevariation

import com.squareup.workflow.pos.legacy.LayerRendering

data class WarnDuplicateVariationDialogScreen(
  val onDismiss: () -> Unit
) : LayerRendering
