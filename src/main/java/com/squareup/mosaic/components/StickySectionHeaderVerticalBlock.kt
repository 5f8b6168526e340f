/*
 * Fills a vertical block with the header label in the stylesheet's HEADING_20 style, an 8dp gap
 * and a hairline divider, in that order.
 */
package com.squareup.mosaic.components

import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp

/** Header label followed by a horizontal divider. */
internal class StickySectionHeaderVerticalBlock(
  private val headerText: TextModel<CharSequence>,
  private val stylesheet: MarketStylesheet
) : (VerticalBlock<Unit>) -> Unit {
  override fun invoke(vertical: VerticalBlock<Unit>) {
    vertical.marketLabel {
      text = headerText
      // The cast assumes the HEADING_20 entry is a MarketLabelStyle; any other type throws
      // ClassCastException when the block runs.
      style = stylesheet.textStyles[MarketLabelType.HEADING_20] as MarketLabelStyle
    }
    vertical.spacing(8.dp)
    vertical.horizontalHairline()
  }
}
