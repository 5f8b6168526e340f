/*
 * Copies the chosen option's text into the field model and collapses it in a single copy, so
 * showing a choice also closes the dropdown.
 */
package com.squareup.ui.market.ui.mosaic.field

/**
 * Set option text to select field
 */
internal class SetOptionTextRefresh(
  private val option: MarketSelectFieldWithOptions.Model.Option
) : (MarketSelectFieldWithOptions.Model) -> Unit {
  override fun invoke(refreshWith: MarketSelectFieldWithOptions.Model) {
    refreshWith.fieldModel =
      refreshWith.fieldModel.copy(
        text = option.text,
        isExpanded = false
      )
  }
}
