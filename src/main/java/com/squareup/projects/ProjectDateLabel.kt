/*
 * Sets up a market label to show a project date string in the 20-size paragraph style with the
 * text20 colour.
 */
package com.squareup.projects

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.mosaic.core.string

internal class ProjectDateLabel(
  private val fullProjectDate: String,
  private val stylesheet: MarketStylesheet
): (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    // The date string is shown exactly as it arrives and is not formatted here.
    marketLabel.text = marketLabel.string(fullProjectDate)
    // Unlike the display state label, this colour never depends on the project.
    marketLabel.style = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].copy(
        colors = MarketStateColors(stylesheet.colors.text20)
    )
  }
}
