/*
 * Styles the text label of a message row that is not clickable. It sets the text from the row's
 * message and uses the stylesheet's PARAGRAPH_10 style.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.ResourceString

internal class MessageRowLabelConfig(
  private val messageRow: UiBalanceActivity.MessageRow,
  private val marketStylesheet: MarketStylesheet
) : Function1<MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  override fun invoke(marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    marketLabel.run {
      // The message is wrapped in a ResourceString instead of being set as plain text.
      text = ResourceString(messageRow.message)
      // A copy keeps the rest of PARAGRAPH_10 unchanged and only replaces its state color with the
      // stylesheet's text20 color.
      style = marketStylesheet.textStyles[MarketLabelType.PARAGRAPH_10].copy(
          stateColor = MarketStateColors(marketStylesheet.colors.text20)
      )
    }
  }

}
