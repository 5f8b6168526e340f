package com.squareup.items.assignitemoptions.changeoptionvalues

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Warning about the variations that the described change will delete, letting the user
 * cancel or confirm it.
 */
internal data class WarnVariationsToDeleteScreen(
  val changeDescription: VariationChangeDescription,
  val onCancel: () -> Unit,
  val onConfirm: () -> Unit
) : LayerRendering
