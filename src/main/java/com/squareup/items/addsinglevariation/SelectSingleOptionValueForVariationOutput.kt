/*
 * Outputs of the single-value picker: SelectionUpdated carries the chosen value, and NoOp carries
 * nothing.
 */
package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOptionValue

sealed class SelectSingleOptionValueForVariationOutput {
  data class SelectionUpdated(val selectedValue: ItemOptionValue) :
      SelectSingleOptionValueForVariationOutput()

  object NoOp : SelectSingleOptionValueForVariationOutput()
}
