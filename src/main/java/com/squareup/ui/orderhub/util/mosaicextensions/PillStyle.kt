package com.squareup.ui.orderhub.util.mosaicextensions

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.model.resources.ColorModel

/**
 * Text and background colors for pill UI elements.
 */
internal data class PillStyle(
  val textColor: MarketColor,
  val backgroundColor: ColorModel
)
