package com.squareup.inventory.componentinventory

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Instruct the environment to show an error.
 */
data class GtinValidationErrorScreen(
  val onAcknowledged: () -> Unit
) : LayerRendering
