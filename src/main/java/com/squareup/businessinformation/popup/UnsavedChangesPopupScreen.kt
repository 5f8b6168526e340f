package com.squareup.businessinformation.popup

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Renders a popup to let the merchant know there are unsaved changes.  The merchant can choose to
 * [onResume] editing or [onDiscard] their changes.
 */
data class UnsavedChangesPopupScreen(
  val onDiscard: () -> Unit,
  val onResume: () -> Unit
) : LayerRendering
