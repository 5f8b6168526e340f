package com.squareup.onboardingv2.internal

import com.squareup.ui.market.core.theme.styles.MarketRowStyle
import com.squareup.ui.market.ui.mosaic.row.MarketRow

/**
 * This block extends a [MarketRow.Model] to make it a 'SelectableRow'.
 * i.e. a row that renders with a checkmark icon as the trailing accessory
 * if selected, or an arrow icon if not.
 */
internal class ChoiceRowBlock(
  private val rowStyle: MarketRowStyle,
  private val block: (MarketRow.Model<*>) -> Unit,
  private val isSelected: Boolean
) : (MarketRow.Model<*>) -> Unit {
  override fun invoke(extend: MarketRow.Model<*>) {
    // Set before block runs, so block can still replace this accessory or the style.
    extend.trailingAccessory = MarketRow.TrailingAccessory.Custom(
      false,
      ChoiceTrailingIconBlock(isSelected)
    )
    extend.style = rowStyle
    // Runs last; anything block sets takes precedence over the values above.
    block(extend)
  }
}
