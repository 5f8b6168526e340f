/*
 * Configures a header icon button on the order detail screen. It gives the button a rectangle
 * filled with the stylesheet's fill40 color and rounded by the ordermanager radius, sets padding,
 * and wires clicks to the supplied back callback.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.orderhub.applet.R
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.mosaic.MarketIconButton
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class DetailHeaderButtonLambda(
  private val stylesheet: MarketStylesheet,
  private val styleHelper: OrderManagerStyleHelper,
  private val onBack: () -> Unit
) : (MarketIconButton.Model<Unit>) -> Unit {
  override fun invoke(button: MarketIconButton.Model<Unit>) {
    // copy keeps every other field of the current style, so only the rectangle and padding are
    // replaced. The 12dp padding passes through the style helper first.
    button.style =
      button.style.copy(
          rectangleStyle = RectangleStyle(
              stateColors = MarketStateColors(stylesheet.colors.fill40),
              borderRadius = button.dimen(R.dimen.ordermanager_radius)
          ),
          padding = styleHelper.modifyFixedDimension(12.dp)
      )
    button.onClick = onBack
  }
}
