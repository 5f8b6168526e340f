/*
 * Styles a Market label that shows a fixed balance text. It takes the stylesheet's PARAGRAPH_20
 * text style and copies it with only the color swapped for the stylesheet's text20 color.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.FixedText

internal fun TrailingBalanceLabel(
  balance: FixedText<CharSequence>,
  stylesheet: MarketStylesheet
): MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>.() -> Unit =  {
  text = balance
  style =
    stylesheet.textStyles[MarketLabelType.PARAGRAPH_20]
      .copy(
        color = MarketStateColors(stylesheet.colors.text20)
      )
}
