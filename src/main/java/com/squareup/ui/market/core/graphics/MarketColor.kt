package com.squareup.ui.market.core.graphics

import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.FixedColorModel

/**
 * A colour of the market design system, as 32-bit ARGB held in a Long ([hex]), the way the
 * design tokens give it.
 */
data class MarketColor(val hex: Long) {
  /** The ARGB value as an Android colour int. */
  val argb: Int get() = hex.toInt()

  companion object {
    @JvmField val BLACK = MarketColor(0xFF000000)
    @JvmField val WHITE = MarketColor(0xFFFFFFFF)
    @JvmField val BLUE = MarketColor(0xFF006AFF)
    @JvmField val TRANSPARENT = MarketColor(0x00000000)
  }
}

/** This colour with its alpha multiplied by [opacity] (0 to 1). */
fun MarketColor.withAlpha(opacity: Float): MarketColor {
  val alpha = ((hex ushr 24) and 0xFF) * opacity.coerceIn(0f, 1f)
  return MarketColor((alpha.toLong().coerceIn(0, 255) shl 24) or (hex and 0xFFFFFF))
}

/** This colour as a [ColorModel] for the mosaic models. */
fun MarketColor.toColorModel(): ColorModel = FixedColorModel(argb)
