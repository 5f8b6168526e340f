/*
 * Layer rendering that holds the variation names to show plus the cancel and confirm callbacks.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

import com.squareup.workflow.pos.legacy.LayerRendering

data class ReviewVariationsToDeleteScreen(
  val variationNames: List<String>,
  val onCancel: () -> Unit,
  val onConfirm: () -> Unit
) : LayerRendering
