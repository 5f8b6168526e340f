package com.squareup.items.assignitemoptions.selectvariationstocreate

import com.squareup.cogs.itemoptions.ItemOptionValue

/**
 * Props passed to [com.squareup.items.assignitemoptions.selectvariationstocreate.UpdateExistingVariationsWithAdditionalOption].
 *
 * @param selectedOptionValue The initial value to be marked as checked
 * @param optionValues Collection of option values to display
 */
data class UpdateExistingVariationsWithAdditionalOptionProps(
  val selectedOptionValue: ItemOptionValue,
  val optionValues: List<ItemOptionValue>
)
