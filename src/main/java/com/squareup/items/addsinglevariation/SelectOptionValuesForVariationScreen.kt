package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen for picking option values to add a single variation to an item.
 */
internal data class SelectOptionValuesForVariationScreen(
  /**
   * Selected value for each option of the custom variation
   */
  val optionValueSelectionsForCustomVariation: List<ItemOptionWithSelectedValue>,
  /**
   * Option value combinations that can be added as variations
   */
  val potentialVariations: List<ItemOptionValueCombination>,
  /**
   * To indicate whether "Create Variation" button is enabled
   */
  val shouldEnableCreateVariationButton: Boolean,
  /**
   * Action when tapping an option for the custom variation
   */
  val tapOptionForCustomVariation: (ItemOption) -> Unit,
  /**
   * Action when creating a custom variation
   */
  val createCustomVariation: () -> Unit,
  /**
   * Action when adding a single variation
   */
  val addVariation: (ItemOptionValueCombination) -> Unit,
  /**
   * Action when cancelling
   */
  val onCancelTapped: () -> Unit
) : LayerRendering
