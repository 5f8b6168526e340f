/*
 * Restyles a market row model in place for the curbside banner. It reads the current style, then
 * assigns a copy whose row block has a filled, bordered, rounded rectangle background and new
 * padding.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.mosaic.core.dimen

/**
 * Gives the curbside banner row a green, bordered, rounded background and padding.
 */
internal object CurbsideBannerRowStyle :
    Function1<MarketRow.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {

  override fun invoke(model: MarketRow.Model<MosaicUpdateContext.MosaicItemParams>) {
    val style = model.style
    val rowBlockStyle = model.style.rowBlockStyle
    // Fill and border colors are fixed literals rather than stylesheet colors, so theme changes do
    // not alter them.
    val backgroundColor = MarketStateColors(MarketColor(0xFFE5FFEE))
    val radius = model.dimen(R.dimen.ordermanager_radius)
    val borderColor = MarketStateColors(MarketColor(0xFFCCFFDD))
    val borderWidth = model.dimen(R.dimen.ordermanager_line_thickness)
    // The copy keeps every other style and row block field as it was; only background and padding
    // are replaced.
    model.style = style.copy(
        rowBlockStyle = rowBlockStyle.copy(
            background = RectangleStyle(backgroundColor, borderColor, borderWidth, radius),
            padding = FourDimenModel.of(model.dimen(R.dimen.ordermanager_spacing_24))
        )
    )
  }
}
