/*
 * Replaces the field model with a copy whose isExpanded is true, keeping everything else
 * unchanged.
 */
package com.squareup.ui.market.ui.mosaic.field

/**
 * Expands options view (if applicable)
 */
internal object ExpandFieldRefresh : (MarketSelectFieldWithOptions.Model) -> Unit {
  override fun invoke(refreshWith: MarketSelectFieldWithOptions.Model) {
    refreshWith.fieldModel = refreshWith.fieldModel.copy(isExpanded = true)
  }
}
