package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 * [RectangleStyle] under the market library's older parameter names, which some callers still
 * use: the fill colours as [colors] or [fill], the corner radius as [radius] (or [cornerRadius]),
 * the border width as [stroke].
 */
fun RectangleStyle(
  radius: DimenModel? = null,
  colors: MarketStateColors? = null,
  fill: MarketStateColors? = null,
  cornerRadius: DimenModel? = null,
  borderColors: MarketStateColors? = null,
  borderWidth: DimenModel? = null,
  stroke: DimenModel? = null,
): RectangleStyle =
  RectangleStyle(
    fillColors = colors ?: fill ?: MarketStateColors(MarketColor.TRANSPARENT),
    borderColors = borderColors,
    borderWidth = borderWidth ?: stroke ?: 0.dp,
    cornerRadius = radius ?: cornerRadius ?: 0.dp,
  )
