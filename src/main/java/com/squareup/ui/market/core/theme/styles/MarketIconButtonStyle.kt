package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel

/**
 * How an icon button looks: the icon's colours, the [background] and the [stroke] drawn over it,
 * its least size and the padding around the icon; a [size], when set, is the icon's own size.
 */
data class MarketIconButtonStyle(
  val iconColors: MarketStateColors,
  val background: RectangleStyle,
  val stroke: RectangleStyle? = null,
  val minHeight: DimenModel,
  val minWidth: DimenModel,
  val padding: DimenModel,
  val size: DimenModel? = null,
) {
  /** A copy whose [background] is [rectangle], the background's older name. */
  fun copy(rectangle: RectangleStyle): MarketIconButtonStyle = copy(background = rectangle)
}
