/*
 * Styles the error message label as centered paragraph30 text in the stylesheet's text10 color,
 * showing the balance_activity_error string. The stylesheet is supplied by the caller rather than
 * looked up here, so ErrorVerticalContent decides which theme applies. The whole style object is
 * replaced on each call, not merged with any earlier style.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.ResourceString

internal class ErrorLabelStyler(
  private val stylesheet: MarketStylesheet
) : Function1<MarketLabel.Model<MosaicItemParams>, Unit> {
  override fun invoke(
    model: MarketLabel.Model<MosaicItemParams>
  ) = model.run {
    style = MarketLabelStyle(
      typography = stylesheet.typographies.paragraph30,
      colors = MarketStateColors(stylesheet.colors.text10),
      alignment = MarketTextAlignment.Center
    )
    text = ResourceString(R.string.balance_activity_error)
  }
}
