package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 * A filled rectangle, the background of many components: its fill in each state, an optional
 * border and the radius of its corners.
 */
data class RectangleStyle(
  val fillColors: MarketStateColors = MarketStateColors(MarketColor.TRANSPARENT),
  val borderColors: MarketStateColors? = null,
  val borderWidth: DimenModel = 0.dp,
  val cornerRadius: DimenModel = 0.dp,
)
