/*
 * Rendering for the discard-changes dialog, holding its resume and discard callbacks.
 */
package com.squareup.items.editoption

import com.squareup.workflow.pos.legacy.LayerRendering

data class ConfirmDiscardOptionChangesScreen(
  val onResume: () -> Unit,
  val onDiscard: () -> Unit
) : LayerRendering
