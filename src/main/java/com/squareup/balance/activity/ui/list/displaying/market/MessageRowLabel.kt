/*
 * Configures a message row's label. Its text is the row's message resource. Its style is the
 * stylesheet's PARAGRAPH_10 text style, copied with only the colors replaced by emphasisText.
 * CustomOnceClickBinder is passed to customOnce to install the transfer-reports click listener on
 * the label's TextView, so tapping the message opens transfer reports with the factory's saved
 * recycler state.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType.PARAGRAPH_10
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.ResourceString

internal class MessageRowLabel(
  private val messageRow: UiBalanceActivity.MessageRow,
  private val marketStyleSheet: MarketStylesheet,
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<MarketLabel.Model<MosaicItemParams>, Unit> {
  override fun invoke(
    model: MarketLabel.Model<MosaicItemParams>
  ) = model.run {
    text = ResourceString(messageRow.message)

    style = marketStyleSheet.textStyles[PARAGRAPH_10].copy(
      colors = MarketStateColors(marketStyleSheet.colors.emphasisText)
    )
    customOnce(CustomOnceClickBinder(factory))
  }
}
