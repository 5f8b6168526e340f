/*
 * Builds a horizontal row whose only visible content is a label at the trailing edge. It first
 * extends the row with the factory's spacer through TrailingTextHorizontalSpacerConfig, then adds
 * a label styled by TrailingTextLabelConfig.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.TextModel

internal class TrailingTextHorizontalConfig(
  private val factory: DisplayActivitiesListChildMarketViewFactory,
  model: TextModel<CharSequence>,
  private val marketStylesheet: MarketStylesheet
) : Function1<HorizontalBlock<LinearBlock.Params>, Unit> {
  /**
   * Keeps the constructor's text model so each invoke passes the same text to the label config.
   */
  private val topLabel: TextModel<CharSequence> =  model

  override fun invoke(horizontal: HorizontalBlock<LinearBlock.Params>) {
    // Spacer first pushes the label to the trailing edge.
    horizontal.extend(TrailingTextHorizontalSpacerConfig(factory))
    horizontal.marketLabel(
        init = TrailingTextLabelConfig(topLabel, marketStylesheet)
    )
  }
}
