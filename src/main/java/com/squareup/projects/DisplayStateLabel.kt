/*
 * Sets up a market label for a display state. Its text is the state's value, and its style is the
 * 30-size paragraph style with a colour picked by the state.
 */
package com.squareup.projects

import com.squareup.projects.server.DisplayState
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.mosaic.core.string

internal class DisplayStateLabel(
  private val state: DisplayState,
  private val stylesheet: MarketStylesheet
) : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    marketLabel.text = marketLabel.string(state.value)
    // Only COMPLETE gets the success fill colour. Every other state falls back to the text10
    // colour, so it needs no branch of its own.
    marketLabel.style = stylesheet.textStyles[MarketLabelType.PARAGRAPH_30].copy(
        colors = when (state) {
          DisplayState.COMPLETE -> MarketStateColors(stylesheet.colors.successFill)
          else -> MarketStateColors(stylesheet.colors.text10)
        }
    )
  }
}
