package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel

/**
 * How a content card looks: its [background] and the padding between its edges and its content.
 */
data class MarketContentCardStyle(
  val background: MarketContentCardBackgroundStyle,
  val paddingHorizontal: DimenModel,
  val paddingVertical: DimenModel,
)

/** A content card's fill ([background]), border and corner radius. */
data class MarketContentCardBackgroundStyle(
  val background: MarketStateColors,
  val borderColor: MarketStateColors,
  val borderWidth: DimenModel,
  val cornerRadius: DimenModel,
) {
  /** This background as a rectangle. */
  fun toRectangleStyle(): RectangleStyle = RectangleStyle(
    fillColors = background,
    borderColors = borderColor,
    borderWidth = borderWidth,
    cornerRadius = cornerRadius
  )
}
