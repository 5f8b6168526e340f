package com.squareup.items.assignitemoptions.selectvariationstocreate

import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen that shows the radio options for selecting which variation to create for the existing option
 */
data class UpdateExistingVariationsWithAdditionalOptionScreen(
  // List of values for the variation
  val optionValueSelections: List<ItemOptionValue>,
  // Current selected option
  val selectedValueId: String,
  val onOptionValueSelected: (String) -> Unit,
  val onExit: () -> Unit
) : LayerRendering
