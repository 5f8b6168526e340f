package com.squareup.ui.orderhub.ordersort

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Shows radio buttons for the supplied [options]. [selectedOptionIndex] indicates which of them is
 * already selected. User can change selection via [onOptionSelected] and confirm it via [onApplySelected].
 */
data class OrderSortSelectionScreen(
  val options: List<TextModel<CharSequence>>,
  val selectedOptionIndex: Int,
  val onOptionSelected: (Int) -> Unit,
  val onBackSelected: () -> Unit,
  val onApplySelected: () -> Unit

) : LayerRendering
