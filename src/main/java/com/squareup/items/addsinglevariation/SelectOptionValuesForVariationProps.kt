/*
 * Inputs for choosing option values: the item id, the combinations already in use and the assigned
 * options.
 */
package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOption

internal data class SelectOptionValuesForVariationProps(
  val itemCogsId: String,
  val usedOptionValueCombinations: List<ItemOptionValueCombination>,
  val assignedOptions: List<ItemOption>
)
