/*
 * The layout runner draws colorOptions as boxes, checks the one matching selectedColor, and routes
 * taps and back presses to these callbacks.
 */
package com.squareup.invoices.branding.color

import com.squareup.workflow.pos.legacy.LayerRendering

data class ColorSelectionScreen(
  val onBack: () -> Unit,
  val selectedColor: Int,
  val colorOptions: MutableList<Int>,
  val onColorSelected: (Int) -> Unit
) : LayerRendering
