/*
 * Adapts a SquareTextAppearance for drawing: it can produce a TextPaint from the appearance or
 * apply a Market text transform to it.
 */
package com.squareup.ui.market.ui.extensions

import android.content.Context
import android.text.TextPaint
import com.squareup.ui.market.core.text.MarketTextTransform
import com.squareup.ui.utils.fonts.SquareTextAppearance

/** Create a TextPaint that matches the appearance. */
internal fun SquareTextAppearance.toPaint(context: Context): TextPaint {
  return TextPaint().apply {
    configureOptimalTextFlagsSubpixel(this)
    typeface = getTypeface(context)
    textSize = this@toPaint.textSize
    // textColor must be non-null or this throws. Only the default color is used, so state-specific
    // colors have no effect on the paint.
    color = textColor!!.defaultColor
    letterSpacing = this@toPaint.letterSpacing
  }
}

internal fun SquareTextAppearance.applyMarketTextTransform(textTransform: MarketTextTransform?): SquareTextAppearance {
  // Only ALL_CAPS yields a modified copy. A null transform or any other value returns the same
  // instance unchanged.
  return when (textTransform) {
    MarketTextTransform.ALL_CAPS -> copy(textAllCaps = true)
    else -> this
  }
}
