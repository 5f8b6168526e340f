/*
 * Input for choosing one value of an option: the values offered, a current selection that defaults
 * to null, and the values existing variations already use.
 */
package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue

data class SelectSingleOptionValueForVariationProps(
  val option: ItemOption,
  val availableValues: List<ItemOptionValue>,
  val selectedValue: ItemOptionValue? = null,
  val valuesUsedByExistingVariations: List<ItemOptionValue>
)
