/*
 * Sets a market label's text to the stored text model and styles it with the stylesheet's
 * EMPHASIS_30 text style.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.TextModel

internal class TrailingTextLabelConfig(
  model: TextModel<CharSequence>,
  private val marketStylesheet: MarketStylesheet
) : Function1<MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  private val topLabel: TextModel<CharSequence> =  model
  override fun invoke(marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    marketLabel.run {
      text = topLabel
      // Unlike the message row label, the style is used as it is, with no color override.
      style = marketStylesheet.textStyles[MarketLabelType.EMPHASIS_30]
    }
  }

}
