/*
 * Configures the bottom-row label model in three steps: click wiring through customOnce, a color
 * chosen by whether a click callback exists, and the text. The color and the listener both depend
 * on the same nullable callback. A null callback therefore gives a black label whose listener
 * still runs but does nothing.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.TextModel

internal class RowBottomLabelStyler(
  private val commonLabelStyle: MarketLabelStyle,
  private val rowBottomValueClick: (() -> Unit)?,
  rowBottomValueModel: TextModel<CharSequence>
) : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  private val rowBottomValue = rowBottomValueModel

  override fun invoke(label: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    label.customOnce(RowBottomClickListenerSetup(rowBottomValueClick))

    // Clickable values are shown in blue, plain ones in black.
    label.style = commonLabelStyle.copy(
        labelColors = MarketStateColors(
            if (rowBottomValueClick != null) MarketColor.BLUE else MarketColor.BLACK
        )
    )

    label.text = rowBottomValue
  }
}
