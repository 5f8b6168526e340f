package com.squareup.ui.utils.fonts

import android.graphics.Paint

/**
 * Smooth glyph edges and keep text placement stable as it scales.
 */
fun configureOptimalTextFlags(paint: Paint) {
  paint.flags = paint.flags or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
}
