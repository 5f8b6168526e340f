package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel

/** The size of a button: its least height and width and the padding around its label. */
data class ButtonLayoutStyle(
  val minHeight: DimenModel,
  val minWidth: DimenModel? = null,
  val horizontalPadding: DimenModel,
  val topPadding: DimenModel,
  val bottomPadding: DimenModel,
)

/** How a button looks: its label's text style and colours, its background and its size. */
data class MarketButtonStyle(
  val label: MarketTextStyle,
  val labelColors: MarketStateColors,
  val background: RectangleStyle,
  val layout: ButtonLayoutStyle,
) {
  /**
   * A copy under the older names: [rectangle] is the [background], [textColor] or [textColors] the
   * [labelColors]; what is not given stays.
   */
  fun copy(
    rectangle: RectangleStyle? = null,
    textColor: MarketStateColors? = null,
    textColors: MarketStateColors? = null,
  ): MarketButtonStyle =
    copy(background = rectangle ?: background, labelColors = textColor ?: textColors ?: labelColors)
}
