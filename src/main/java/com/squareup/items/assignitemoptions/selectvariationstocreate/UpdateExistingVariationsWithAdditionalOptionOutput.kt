package com.squareup.items.assignitemoptions.selectvariationstocreate

import com.squareup.cogs.itemoptions.ItemOptionValue

/**
 * Output of the [UpdateExistingVariationsWithAdditionalOption]
 */
data class UpdateExistingVariationsWithAdditionalOptionOutput(
  val selection: ItemOptionValue
)
