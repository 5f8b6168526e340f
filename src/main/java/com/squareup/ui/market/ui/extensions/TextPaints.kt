package com.squareup.ui.market.ui.extensions

import android.graphics.Paint

/**
 * Smooth glyph edges and place them at subpixel positions, so text keeps its measured width as it
 * scales.
 */
internal fun configureOptimalTextFlagsSubpixel(paint: Paint) {
  paint.flags = paint.flags or Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or
    Paint.SUBPIXEL_TEXT_FLAG
}
