/*
 * Holds the discard and cancel callbacks for the exit-confirmation dialog.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.workflow.pos.legacy.LayerRendering

data class ConfirmExitData(
  val onExit: () -> Unit,
  val onCancelExiting: () -> Unit
) : LayerRendering
