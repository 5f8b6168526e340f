package com.squareup.ui.mosaic.core

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.model.resources.FixedColorListModel

/** Adds the drawable that [block] adds, tinted with [colors] in each state. */
fun DrawableModelContext.tinted(colors: MarketStateColors, block: DrawableModelContext.() -> Unit) {
  tinted(FixedColorListModel(colors.toColorStateList()), block)
}
